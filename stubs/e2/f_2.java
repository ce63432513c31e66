package e2;

import java.util.ArrayList;
import java.util.List;

/** Stands in for Compose's DrawScope: its size (packed like b2.k_2), its density, and a record of what is drawn. */
public class f_2 {
    private final long size;
    private final float density;
    private final List<Object> drawn = new ArrayList<>();

    public f_2(long size, float density) {
        this.size = size;
        this.density = density;
    }

    // getSize
    public final long b() {
        return this.size;
    }

    // Dp.toPx
    public final float K1(float dp) {
        return dp * this.density;
    }

    public final List<Object> getDrawn() {
        return this.drawn;
    }

    // drawRoundRect$default: style, colour filter and blend mode (mask 208) keep their defaults.
    public static void a0(f_2 scope, long color, long topLeft, long size, long cornerRadius, Object style,
            float alpha, Object colorFilter, int blendMode, int mask, Object marker) {
        // Records instead of drawing and ignores the mask: style, colour filter and blend mode are
        // dropped. A masked topLeft, size or alpha is kept as passed rather than given Compose's
        // defaults of a zero offset, the remaining size and alpha 1.
        scope.drawn.add(new a_2(color, topLeft, size, cornerRadius, alpha));
    }

    /** A rounded rectangle drawn: colour, top-left (Offset), size (Size), corner radius, alpha. */
    public static final class a_2 {
        private final long color;
        private final long topLeft;
        private final long size;
        private final long cornerRadius;
        private final float alpha;

        a_2(long color, long topLeft, long size, long cornerRadius, float alpha) {
            this.color = color;
            this.topLeft = topLeft;
            this.size = size;
            this.cornerRadius = cornerRadius;
            this.alpha = alpha;
        }

        public long getTopLeft() {
            return this.topLeft;
        }

        public long getSize() {
            return this.size;
        }

        @Override
        public String toString() {
            return "roundRect at (" + x(this.topLeft) + ", " + y(this.topLeft) + ") size " + x(this.size) + " x "
                    + y(this.size) + " alpha " + this.alpha;
        }

        private static float x(long packed) {
            return Float.intBitsToFloat((int) (packed >> 32));
        }

        private static float y(long packed) {
            return Float.intBitsToFloat((int) packed);
        }
    }
}
