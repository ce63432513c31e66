/*
 * Holds the shared preferences given once at construction.
 */
package core;

import app.di.AppSharedPreferences;

public final class MediaRepository {
    private final AppSharedPreferences prefs;

    public MediaRepository(AppSharedPreferences prefs) {
        this.prefs = prefs;
    }
}
