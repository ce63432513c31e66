/*
 * Holds shared preferences and a coroutine scope, both supplied from outside at construction
 * rather than created here.
 */
package files;

import app.di.AppSharedPreferences;
import kotlinx.coroutines.CoroutineScope;

public final class FileSyncRepository {
    private final AppSharedPreferences prefs;
    private final CoroutineScope scope;

    public FileSyncRepository(AppSharedPreferences prefs, CoroutineScope scope) {
        this.prefs = prefs;
        this.scope = scope;
    }
}
