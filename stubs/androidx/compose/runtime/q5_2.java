package androidx.compose.runtime;

import iu.p_2;

import ju.Intrinsics;

/** Stands in for Compose's Updater: the composer itself, setting a node value when it changes. */
public final class q5_2 {
    private q5_2() {
    }

    public static m_2 b(m_2 composer) {
        return composer;
    }

    public static void e(m_2 composer, Object value, p_2 block) {
        if (composer.e() || !Intrinsics.b(composer.D(), value)) {
            composer.t(value);
            composer.m(value, block);
        }
    }
}
