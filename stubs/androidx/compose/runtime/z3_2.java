package androidx.compose.runtime;

import kotlin.jvm.functions.Function2;

/** Stands in for Compose's ScopeUpdateScope: keeps the block that reruns a restart group. */
public final class z3_2 {
    Function2 block;

    public void a(Function2 block) {
        this.block = block;
    }
}
