package q3;

/** Stands in for Compose's Dp: a float value. */
public final class h_2 {
    private h_2() {
    }

    // constructor-impl
    public static float m(float value) {
        return value;
    }
}
