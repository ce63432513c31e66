/*
 * Declares one call for reporting a pending analytics event.
 */
package com.server.auditor.ssh.client.utils.analytics;

public interface AnalyticsClient {
    void trackPendingEvent();
}
