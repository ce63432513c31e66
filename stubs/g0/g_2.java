package g0;

/** Stands in for Compose's RoundedCornerShape: c() makes one with the same corner (Dp) all round. */
public final class g_2 {
    private final float corner;

    private g_2(float corner) {
        this.corner = corner;
    }

    public static g_2 c(float corner) {
        return new g_2(corner);
    }
}
