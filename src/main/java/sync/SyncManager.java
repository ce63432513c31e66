package sync;

import app.di.AppSharedPreferences;
import data.SyncClient;
import data.SyncHelperAdapter;
import time.ClockSource;

public final class SyncManager {
    private final SyncHelperAdapter syncHelper;
    private final AppSharedPreferences prefs;
    private final SyncClient client;
    private final ClockSource clock;

    public SyncManager(SyncHelperAdapter syncHelper, AppSharedPreferences prefs, SyncClient client,
            ClockSource clock) {
        this.syncHelper = syncHelper;
        this.prefs = prefs;
        this.client = client;
        this.clock = clock;
    }
}
