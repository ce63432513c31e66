package androidx.compose.foundation;

/** Stands in for Compose's BackgroundKt: background$default (the shape mask bit 2 means RectangleShape). */
public final class b_2 {
    private b_2() {
    }

    public static v1.m_2 d(v1.m_2 modifier, long color, Object shape, int mask, Object marker) {
        // Ignores shape and mask, recording only the colour.
        return modifier.then("background", color);
    }
}
