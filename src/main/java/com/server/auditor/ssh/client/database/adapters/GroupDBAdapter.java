package com.server.auditor.ssh.client.database.adapters;

import com.server.auditor.ssh.client.database.AppDatabase;

public final class GroupDBAdapter {
    private final AppDatabase database;

    public GroupDBAdapter(AppDatabase database) {
        this.database = database;
    }
}
