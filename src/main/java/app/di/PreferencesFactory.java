/*
 * Contract for obtaining the three separate application preference stores.
 */
package app.di;

public interface PreferencesFactory {
    AppSharedPreferences getPrimaryPreferences();

    AppSharedPreferences getSecondaryPreferences();

    AppSharedPreferences getTertiaryPreferences();
}
