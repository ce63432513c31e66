/*
 * Supplies three separate preference stores, each built on demand by its own factory from the
 * application-wide context. Every getter makes a fresh factory and calls create on it, so this
 * class keeps no store of its own between calls.
 */
package app.di;

import android.content.Context;

import com.server.auditor.ssh.client.app.TermiusApplication;

import kotlin.jvm.internal.Intrinsics;

import prefs.PrimaryPreferencesFactory;
import prefs.SecondaryPreferencesFactory;
import prefs.TertiaryPreferencesFactory;

public final class AppPreferencesFactory implements PreferencesFactory {
    @Override
    public AppSharedPreferences getPrimaryPreferences() {
        PrimaryPreferencesFactory factory = new PrimaryPreferencesFactory();
        Context context = TermiusApplication.getTermiusAppContext();
        // Throws a NullPointerException before any factory work if getTermiusAppContext returns
        // null; the other two getters repeat the same check.
        Intrinsics.checkNotNullExpressionValue(context, "getTermiusAppContext(...)");
        return factory.create(context);
    }

    @Override
    public AppSharedPreferences getSecondaryPreferences() {
        SecondaryPreferencesFactory factory = new SecondaryPreferencesFactory();
        Context context = TermiusApplication.getTermiusAppContext();
        Intrinsics.checkNotNullExpressionValue(context, "getTermiusAppContext(...)");
        return factory.create(context);
    }

    @Override
    public AppSharedPreferences getTertiaryPreferences() {
        TertiaryPreferencesFactory factory = new TertiaryPreferencesFactory();
        Context context = TermiusApplication.getTermiusAppContext();
        Intrinsics.checkNotNullExpressionValue(context, "getTermiusAppContext(...)");
        return factory.create(context);
    }
}
