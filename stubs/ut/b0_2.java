package ut;

import kotlin.Pair;

/**
 * Stand-in for Kotlin's "to" under the shortened name the code imports; hands on to kotlin.TuplesKt.
 */
public final class b0_2 {
    private b0_2() {
    }

    public static Pair a(Object first, Object second) {
        return kotlin.TuplesKt.to(first, second);
    }
}
