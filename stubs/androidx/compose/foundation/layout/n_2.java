package androidx.compose.foundation.layout;

/** Stands in for Compose's BoxScopeInstance. */
public final class n_2 {
    public static final n_2 a = new n_2();
}
