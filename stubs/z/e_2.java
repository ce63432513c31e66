package z;

/** Stands in for Compose's Arrangement; h() is Top. */
public final class e_2 {
    public static final e_2 a = new e_2();

    public m_2 h() {
        // Makes a new object each call, whereas Compose's Top is one constant.
        return new m_2("Top");
    }

    /** Arrangement.Vertical. */
    public static final class m_2 {
        private final String name;

        m_2(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return this.name;
        }
    }
}
