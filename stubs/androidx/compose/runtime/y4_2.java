package androidx.compose.runtime;

/** Stands in for Compose's SnapshotStateKt: mutableStateOf$default (the policy is not used). */
public final class y4_2 {
    private y4_2() {
    }

    public static e2_2 j(Object value, Object policy, int mask, Object marker) {
        return new e2_2(value);
    }
}
