/*
 * Reads one group row by its local id into an immutable GroupDBModel.
 */
package com.server.auditor.ssh.client.database.adapters;

import android.database.Cursor;

import com.server.auditor.ssh.client.database.AppDatabase;
import com.server.auditor.ssh.client.database.models.GroupDBModel;

public final class GroupDBAdapter {
    private final AppDatabase database;

    public GroupDBAdapter(AppDatabase database) {
        this.database = database;
    }

    /**
     * Returns null when no row has that id, for example the -1 the editor passes when it has no
     * group; NULL parent or telnet config columns become null Longs, not 0.
     */
    public final GroupDBModel getItemByLocalId(long id) {
        try (Cursor cursor = this.database.getReadableDatabase().rawQuery(
                "SELECT title, parent_group_id, telnet_config_id FROM groups WHERE _id = ?", new String[]{String.valueOf(id)})) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            return new GroupDBModel(id, cursor.getString(0),
                    cursor.isNull(1) ? null : cursor.getLong(1), cursor.isNull(2) ? null : cursor.getLong(2));
        }
    }
}
