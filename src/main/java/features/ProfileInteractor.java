/*
 * Holds a session sync API wrapper, an analytics repository and the app instance, all given at
 * construction and never replaced.
 */
package features;

import com.server.auditor.ssh.client.app.AppInstance;
import core.AnalyticsRepository;
import core.SessionSyncApi;

public final class ProfileInteractor {
    private final SessionSyncApi api;
    private final AnalyticsRepository analytics;
    private final AppInstance app;

    public ProfileInteractor(SessionSyncApi api, AnalyticsRepository analytics, AppInstance app) {
        this.api = api;
        this.analytics = analytics;
        this.app = app;
    }
}
