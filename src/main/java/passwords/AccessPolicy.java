package passwords;

import time.ClockSource;

public final class AccessPolicy {
    private final ClockSource clock;

    // Mask bit 1 takes the default clock.
    public AccessPolicy(ClockSource clock, int mask, Object marker) {
        this.clock = (mask & 1) != 0 ? ClockSource.INSTANCE : clock;
    }
}
