package com.server.auditor.ssh.client.database.adapters;

import com.server.auditor.ssh.client.database.AppDatabase;

public final class TelnetConfigDBAdapter {
    private final AppDatabase database;

    public TelnetConfigDBAdapter(AppDatabase database) {
        this.database = database;
    }
}
