package androidx.compose.ui.layout;

import kotlin.jvm.functions.Function1;

/** Stands in for Compose's OnRemeasuredModifierKt: onSizeChanged keeps its callback in the chain. */
public final class s_2 {
    private s_2() {
    }

    public static v1.m_2 a(v1.m_2 modifier, Function1 onSizeChanged) {
        return modifier.then("onSizeChanged", onSizeChanged);
    }
}
