package preferences;

import settings.PreferencesStore;

public final class PreferenceAdapter {
    private final PreferencesStore store;

    public PreferenceAdapter(PreferencesStore store) {
        this.store = store;
    }
}
