/*
 * Binds a table name to the shared database helper; it keeps both and exposes no operations.
 */
package com.server.auditor.ssh.client.database.adapters;

import com.server.auditor.ssh.client.database.AppDatabase;

public final class TableDBAdapter {
    private final AppDatabase database;
    private final String table;

    public TableDBAdapter(AppDatabase database, String table) {
        this.database = database;
        this.table = table;
    }
}
