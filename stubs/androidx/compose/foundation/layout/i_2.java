package androidx.compose.foundation.layout;

import s2.e0_2;

/** Stands in for Compose's BoxKt: the box measure policy. */
public final class i_2 {
    private i_2() {
    }

    public static e0_2 i(v1.e_2 alignment, boolean propagateMinConstraints) {
        // propagateMinConstraints is ignored; Box's policy passes min constraints to its children
        // when it is true.
        return new e0_2("box " + alignment);
    }
}
