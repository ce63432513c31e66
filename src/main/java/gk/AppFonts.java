/*
 * Builds one k_2 from "monospace" when the class loads, and every fontFamily call returns that
 * same instance.
 */
package gk;

import i3.k_2;

/**
 * The app's font for server text: monospace, so banners keep their columns.
 */
public final class AppFonts {
    private static final k_2 FONT_FAMILY = new k_2("monospace");

    private AppFonts() {
    }

    public static final k_2 fontFamily() {
        return FONT_FAMILY;
    }
}
