package androidx.compose.runtime;

/** Stands in for Compose's State. */
public interface l5_2 {
    Object getValue();
}
