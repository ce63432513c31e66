package androidx.compose.runtime;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

/** Stands in for Compose's Updater: the composer itself, setting a node value when it changes. */
public final class q5_2 {
    private q5_2() {
    }

    public static m_2 b(m_2 composer) {
        return composer;
    }

    public static void e(m_2 composer, Object value, Function2 block) {
        if (composer.e() || !Intrinsics.areEqual(composer.D(), value)) {
            composer.t(value);
            composer.m(value, block);
        }
    }
}
