package prefs;

import android.content.Context;

import app.di.AppSharedPreferences;

public final class SecondaryPreferencesFactory {
    public final AppSharedPreferences create(Context context) {
        return new PreferencesStore(context, "secondary_preferences");
    }
}
