package b2;

/** Stands in for Compose's Size: width's float bits in the high 32 bits, height's in the low 32 bits. */
public final class k_2 {
    private k_2() {
    }

    // constructor-impl
    public static long d(long packedValue) {
        return packedValue;
    }
}
