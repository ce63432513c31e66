/*
 * Holds an auth repository and an analytics repository, both given at construction and kept in
 * final fields.
 */
package features;

import com.server.auditor.ssh.client.repositories.auth.AuthRepository;
import core.AnalyticsRepository;

public final class PasswordRepository {
    private final AuthRepository auth;
    private final AnalyticsRepository analytics;

    public PasswordRepository(AuthRepository auth, AnalyticsRepository analytics) {
        this.auth = auth;
        this.analytics = analytics;
    }
}
