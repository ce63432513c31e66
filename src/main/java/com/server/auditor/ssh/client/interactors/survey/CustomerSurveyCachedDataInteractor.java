package com.server.auditor.ssh.client.interactors.survey;

import app.di.AppSharedPreferences;
import kotlinx.serialization.json.Json;

public final class CustomerSurveyCachedDataInteractor {
    private final AppSharedPreferences prefs;
    private final Json json;

    public CustomerSurveyCachedDataInteractor(AppSharedPreferences prefs, Json json) {
        this.prefs = prefs;
        this.json = json;
    }
}
