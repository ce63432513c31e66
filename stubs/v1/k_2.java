package v1;

import androidx.compose.runtime.m_2;

/** Stands in for Compose's ComposedModifierKt: materializeModifier (no composed elements here). */
public final class k_2 {
    private k_2() {
    }

    public static v1.m_2 e(m_2 composer, v1.m_2 modifier) {
        return modifier;
    }
}
