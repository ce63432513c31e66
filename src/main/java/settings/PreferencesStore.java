package settings;

import app.di.AppSharedPreferences;

public final class PreferencesStore {
    private final AppSharedPreferences prefs;

    public PreferencesStore(AppSharedPreferences prefs) {
        this.prefs = prefs;
    }
}
