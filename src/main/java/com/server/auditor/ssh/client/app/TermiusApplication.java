/*
 * Starts the app: when the process starts it records the application context and initializes
 * AppInstance, then AppComponents, before any activity runs.
 */
package com.server.auditor.ssh.client.app;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import app.di.AppComponents;

/**
 * The app's Application: keeps the app context and sets up AppInstance and AppComponents.
 */
public class TermiusApplication extends Application {
    private static Context appContext;

    public static Context getTermiusAppContext() {
        return appContext;
    }

    /**
     * Reads the manifest's debuggable flag; calling it before onCreate has stored the context
     * throws a NullPointerException.
     */
    public static boolean isAppDebuggable() {
        return (appContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        AppInstance.initialize(appContext);
        AppComponents.initialize(appContext);
    }
}
