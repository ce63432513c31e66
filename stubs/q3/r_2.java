package q3;

/** Stands in for Compose's IntSize: the width in the high 32 bits, the height in the low 32 bits, as ints. */
public final class r_2 {
    public static final a_2 b = new a_2();
    private final long packedValue;

    private r_2(long packedValue) {
        this.packedValue = packedValue;
    }

    // box-impl
    public static r_2 b(long packedValue) {
        return new r_2(packedValue);
    }

    // unbox-impl
    public long j() {
        return this.packedValue;
    }

    /** IntSize.Companion: a() is Zero. */
    public static final class a_2 {
        public long a() {
            return 0L;
        }
    }
}
