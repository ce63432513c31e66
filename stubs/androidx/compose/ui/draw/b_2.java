package androidx.compose.ui.draw;

import iu.l_2;

/** Stands in for Compose's DrawModifierKt: drawWithContent keeps its block (called with an e2.c_2). */
public final class b_2 {
    private b_2() {
    }

    public static v1.m_2 d(v1.m_2 modifier, l_2 onDraw) {
        return modifier.then("drawWithContent", onDraw);
    }
}
