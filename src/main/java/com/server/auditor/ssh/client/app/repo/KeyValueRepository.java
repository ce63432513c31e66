/*
 * Pairs a preferences store with a kotlinx.serialization Json instance, both fixed at
 * construction.
 */
package com.server.auditor.ssh.client.app.repo;

import app.di.AppSharedPreferences;
import kotlinx.serialization.json.Json;

public final class KeyValueRepository {
    private final AppSharedPreferences prefs;
    private final Json json;

    public KeyValueRepository(AppSharedPreferences prefs, Json json) {
        this.prefs = prefs;
        this.json = json;
    }
}
