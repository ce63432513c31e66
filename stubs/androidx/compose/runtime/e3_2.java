package androidx.compose.runtime;

/** Stands in for Compose's updateChangedFlags; hands on to the Compose runtime's own. */
public final class e3_2 {
    private e3_2() {
    }

    public static int a(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
