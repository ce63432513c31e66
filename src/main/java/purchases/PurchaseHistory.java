package purchases;

import app.di.AppSharedPreferences;

public final class PurchaseHistory {
    private final AppSharedPreferences prefs;

    public PurchaseHistory(AppSharedPreferences prefs) {
        this.prefs = prefs;
    }
}
