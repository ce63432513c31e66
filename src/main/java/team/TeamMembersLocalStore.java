package team;

import app.di.AppSharedPreferences;
import kotlinx.serialization.json.Json;

public final class TeamMembersLocalStore {
    private final AppSharedPreferences prefs;
    private final Json json;

    public TeamMembersLocalStore(AppSharedPreferences prefs, Json json) {
        this.prefs = prefs;
        this.json = json;
    }
}
