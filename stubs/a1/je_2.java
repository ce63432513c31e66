package a1;

import androidx.compose.runtime.m_2;

import kotlin.jvm.functions.Function2;

/** Stands in for material3's Surface: runs its content (colours are not drawn here). */
public final class je_2 {
    private je_2() {
    }

    public static void c(Object modifier, Object shape, long color, long contentColor, float tonalElevation,
            float shadowElevation, Object border, Function2 content, m_2 composer, int changed, int mask) {
        // Everything but content is ignored; Surface also draws its shape, colour, border and
        // elevation.
        content.invoke(composer, 0);
    }
}
