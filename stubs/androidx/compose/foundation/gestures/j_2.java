package androidx.compose.foundation.gestures;

import v.w0_2;

/**
 * Stands in for Compose's 2-D scrollable modifier: scrollable2D$default keeps the state and fling
 * behaviour in the chain; a host drags through the state. Mask bit 2 makes enabled true.
 */
public final class j_2 {
    private j_2() {
    }

    public static v1.m_2 h(v1.m_2 modifier, w0_2 state, boolean enabled, Object overscrollEffect,
            a_2 flingBehavior, Object interactionSource, int mask, Object marker) {
        if ((mask & 2) == 0 && !enabled) {
            return modifier;
        }
        // The overscroll effect and interaction source are not kept in the chain.
        return modifier.then("scrollable2D", state).then("flingBehavior", flingBehavior);
    }

    /** Stands in for FlingBehavior: goes on scrolling the state after a release at a velocity (px/s, packed like Offset). */
    public interface a_2 {
        void a(w0_2 state, long velocity);
    }
}
