package rk;

import c2.n1_2;

/**
 * The app's palette as packed colours.
 */
public final class AppColors {
    private AppColors() {
    }

    public static long surface() {
        return n1_2.b(0xFF1E2127);
    }

    public static long background() {
        return n1_2.b(0xFF15171C);
    }

    public static long text() {
        return n1_2.b(0xFFE6E8EB);
    }

    public static long link() {
        return n1_2.b(0xFF4FA3FF);
    }
}
