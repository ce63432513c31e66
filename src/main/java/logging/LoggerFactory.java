/*
 * Hands out java.util.logging loggers. Example: mask 1 gives the logger named "app", while mask 0
 * uses name as given. Logger.getLogger returns the same logger for the same name.
 */
package logging;

import java.util.logging.Logger;

public final class LoggerFactory {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        // Mask bit 1 takes the default name.
        public static Logger create$default(Companion companion, String name, int mask, Object marker) {
            return Logger.getLogger((mask & 1) != 0 ? "app" : name);
        }
    }
}
