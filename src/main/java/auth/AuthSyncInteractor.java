/*
 * Holds the state, user-flow repository, auth sync API, analytics and app instance passed in at
 * construction. All five are final, so an interactor keeps the same collaborators for its
 * lifetime.
 */
package auth;

import com.server.auditor.ssh.client.app.AppInstance;
import com.server.auditor.ssh.client.repositories.auth.AuthSyncApi;
import core.AnalyticsRepository;
import core.AuthSyncState;
import core.UserFlowRepository;

public final class AuthSyncInteractor {
    private final AuthSyncState state;
    private final UserFlowRepository userFlow;
    private final AuthSyncApi api;
    private final AnalyticsRepository analytics;
    private final AppInstance app;

    public AuthSyncInteractor(AuthSyncState state, UserFlowRepository userFlow, AuthSyncApi api,
            AnalyticsRepository analytics, AppInstance app) {
        this.state = state;
        this.userFlow = userFlow;
        this.api = api;
        this.analytics = analytics;
        this.app = app;
    }
}
