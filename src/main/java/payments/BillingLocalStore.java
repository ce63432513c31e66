package payments;

import app.di.AppSharedPreferences;

public final class BillingLocalStore {
    private final AppSharedPreferences prefs;

    public BillingLocalStore(AppSharedPreferences prefs) {
        this.prefs = prefs;
    }
}
