/*
 * Process-wide holder of the application context and the two preference stores. initialize is
 * package-private, so only code in this package sets it, and getInstance returns null before that.
 * getAppVersion reads the installed package's version code.
 */
package com.server.auditor.ssh.client.app;

import android.content.Context;
import android.content.pm.PackageManager;

import app.di.AppPreferencesFactory;
import app.di.AppSharedPreferences;

/**
 * App-wide state. Its two key-value stores are AppPreferencesFactory's primary and secondary
 * preferences.
 */
public final class AppInstance {
    private static AppInstance instance;
    private final Context context;
    private final AppPreferencesFactory preferencesFactory = new AppPreferencesFactory();

    private AppInstance(Context context) {
        this.context = context;
    }

    static void initialize(Context context) {
        instance = new AppInstance(context);
    }

    public static AppInstance getInstance() {
        return instance;
    }

    public final AppSharedPreferences getKeyValueStorage() {
        return this.preferencesFactory.getPrimaryPreferences();
    }

    public final AppSharedPreferences getInsensitiveKeyValueRepository() {
        return this.preferencesFactory.getSecondaryPreferences();
    }

    /**
     * Narrows the long version code to int, and returns null instead of throwing if the package is
     * not found.
     */
    public final Integer getAppVersion() {
        try {
            return (int) this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
