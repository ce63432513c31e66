/*
 * Bundles the database table adapters with one coroutine dispatcher. Most of the sixteen adapters
 * are typed only as TableDBAdapter, and all of them go into a single Object array.
 */
package core;

import com.server.auditor.ssh.client.database.adapters.GroupDBAdapter;
import com.server.auditor.ssh.client.database.adapters.IdentityDBAdapter;
import com.server.auditor.ssh.client.database.adapters.TableDBAdapter;
import com.server.auditor.ssh.client.database.adapters.TelnetConfigDBAdapter;
import kotlinx.coroutines.CoroutineDispatcher;

public final class DatabaseAdapters {
    private final Object[] adapters;
    private final CoroutineDispatcher dispatcher;

    public DatabaseAdapters(GroupDBAdapter group, TableDBAdapter sshConfig,
            TelnetConfigDBAdapter telnetConfig, TableDBAdapter host, IdentityDBAdapter identity,
            TableDBAdapter pfRules, TableDBAdapter tag, TableDBAdapter tagHost, TableDBAdapter snippetHost,
            TableDBAdapter proxy, TableDBAdapter snippet, TableDBAdapter knownHosts,
            TableDBAdapter chainHosts, TableDBAdapter sshKey, TableDBAdapter sshCertificate,
            TableDBAdapter snippetPackage, CoroutineDispatcher dispatcher) {
        // The array follows the parameter order, with group at index 0 and snippetPackage at 15.
        // Anything that indexes into the array relies on that order. Because many parameters share
        // the TableDBAdapter type, two swapped arguments at a call site still compile.
        this.adapters = new Object[]{group, sshConfig, telnetConfig, host, identity, pfRules, tag, tagHost,
                snippetHost, proxy, snippet, knownHosts, chainHosts, sshKey, sshCertificate, snippetPackage};
        this.dispatcher = dispatcher;
    }
}
