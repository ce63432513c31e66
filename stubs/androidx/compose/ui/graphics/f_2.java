package androidx.compose.ui.graphics;

import kotlin.jvm.functions.Function1;

/** Stands in for Compose's GraphicsLayerModifierKt: graphicsLayer keeps its block (called with a g_2). */
public final class f_2 {
    private f_2() {
    }

    public static v1.m_2 a(v1.m_2 modifier, Function1 block) {
        return modifier.then("graphicsLayer", block);
    }
}
