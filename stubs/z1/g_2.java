package z1;

/** Stands in for Compose's ClipKt: clip(shape) and clipToBounds, recorded in the chain. */
public final class g_2 {
    private g_2() {
    }

    public static v1.m_2 a(v1.m_2 modifier, g0.g_2 shape) {
        return modifier.then("clip", shape);
    }

    public static v1.m_2 b(v1.m_2 modifier) {
        return modifier.then("clipToBounds", Boolean.TRUE);
    }
}
