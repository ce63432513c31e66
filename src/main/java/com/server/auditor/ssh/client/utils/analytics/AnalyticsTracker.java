/*
 * One eagerly built shared instance counts each trackPendingEvent call in an int field;
 * getTrackedEvents reads that count, and nothing in the class resets it.
 */
package com.server.auditor.ssh.client.utils.analytics;

/**
 * The app's analytics client. The analytics service behind it is not rebuilt: this stand-in only
 * counts the events it is given.
 */
public final class AnalyticsTracker implements AnalyticsClient {
    private static final AnalyticsTracker instance = new AnalyticsTracker();
    private int trackedEvents;

    public static AnalyticsTracker getInstance() {
        return instance;
    }

    @Override
    public void trackPendingEvent() {
        this.trackedEvents++;
    }

    public final int getTrackedEvents() {
        return this.trackedEvents;
    }
}
