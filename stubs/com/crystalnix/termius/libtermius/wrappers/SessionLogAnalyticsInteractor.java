package com.crystalnix.termius.libtermius.wrappers;

import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker;

import logging.AnalyticsConfigHolder;

/**
 * Stand-in for the maker's native library's session log analytics; only built.
 */
public final class SessionLogAnalyticsInteractor {
    private final AnalyticsTracker analytics;
    private final AnalyticsConfigHolder config;

    // Mask bit 1 takes the default analytics.
    public SessionLogAnalyticsInteractor(AnalyticsTracker analytics, AnalyticsConfigHolder config, int mask, Object marker) {
        this.analytics = (mask & 1) != 0 ? AnalyticsTracker.getInstance() : analytics;
        this.config = config;
    }
}
