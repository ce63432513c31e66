package i3;

/** Stands in for Compose's FontWeight; the companion's e() is Normal (400). */
public final class c0_2 {
    public static final a_2 b = new a_2();
    private final int weight;

    c0_2(int weight) {
        this.weight = weight;
    }

    /** FontWeight.Companion. */
    public static final class a_2 {
        public c0_2 e() {
            // Makes a new object each call, and with no equals two of them never compare equal,
            // whereas Compose's FontWeight compares weights.
            return new c0_2(400);
        }
    }
}
