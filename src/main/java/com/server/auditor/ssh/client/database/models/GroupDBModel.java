/*
 * Immutable snapshot of one group row. The parent group and telnet config ids are boxed Longs, so
 * a NULL column stays null and is distinct from an id of 0.
 */
package com.server.auditor.ssh.client.database.models;

public final class GroupDBModel {
    private final long idInDatabase;
    private final String title;
    private final Long parentGroupId;
    private final Long telnetConfigId;

    public GroupDBModel(long idInDatabase, String title, Long parentGroupId, Long telnetConfigId) {
        this.idInDatabase = idInDatabase;
        this.title = title;
        this.parentGroupId = parentGroupId;
        this.telnetConfigId = telnetConfigId;
    }

    public final long getIdInDatabase() {
        return this.idInDatabase;
    }

    public final String getTitle() {
        return this.title;
    }

    public final Long getParentGroupId() {
        return this.parentGroupId;
    }

    public final Long getTelnetConfigId() {
        return this.telnetConfigId;
    }
}
