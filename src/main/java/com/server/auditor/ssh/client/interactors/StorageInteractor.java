package com.server.auditor.ssh.client.interactors;

import android.content.Context;
import app.di.AppSharedPreferences;

public final class StorageInteractor {
    private final Context context;
    private final AppSharedPreferences prefs;

    public StorageInteractor(Context context, AppSharedPreferences prefs) {
        this.context = context;
        this.prefs = prefs;
    }
}
