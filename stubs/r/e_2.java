package r;

import androidx.compose.runtime.l5_2;
import androidx.compose.runtime.m_2;

/** Stands in for Compose's animateFloatAsState: a remembered value that tweens to each new target on the composer's frame clock. */
public final class e_2 {
    private e_2() {
    }

    /**
     * Ignores visibilityThreshold, label and finishedListener, which Compose calls when an
     * animation ends. Reading the value works it out from the frame clock and schedules no
     * recomposition, unlike Compose's state.
     */
    public static l5_2 e(float target, l_2 spec, float visibilityThreshold, String label, Object finishedListener,
            m_2 composer, int changed, int mask) {
        Object cached = composer.D();
        if (cached == m_2.a.a()) {
            cached = new a_2(composer, target);
            composer.t(cached);
        }
        a_2 animation = (a_2) cached;
        animation.animateTo(target, spec);
        return animation;
    }

    private static final class a_2 implements l5_2 {
        private final m_2 clock;
        private float from;
        private float target;
        private long startMillis;
        private l_2 spec;

        a_2(m_2 clock, float target) {
            this.clock = clock;
            this.from = target;
            this.target = target;
        }

        void animateTo(float target, l_2 spec) {
            if (target != this.target) {
                this.from = value();
                this.target = target;
                this.startMillis = this.clock.frameTimeMillis();
                this.spec = spec;
            }
        }

        private float value() {
            if (this.spec == null) {
                return this.target;
            }
            float fraction = this.spec.fraction(this.clock.frameTimeMillis() - this.startMillis);
            return this.from + (this.target - this.from) * fraction;
        }

        @Override
        public Object getValue() {
            return value();
        }
    }
}
