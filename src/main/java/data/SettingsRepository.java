/*
 * Pairs the shared preferences with a kotlinx.serialization Json instance, both fixed at
 * construction.
 */
package data;

import app.di.AppSharedPreferences;
import kotlinx.serialization.json.Json;

public final class SettingsRepository {
    private final AppSharedPreferences prefs;
    private final Json json;

    public SettingsRepository(AppSharedPreferences prefs, Json json) {
        this.prefs = prefs;
        this.json = json;
    }
}
