package androidx.compose.foundation.layout;

/** Stands in for Compose's PaddingKt: padding(all) in Dp. */
public final class c0_2 {
    private c0_2() {
    }

    public static v1.m_2 n(v1.m_2 modifier, float all) {
        // A negative value is recorded as is, where Compose's padding throws.
        return modifier.then("padding", all);
    }
}
