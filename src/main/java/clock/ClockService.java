/*
 * Pairs a logger with a DefaultClock, both fixed at construction in final fields.
 */
package clock;

import java.util.logging.Logger;

public final class ClockService {
    private final Logger logger;
    private final DefaultClock clock;

    public ClockService(Logger logger, DefaultClock clock) {
        this.logger = logger;
        this.clock = clock;
    }
}
