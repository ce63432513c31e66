package androidx.compose.runtime;

/** Stands in for Compose's MutableState: a plain holder (no snapshots). */
public final class e2_2 implements l5_2 {
    private Object value;

    e2_2(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return this.value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
