package com.server.auditor.ssh.client.database.adapters;

import com.server.auditor.ssh.client.database.AppDatabase;

public final class IdentityDBAdapter {
    private final AppDatabase database;

    public IdentityDBAdapter(AppDatabase database) {
        this.database = database;
    }
}
