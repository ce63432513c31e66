package b2;

/** Stands in for Compose's Offset: x's float bits in the high 32 bits, y's in the low 32 bits. */
public final class e_2 {
    public static final a_2 b = new a_2();
    private final long packedValue;

    private e_2(long packedValue) {
        this.packedValue = packedValue;
    }

    // box-impl
    public static e_2 d(long packedValue) {
        return new e_2(packedValue);
    }

    // constructor-impl
    public static long e(long packedValue) {
        return packedValue;
    }

    // minus
    public static long p(long offset, long other) {
        float x = Float.intBitsToFloat((int) (offset >> 32)) - Float.intBitsToFloat((int) (other >> 32));
        float y = Float.intBitsToFloat((int) offset) - Float.intBitsToFloat((int) other);
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    // unbox-impl
    public long t() {
        return this.packedValue;
    }

    /** Offset.Companion: c() is Zero. */
    public static final class a_2 {
        public long c() {
            return 0L;
        }
    }
}
