package pu;

import kotlin.ranges.RangesKt;

/** Stands in for kotlin.ranges' coerce functions under the shortened name the code imports. */
public final class m_2 {
    private m_2() {
    }

    // coerceIn
    public static float l(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }

    // coerceAtLeast
    public static float d(float value, float min) {
        return RangesKt.coerceAtLeast(value, min);
    }
}
