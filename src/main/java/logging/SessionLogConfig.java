/*
 * An eager singleton: the one instance is built at class load, and Companion.getInstance always
 * returns it.
 */
package logging;

public final class SessionLogConfig {
    public static final Companion Companion = new Companion();
    private static final SessionLogConfig instance = new SessionLogConfig();

    public static final class Companion {
        public final SessionLogConfig getInstance() {
            return instance;
        }
    }
}
