/*
 * Builds the app's shared data-access graph around one SQLite helper. initialize creates the
 * helper and the group, telnet-config and identity adapters at once, and getInstance returns that
 * graph, or null until initialize has run. Every other getter goes through table(), which keys a
 * TableDBAdapter by table name in a concurrent map. Repeated calls for one name therefore return
 * the same adapter over the same helper.
 */
package app.di;

import android.content.Context;

import com.server.auditor.ssh.client.database.AppDatabase;
import com.server.auditor.ssh.client.database.adapters.GroupDBAdapter;
import com.server.auditor.ssh.client.database.adapters.IdentityDBAdapter;
import com.server.auditor.ssh.client.database.adapters.TableDBAdapter;
import com.server.auditor.ssh.client.database.adapters.TelnetConfigDBAdapter;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds the app's SQLite database and the adapters over its tables. Set up by the Application.
 */
public final class AppComponents {
    /**
     * Each initialize call replaces it together with its database helper, adapters and table
     * cache.
     */
    private static AppComponents instance;
    private final AppDatabase database;
    private final GroupDBAdapter groupDBAdapter;
    private final TelnetConfigDBAdapter telnetConfigDBAdapter;
    private final IdentityDBAdapter identityDBAdapter;
    /**
     * Keyed by table name; its atomic computeIfAbsent keeps one adapter per name even when several
     * threads ask at once.
     */
    private final ConcurrentHashMap<String, TableDBAdapter> tables = new ConcurrentHashMap<>();

    /**
     * All three adapters get this same helper, so they open the same database file; the
     * telnet-config adapter also builds its own identity adapter over it.
     */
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

    // One adapter per table, made on first use.
    private TableDBAdapter table(String name) {
        // For example, the first getHostDBAdapter call creates the adapter for "host" and every
        // later call gets that one back; the factory never runs twice for a key.
        return this.tables.computeIfAbsent(name, key -> new TableDBAdapter(this.database, key));
    }

    public final TableDBAdapter getSshConfigDBAdapter() {
        return table("ssh_config");
    }

    public final TableDBAdapter getHostDBAdapter() {
        return table("host");
    }

    public final TableDBAdapter getPFRulesDBAdapter() {
        return table("pf_rules");
    }

    public final TableDBAdapter getTagDBAdapter() {
        return table("tag");
    }

    public final TableDBAdapter getTagHostDBAdapter() {
        return table("tag_host");
    }

    public final TableDBAdapter getSnippetHostDBAdapter() {
        return table("snippet_host");
    }

    public final TableDBAdapter getProxyDBAdapter() {
        return table("proxy");
    }

    public final TableDBAdapter getSnippetDBAdapter() {
        return table("snippet");
    }

    public final TableDBAdapter getKnownHostsDBAdapter() {
        return table("known_hosts");
    }

    public final TableDBAdapter getChainHostsDBAdapter() {
        return table("chain_hosts");
    }

    public final TableDBAdapter getSshKeyDBAdapter() {
        return table("ssh_key");
    }

    public final TableDBAdapter getSshCertificateDBAdapter() {
        return table("ssh_certificate");
    }

    public final TableDBAdapter getSnippetPackageDBAdapter() {
        return table("snippet_package");
    }

    public final TableDBAdapter getSshConfigIdentityDBAdapter() {
        return table("ssh_config_identity");
    }

    public final TableDBAdapter getTelnetConfigIdentityDBAdapter() {
        return table("telnet_config_identity");
    }

    public final TableDBAdapter getSharedSshConfigIdentityDBAdapter() {
        return table("shared_ssh_config_identity");
    }

    public final TableDBAdapter getSharedTelnetConfigIdentityDBAdapter() {
        return table("shared_telnet_config_identity");
    }

    public final TableDBAdapter getMultiKeyDBAdapter() {
        return table("multi_key");
    }

    public final TableDBAdapter getCompletionDBAdapter() {
        return table("completion");
    }

    /**
     * Despite its name, this returns the same kind of table adapter as the getters above, for the
     * "sync_service" table.
     */
    public final TableDBAdapter getSyncServiceHelper() {
        return table("sync_service");
    }
}
