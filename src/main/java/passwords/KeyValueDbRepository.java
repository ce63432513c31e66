package passwords;

import com.server.auditor.ssh.client.database.adapters.GroupDBAdapter;
import com.server.auditor.ssh.client.database.adapters.IdentityDBAdapter;
import com.server.auditor.ssh.client.database.adapters.TableDBAdapter;

public final class KeyValueDbRepository {
    private final Object[] adapters;

    public KeyValueDbRepository(GroupDBAdapter group, TableDBAdapter host, TableDBAdapter snippetPackage,
            TableDBAdapter snippet, IdentityDBAdapter identity, TableDBAdapter sshKey,
            TableDBAdapter knownHosts, TableDBAdapter pfRules) {
        this.adapters = new Object[]{group, host, snippetPackage, snippet, identity, sshKey, knownHosts,
                pfRules};
    }
}
