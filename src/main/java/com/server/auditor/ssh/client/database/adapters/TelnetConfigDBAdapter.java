/*
 * Stores telnet configs together with their linked identity. getItemById loads the config row and
 * then the identity it points at. save writes the identity first, so the config row can hold its
 * id. Both paths use a private identity adapter over the same database helper.
 */
package com.server.auditor.ssh.client.database.adapters;

import android.content.ContentValues;
import android.database.Cursor;

import com.server.auditor.ssh.client.database.AppDatabase;
import com.server.auditor.ssh.client.models.properties.TelnetProperties;

public final class TelnetConfigDBAdapter {
    private final AppDatabase database;
    private final IdentityDBAdapter identities;

    public TelnetConfigDBAdapter(AppDatabase database) {
        this.database = database;
        this.identities = new IdentityDBAdapter(database);
    }

    public final TelnetProperties getItemById(long id) {
        try (Cursor cursor = this.database.getReadableDatabase().rawQuery(
                "SELECT port, charset, color_scheme, identity_id FROM telnet_configs WHERE _id = ?", new String[]{String.valueOf(id)})) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            TelnetProperties properties = new TelnetProperties();
            // A NULL port stays null rather than becoming 0, which the editor shows as an empty
            // field.
            properties.setPort(cursor.isNull(0) ? null : cursor.getInt(0));
            properties.setCharset(cursor.getString(1));
            properties.setColorScheme(cursor.getString(2));
            // An identity_id with no matching row gives a null identity, since the lookup returns
            // null for it.
            properties.setIdentity(cursor.isNull(3) ? null : this.identities.getItemById(cursor.getLong(3)));
            return properties;
        }
    }

    // Stores the config (and its identity) under id, or as a new row when id is -1; returns its id.
    public final long save(long id, TelnetProperties properties) {
        ContentValues values = new ContentValues();
        values.put("port", properties.getPort());
        values.put("charset", properties.getCharset());
        values.put("color_scheme", properties.getColorScheme());
        values.put("identity_id", properties.getIdentity() == null ? null : this.identities.save(properties.getIdentity()));
        // -1 marks a config that is not yet stored; for example, the first save of a new host
        // inserts a row and returns its new id.
        if (id == -1) {
            return this.database.getWritableDatabase().insertOrThrow("telnet_configs", null, values);
        }
        this.database.getWritableDatabase().update("telnet_configs", values, "_id = ?", new String[]{String.valueOf(id)});
        return id;
    }

    /**
     * The linked identity row is left in place; removing -1 deletes nothing.
     */
    public final void remove(long id) {
        this.database.getWritableDatabase().delete("telnet_configs", "_id = ?", new String[]{String.valueOf(id)});
    }
}
