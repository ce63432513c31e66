package team;

import app.di.AppSharedPreferences;
import kotlinx.serialization.json.Json;

public final class TeamMembersRemoteStore {
    private final AppSharedPreferences prefs;
    private final Json json;

    public TeamMembersRemoteStore(AppSharedPreferences prefs, Json json) {
        this.prefs = prefs;
        this.json = json;
    }
}
