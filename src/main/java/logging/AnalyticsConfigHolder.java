/*
 * An eager singleton: the one instance is made at class load, and Companion.getInstance always
 * returns it.
 */
package logging;

public final class AnalyticsConfigHolder {
    public static final Companion Companion = new Companion();
    private static final AnalyticsConfigHolder instance = new AnalyticsConfigHolder();

    public static final class Companion {
        public final AnalyticsConfigHolder getInstance() {
            return instance;
        }
    }
}
