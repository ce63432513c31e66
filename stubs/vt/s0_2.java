package vt;

import java.util.HashMap;

import kotlin.Pair;

/**
 * Stand-in for Kotlin's hashMapOf under the shortened name the code imports; hands on to
 * kotlin.collections.MapsKt.
 */
public final class s0_2 {
    private s0_2() {
    }

    public static HashMap j(Pair... pairs) {
        return kotlin.collections.MapsKt.hashMapOf(pairs);
    }
}
