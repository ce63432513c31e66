/*
 * Holds shared preferences and a coroutine dispatcher, both given at construction and kept in
 * final fields.
 */
package data;

import app.di.AppSharedPreferences;
import kotlinx.coroutines.CoroutineDispatcher;

public final class EntityRepository {
    private final AppSharedPreferences prefs;
    private final CoroutineDispatcher dispatcher;

    public EntityRepository(AppSharedPreferences prefs, CoroutineDispatcher dispatcher) {
        this.prefs = prefs;
        this.dispatcher = dispatcher;
    }
}
