/*
 * Holds two Function0 suppliers, a debuggable flag and a Long clock reading, each evaluated only
 * when invoked.
 */
package core;

import kotlin.jvm.functions.Function0;

public final class TimeProvider {
    private final Function0<Boolean> debuggable;
    private final Function0<Long> clock;

    public TimeProvider(Function0<Boolean> debuggable, Function0<Long> clock) {
        this.debuggable = debuggable;
        this.clock = clock;
    }
}
