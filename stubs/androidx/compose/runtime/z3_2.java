package androidx.compose.runtime;

import iu.p_2;

/** Stands in for Compose's ScopeUpdateScope: keeps the block that reruns a restart group. */
public final class z3_2 {
    p_2 block;

    public void a(p_2 block) {
        this.block = block;
    }
}
