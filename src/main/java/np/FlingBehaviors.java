/*
 * Supplies a remembered fling callback that divides the release velocity by a friction factor
 * before passing it to state.dispatch.
 */
package np;

import androidx.compose.foundation.gestures.j_2;
import androidx.compose.runtime.m_2;

import v.w0_2;

/**
 * The app's fling: after a release the content goes on by an exponential decay of the velocity
 * (distance = velocity / (4.2 * friction multiplier), as Compose's exponentialDecay).
 */
public final class FlingBehaviors {
    private static final float DECAY_FRICTION = 4.2F;

    private FlingBehaviors() {
    }

    public static final j_2.a_2 rememberFlingBehavior(Float frictionMultiplier, m_2 composer, int changed) {
        composer.W(-1207264402);
        Object cached = composer.D();
        // The lambda and its friction are computed only on the branch where the cached value is
        // m_2.a.a(); any other cached value is returned as is.
        if (cached == m_2.a.a()) {
            // Example: frictionMultiplier 2 gives a friction of 8.4, so a velocity component of
            // 840 is dispatched as 100.
            float friction = DECAY_FRICTION * frictionMultiplier;
            cached = (j_2.a_2) (state, velocity) -> decay(state, velocity, friction);
            composer.t(cached);
        }
        composer.Q();
        return (j_2.a_2) cached;
    }

    // Mask bit 1 leaves the friction multiplier at 1.
    public static j_2.a_2 rememberFlingBehavior(Float frictionMultiplier, m_2 composer, int changed, int mask) {
        return rememberFlingBehavior((mask & 1) != 0 ? 1.0F : frictionMultiplier, composer, changed);
    }

    private static void decay(w0_2 state, long velocity, float friction) {
        // velocity packs two floats into one long, x in the high 32 bits and y in the low 32. Each
        // is unpacked, divided by friction and packed back.
        float x = Float.intBitsToFloat((int) (velocity >> 32)) / friction;
        float y = Float.intBitsToFloat((int) velocity) / friction;
        // Masking with 0xffffffffL stops the sign-extended bits of a negative y's pattern from
        // overwriting x in the high half.
        state.dispatch((long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL);
    }
}
