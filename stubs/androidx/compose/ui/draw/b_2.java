package androidx.compose.ui.draw;

import kotlin.jvm.functions.Function1;

/** Stands in for Compose's DrawModifierKt: drawWithContent keeps its block (called with an e2.c_2). */
public final class b_2 {
    private b_2() {
    }

    public static v1.m_2 d(v1.m_2 modifier, Function1 onDraw) {
        return modifier.then("drawWithContent", onDraw);
    }
}
