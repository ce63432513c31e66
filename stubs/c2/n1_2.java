package c2;

import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.colorspace.ColorSpaces;

/** Stands in for Compose's ColorKt under the shortened name; hands on to Compose's own (sRGB: ARGB in the high 32 bits). */
public final class n1_2 {
    private n1_2() {
    }

    public static long b(int argb) {
        return ColorKt.Color(argb);
    }

    // Color.copy$default: each masked component keeps the colour's own.
    public static long n(long color, float alpha, float red, float green, float blue, int mask, Object marker) {
        // Assumes sRGB with 8-bit channels, whereas Compose's copy keeps the colour's own colour
        // space.
        int argb = (int) (color >>> 32);
        return ColorKt.Color((mask & 2) != 0 ? (argb >> 16 & 0xff) / 255.0F : red,
                (mask & 4) != 0 ? (argb >> 8 & 0xff) / 255.0F : green, (mask & 8) != 0 ? (argb & 0xff) / 255.0F : blue,
                (mask & 1) != 0 ? (argb >>> 24) / 255.0F : alpha, ColorSpaces.INSTANCE.getSrgb());
    }
}
