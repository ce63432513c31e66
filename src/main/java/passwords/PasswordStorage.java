package passwords;

import preferences.PreferenceAdapter;

public final class PasswordStorage {
    public static final Companion Companion = new Companion();
    private final PreferenceAdapter prefs;
    private final KeyValueDbRepository keyValues;

    public PasswordStorage(PreferenceAdapter prefs, KeyValueDbRepository keyValues) {
        this.prefs = prefs;
        this.keyValues = keyValues;
    }

    public static final class Companion {
    }
}
