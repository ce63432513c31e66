/*
 * Wraps an AnalyticsTracker, kept in a single final field set at construction.
 */
package data;

import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker;

public final class AnalyticsLogger {
    private final AnalyticsTracker analytics;

    public AnalyticsLogger(AnalyticsTracker analytics) {
        this.analytics = analytics;
    }
}
