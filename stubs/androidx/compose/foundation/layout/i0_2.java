package androidx.compose.foundation.layout;

/** Stands in for Compose's SizeKt: the size modifiers, recorded in the chain (no layout here). */
public final class i0_2 {
    private i0_2() {
    }

    // fillMaxWidth$default
    public static v1.m_2 h(v1.m_2 modifier, float fraction, int mask, Object marker) {
        return modifier.then("fillMaxWidth", (mask & 1) != 0 ? 1.0F : fraction);
    }

    // heightIn$default, in Dp; a defaulted bound is unspecified
    public static v1.m_2 k(v1.m_2 modifier, float min, float max, int mask, Object marker) {
        return modifier.then("heightIn", new float[] {(mask & 1) != 0 ? Float.NaN : min, (mask & 2) != 0 ? Float.NaN : max});
    }

    // wrapContentSize
    public static v1.m_2 z(v1.m_2 modifier, v1.e_2 align, boolean unbounded) {
        // unbounded is ignored; wrapContentSize lets the content exceed the maximum constraints
        // when it is true.
        return modifier.then("wrapContentSize", align);
    }
}
