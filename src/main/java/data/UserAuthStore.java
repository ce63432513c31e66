/*
 * Holds shared preferences and a coroutine dispatcher, both set once at construction and kept in
 * final fields.
 */
package data;

import app.di.AppSharedPreferences;
import kotlinx.coroutines.CoroutineDispatcher;

public final class UserAuthStore {
    private final AppSharedPreferences prefs;
    private final CoroutineDispatcher dispatcher;

    public UserAuthStore(AppSharedPreferences prefs, CoroutineDispatcher dispatcher) {
        this.prefs = prefs;
        this.dispatcher = dispatcher;
    }
}
