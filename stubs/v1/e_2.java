package v1;

/** Stands in for Compose's Alignment; a field holds the companion with the alignments used. */
public final class e_2 {
    public static final a_2 a = new a_2();
    private final String name;

    e_2(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return this.name;
    }

    /** Alignment.Companion. */
    public static final class a_2 {
        public e_2 k() {
            // Makes a new, unequal object each call, whereas Compose's alignments are fixed
            // constants.
            return new e_2("Start");
        }

        public e_2 o() {
            return new e_2("TopStart");
        }
    }
}
