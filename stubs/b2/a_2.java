package b2;

/** Stands in for Compose's CornerRadius: x's float bits in the high 32 bits, y's in the low 32 bits. */
public final class a_2 {
    private a_2() {
    }

    // constructor-impl
    public static long b(long packedValue) {
        return packedValue;
    }
}
