/*
 * Holds the shared preferences and app instance given to its constructor, in final fields that are
 * set once.
 */
package core;

import app.di.AppSharedPreferences;
import com.server.auditor.ssh.client.app.AppInstance;

public final class AnalyticsRepository {
    private final AppSharedPreferences prefs;
    private final AppInstance app;

    public AnalyticsRepository(AppSharedPreferences prefs, AppInstance app) {
        this.prefs = prefs;
        this.app = app;
    }
}
