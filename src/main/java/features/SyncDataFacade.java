/*
 * Gathers what sync data handling needs: the app instance, shared preferences, a preferences
 * store, and separate push and pull API wrappers, one for each direction. All five are set once in
 * the constructor and kept in final fields.
 */
package features;

import app.di.AppSharedPreferences;
import com.server.auditor.ssh.client.app.AppInstance;
import core.SyncPullApi;
import core.SyncPushApi;
import settings.PreferencesStore;

public final class SyncDataFacade {
    private final AppInstance app;
    private final AppSharedPreferences prefs;
    private final SyncPushApi pushApi;
    private final SyncPullApi pullApi;
    private final PreferencesStore store;

    public SyncDataFacade(AppInstance app, AppSharedPreferences prefs, SyncPushApi pushApi,
            SyncPullApi pullApi, PreferencesStore store) {
        this.app = app;
        this.prefs = prefs;
        this.pushApi = pushApi;
        this.pullApi = pullApi;
        this.store = store;
    }
}
