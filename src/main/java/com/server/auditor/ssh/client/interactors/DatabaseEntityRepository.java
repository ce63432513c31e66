/*
 * Collects twenty-one database adapters, from hosts and groups through to tags, into one array in
 * the constructor's parameter order.
 */
package com.server.auditor.ssh.client.interactors;

import com.server.auditor.ssh.client.database.adapters.GroupDBAdapter;
import com.server.auditor.ssh.client.database.adapters.IdentityDBAdapter;
import com.server.auditor.ssh.client.database.adapters.TableDBAdapter;
import com.server.auditor.ssh.client.database.adapters.TelnetConfigDBAdapter;

public final class DatabaseEntityRepository {
    /**
     * Typed as Object because the entries mix TableDBAdapter with the group, identity and telnet
     * config adapter classes. Position alone identifies an entry: for example, index 0 is host and
     * 20 is tagHost.
     */
    private final Object[] adapters;

    /**
     * Most parameters share the type TableDBAdapter, so the compiler cannot catch two swapped
     * arguments; each must match the table it names.
     */
    public DatabaseEntityRepository(TableDBAdapter host, GroupDBAdapter group, TableDBAdapter snippetPackage,
            TableDBAdapter snippet, IdentityDBAdapter identity, TableDBAdapter pfRules, TableDBAdapter sshKey,
            TableDBAdapter knownHosts, TableDBAdapter proxy, TableDBAdapter snippetHost,
            TableDBAdapter chainHosts, TableDBAdapter sshCertificate, TableDBAdapter sshConfigIdentity,
            TableDBAdapter sshConfig, TelnetConfigDBAdapter telnetConfig, TableDBAdapter telnetConfigIdentity,
            TableDBAdapter sharedSshConfigIdentity, TableDBAdapter sharedTelnetConfigIdentity,
            TableDBAdapter multiKey, TableDBAdapter tag, TableDBAdapter tagHost) {
        this.adapters = new Object[]{host, group, snippetPackage, snippet, identity, pfRules, sshKey,
                knownHosts, proxy, snippetHost, chainHosts, sshCertificate, sshConfigIdentity, sshConfig,
                telnetConfig, telnetConfigIdentity, sharedSshConfigIdentity, sharedTelnetConfigIdentity,
                multiKey, tag, tagHost};
    }
}
