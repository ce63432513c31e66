package prefs;

import android.content.Context;

import app.di.AppSharedPreferences;

public final class TertiaryPreferencesFactory {
    public final AppSharedPreferences create(Context context) {
        return new PreferencesStore(context, "tertiary_preferences");
    }
}
