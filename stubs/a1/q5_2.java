package a1;

import androidx.compose.runtime.m_2;

/** Stands in for material3's MaterialTheme: a(composer, b) is its colour scheme, the baseline light one. */
public final class q5_2 {
    public static final q5_2 a = new q5_2();
    public static final int b = 0;
    private static final a_2 SCHEME = new a_2(c2.n1_2.b(0xFF1D1B20));

    /**
     * Ignores the composer, where MaterialTheme reads the colour scheme provided in composition.
     */
    public a_2 a(m_2 composer, int changed) {
        return SCHEME;
    }

    /** ColorScheme; I() is onSurface. */
    public static final class a_2 {
        private final long onSurface;

        a_2(long onSurface) {
            this.onSurface = onSurface;
        }

        public long I() {
            return this.onSurface;
        }
    }
}
