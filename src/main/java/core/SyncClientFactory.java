/*
 * Gathers fifteen sync dependencies into one Object array: preferences, app instance, analytics,
 * clocks, sync and session managers, the key store, settings, policies, config, log config and
 * Json. Two of them, keyValues and clockService, are kotlin Lazy values, so whatever they wrap is
 * not created until its value is first requested.
 */
package core;

import app.di.AppSharedPreferences;
import com.server.auditor.ssh.client.app.AppInstance;
import com.server.auditor.ssh.client.fragments.hostngroups.SyncConfig;
import com.server.auditor.ssh.client.interactors.SyncInteractor;
import com.server.auditor.ssh.client.navigation.SessionManagerImpl;
import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker;
import data.SettingsRepository;
import kotlin.Lazy;
import kotlinx.serialization.json.Json;
import logging.SessionLogConfig;
import passwords.AccessPolicy;
import settings.SyncPolicyProvider;
import time.ClockSource;

public final class SyncClientFactory {
    private final Object[] dependencies;

    public SyncClientFactory(AppSharedPreferences prefs, AppInstance app, AnalyticsTracker analytics,
            ClockSource clock, SyncInteractor sync, SessionManagerImpl sessions, KeyStoreRepository keyStore,
            SettingsRepository settings, SyncPolicyProvider syncPolicy, SyncConfig config,
            SessionLogConfig logConfig, AccessPolicy accessPolicy, Lazy keyValues, Lazy clockService,
            Json json) {
        // Indexes follow the parameter order, with prefs at 0 and json at 14. Elements lose their
        // static types, so readers must cast them back, and reordering either list shifts every
        // later index without a compile error.
        this.dependencies = new Object[]{prefs, app, analytics, clock, sync, sessions, keyStore, settings,
                syncPolicy, config, logConfig, accessPolicy, keyValues, clockService, json};
    }
}
