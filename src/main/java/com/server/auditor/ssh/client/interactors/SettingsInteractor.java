package com.server.auditor.ssh.client.interactors;

import app.di.AppSharedPreferences;
import kotlinx.serialization.json.Json;

public final class SettingsInteractor {
    private final AppSharedPreferences prefs;
    private final Json json;

    public SettingsInteractor(AppSharedPreferences prefs, Json json) {
        this.prefs = prefs;
        this.json = json;
    }
}
