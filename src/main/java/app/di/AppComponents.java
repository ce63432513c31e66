package app.di;

import android.content.Context;

import com.server.auditor.ssh.client.database.AppDatabase;

/**
 * Holds the app's SQLite database and the adapters over its tables. Set up by the Application.
 */
public final class AppComponents {
    private static AppComponents instance;
    private final AppDatabase database;

    private AppComponents(Context context) {
        this.database = new AppDatabase(context);
    }

    public static void initialize(Context context) {
        instance = new AppComponents(context);
    }

    public static AppComponents getInstance() {
        return instance;
    }
}
