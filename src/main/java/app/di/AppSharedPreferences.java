/*
 * Adds no members; narrows the SharedPreferences type the preference factories return.
 */
package app.di;

import android.content.SharedPreferences;

public interface AppSharedPreferences extends SharedPreferences {
}
