package androidx.compose.runtime;

/** Stands in for Compose's ComposablesKt: currentCompositeKeyHash and invalidApplier. */
public final class h_2 {
    private h_2() {
    }

    public static long b(m_2 composer, int changed) {
        return composer.keyHash();
    }

    public static void d() {
        throw new IllegalStateException("Invalid applier");
    }
}
