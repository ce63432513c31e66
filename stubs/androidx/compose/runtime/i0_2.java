package androidx.compose.runtime;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;

/** Stands in for Compose's CompositionLocalMap: the values a host provides, else each local's default. */
public final class i0_2 {
    private final Map<a_2, Object> values = new HashMap<>();

    public i0_2 provide(a_2 local, Object value) {
        this.values.put(local, value);
        return this;
    }

    Object get(a_2 local) {
        // The default factory runs on every read that finds no value, where Compose computes it
        // once and keeps it.
        return this.values.containsKey(local) ? this.values.get(local) : local.defaultValue.invoke();
    }

    /** Stands in for a CompositionLocal. */
    public static final class a_2 {
        private final Function0 defaultValue;

        public a_2(Function0 defaultValue) {
            this.defaultValue = defaultValue;
        }
    }
}
