/*
 * Holds the shared preferences given once at construction.
 */
package data;

import app.di.AppSharedPreferences;

public final class KeyValueStore {
    private final AppSharedPreferences prefs;

    public KeyValueStore(AppSharedPreferences prefs) {
        this.prefs = prefs;
    }
}
