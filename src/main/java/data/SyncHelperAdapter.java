/*
 * Holds the table adapter passed in as syncHelper in a final field set once.
 */
package data;

import com.server.auditor.ssh.client.database.adapters.TableDBAdapter;

public final class SyncHelperAdapter {
    private final TableDBAdapter syncHelper;

    public SyncHelperAdapter(TableDBAdapter syncHelper) {
        this.syncHelper = syncHelper;
    }
}
