package passwords;

import preferences.PreferenceAdapter;

public final class PasswordStorage {
    private final PreferenceAdapter prefs;
    private final KeyValueDbRepository keyValues;

    public PasswordStorage(PreferenceAdapter prefs, KeyValueDbRepository keyValues) {
        this.prefs = prefs;
        this.keyValues = keyValues;
    }
}
