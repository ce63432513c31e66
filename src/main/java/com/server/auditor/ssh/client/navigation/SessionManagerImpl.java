package com.server.auditor.ssh.client.navigation;

import com.server.auditor.ssh.client.app.AppInstance;
import com.server.auditor.ssh.client.app.repo.InAppNotificationsApiRepository;
import com.server.auditor.ssh.client.app.repo.KeyValueRepository;
import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker;
import core.KeyStoreRepository;
import core.SessionTracker;
import core.TimeProvider;

public final class SessionManagerImpl {
    private final Object[] dependencies;

    public SessionManagerImpl(KeyValueRepository keyValues, InAppNotificationsApiRepository notifications,
            TimeProvider time, KeyStoreRepository keyStore, AnalyticsTracker analytics,
            SessionTracker tracker, AppInstance app) {
        this.dependencies = new Object[]{keyValues, notifications, time, keyStore, analytics, tracker, app};
    }
}
