/*
 * Stand-in for the health-control (teen mode) app's provider, content://com.tallalix.healthcontrol
 * (a system app outside this project). Each path (white_list_app, app_time, timeout_usage_app,
 * web_url_filter, contact_filter, ...) is a table that stores the rows inserted into it and answers
 * queries over them. Registered by the start and the tests.
 */
package com.tallalix.healthcontrol;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import java.util.HashSet;
import java.util.Set;

public class HealthControlProvider extends ContentProvider {
    public static final String AUTHORITY = "com.tallalix.healthcontrol";
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        return true;
    }

    private String table(Uri uri) {
        String path = uri.getLastPathSegment();
        if (path == null || !path.matches("[a-z_]+")) {
            throw new IllegalArgumentException("unknown uri " + uri);
        }
        return path;
    }

    private Set<String> columns(String table) {
        Set<String> columns = new HashSet<>();
        try (Cursor c = db.rawQuery("PRAGMA table_info(" + table + ")", null)) {
            while (c.moveToNext()) {
                columns.add(c.getString(1));
            }
        }
        return columns;
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        String table = table(uri);
        db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (_id INTEGER PRIMARY KEY AUTOINCREMENT)");
        Set<String> columns = columns(table);
        for (String key : values.keySet()) {
            if (!key.matches("[A-Za-z_]+")) {
                throw new IllegalArgumentException("bad column " + key);
            }
            if (!columns.contains(key)) {
                db.execSQL("ALTER TABLE " + table + " ADD COLUMN " + key
                        + (values.get(key) instanceof Number ? " INTEGER" : " TEXT"));
            }
        }
        long id = db.insert(table, null, values);
        getContext().getContentResolver().notifyChange(uri, null);
        return Uri.withAppendedPath(uri, String.valueOf(id));
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                                     String sortOrder) {
        String table = table(uri);
        if (columns(table).isEmpty()) {
            return new MatrixCursor(projection == null ? new String[]{"_id"} : projection);
        }
        return db.query(table, projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        String table = table(uri);
        int n = columns(table).isEmpty() ? 0 : db.delete(table, selection, selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return n;
    }

    @Override
    public synchronized int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        String table = table(uri);
        int n = columns(table).isEmpty() ? 0 : db.update(table, values, selection, selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return n;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
