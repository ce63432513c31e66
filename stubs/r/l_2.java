package r;

import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingKt;

/** Stands in for Compose's TweenSpec; l() is tween$default (mask bit 4: FastOutSlowIn easing, Compose's own). */
public final class l_2 {
    final int durationMillis;
    final int delayMillis;
    private final Easing easing;

    private l_2(int durationMillis, int delayMillis, Easing easing) {
        this.durationMillis = durationMillis;
        this.delayMillis = delayMillis;
        this.easing = easing;
    }

    public static l_2 l(int durationMillis, int delayMillis, Easing easing, int mask, Object marker) {
        return new l_2((mask & 1) != 0 ? 300 : durationMillis, (mask & 2) != 0 ? 0 : delayMillis,
                (mask & 4) != 0 ? EasingKt.getFastOutSlowInEasing() : easing);
    }

    // The eased fraction of the way, millis after the start.
    float fraction(long millis) {
        long running = millis - this.delayMillis;
        // Gives an uneased 0 even when durationMillis is 0, whereas Compose eases the clamped
        // fraction and counts a zero-length tween as finished.
        if (running <= 0) {
            return 0.0F;
        }
        return running >= this.durationMillis ? 1.0F : this.easing.transform((float) running / this.durationMillis);
    }
}
