/*
 * Defines the app's schema in a file named app.db at version 1. onCreate runs once, when the file
 * is first opened, and builds three tables. They hold identities, telnet configs that may point at
 * an identity, and groups that may point at a parent group and at a telnet config.
 */
package com.server.auditor.ssh.client.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's SQLite database.
 */
public final class AppDatabase extends SQLiteOpenHelper {
    private static final int VERSION = 1;

    public AppDatabase(Context context) {
        super(context, "app.db", null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE identities (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, username TEXT, password TEXT)");
        db.execSQL("CREATE TABLE telnet_configs (_id INTEGER PRIMARY KEY AUTOINCREMENT, port INTEGER, charset TEXT,"
                + " color_scheme TEXT, identity_id INTEGER REFERENCES identities(_id))");
        db.execSQL("CREATE TABLE groups (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT,"
                + " parent_group_id INTEGER REFERENCES groups(_id), telnet_config_id INTEGER REFERENCES telnet_configs(_id))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
