/*
 * Maps rows of the identities table to Identity objects and back. Both lookups go through query(),
 * which appends a WHERE clause to COLUMNS and reads every matching row. save picks update or
 * insert by whether the identity already has a positive id.
 */
package com.server.auditor.ssh.client.database.adapters;

import android.content.ContentValues;
import android.database.Cursor;

import com.server.auditor.ssh.client.database.AppDatabase;
import com.server.auditor.ssh.client.models.Identity;

import java.util.ArrayList;
import java.util.List;

public final class IdentityDBAdapter {
    private static final String COLUMNS = "SELECT _id, title, username, password FROM identities WHERE ";
    private final AppDatabase database;

    public IdentityDBAdapter(AppDatabase database) {
        this.database = database;
    }

    public final Identity getItemById(long id) {
        // _id is the primary key, so at most one row comes back; none yields null.
        List<Identity> identities = query(COLUMNS + "_id = ?", String.valueOf(id));
        return identities.isEmpty() ? null : identities.get(0);
    }

    // The vault's identities: those with a title.
    public final List<Identity> getSavedIdentities() {
        // Untitled rows, such as credentials typed straight into a host, are left out.
        return query(COLUMNS + "title IS NOT NULL ORDER BY title");
    }

    // Inserts a new identity or updates a stored one; returns its id.
    public final long save(Identity identity) {
        ContentValues values = new ContentValues();
        values.put("title", identity.getTitle());
        values.put("username", identity.getUsername());
        values.put("password", identity.getPassword());
        // For example, an identity with id 0 is inserted and SQLite's new row id is written back
        // into it, so a second save updates that row.
        if (identity.getId() > 0) {
            this.database.getWritableDatabase().update("identities", values, "_id = ?", new String[]{String.valueOf(identity.getId())});
        } else {
            identity.setId(this.database.getWritableDatabase().insertOrThrow("identities", null, values));
        }
        return identity.getId();
    }

    /**
     * Columns are read by position, so every SQL passed in must select _id, title, username and
     * password in that order.
     */
    private List<Identity> query(String sql, String... args) {
        List<Identity> identities = new ArrayList<>();
        try (Cursor cursor = this.database.getReadableDatabase().rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                Identity identity = new Identity();
                identity.setId(cursor.getLong(0));
                identity.setTitle(cursor.getString(1));
                identity.setUsername(cursor.getString(2));
                identity.setPassword(cursor.getString(3));
                identities.add(identity);
            }
        }
        return identities;
    }
}
