package androidx.compose.runtime;

/** Stands in for Compose's composition tracing: never on here. */
public final class w_2 {
    private w_2() {
    }

    public static boolean R() {
        return false;
    }

    public static void b0(int key, int dirty1, int dirty2, String info) {
    }

    public static void a0() {
    }
}
