package prefs;

import android.content.Context;

import app.di.AppSharedPreferences;

public final class PrimaryPreferencesFactory {
    public final AppSharedPreferences create(Context context) {
        return new PreferencesStore(context, "primary_preferences");
    }
}
