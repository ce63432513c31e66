package app.di;

import android.content.Context;

import com.server.auditor.ssh.client.database.AppDatabase;
import com.server.auditor.ssh.client.database.adapters.GroupDBAdapter;
import com.server.auditor.ssh.client.database.adapters.IdentityDBAdapter;
import com.server.auditor.ssh.client.database.adapters.TelnetConfigDBAdapter;

/**
 * Holds the app's SQLite database and the adapters over its tables. Set up by the Application.
 */
public final class AppComponents {
    private static AppComponents instance;
    private final AppDatabase database;
    private final GroupDBAdapter groupDBAdapter;
    private final TelnetConfigDBAdapter telnetConfigDBAdapter;
    private final IdentityDBAdapter identityDBAdapter;

    private AppComponents(Context context) {
        this.database = new AppDatabase(context);
        this.groupDBAdapter = new GroupDBAdapter(this.database);
        this.telnetConfigDBAdapter = new TelnetConfigDBAdapter(this.database);
        this.identityDBAdapter = new IdentityDBAdapter(this.database);
    }

    public static void initialize(Context context) {
        instance = new AppComponents(context);
    }

    public static AppComponents getInstance() {
        return instance;
    }

    public final GroupDBAdapter getGroupDBAdapter() {
        return this.groupDBAdapter;
    }

    public final TelnetConfigDBAdapter getTelnetConfigDBAdapter() {
        return this.telnetConfigDBAdapter;
    }

    public final IdentityDBAdapter getIdentityDBAdapter() {
        return this.identityDBAdapter;
    }
}
