/*
 * Stand-in for the firmware's app-ops provider, content://com.tallalix.manager.appops (part of the
 * phone's system, outside this project). Tables: record (permission-use records), white_list,
 * policy (per-package op modes) and record_max_days (one setting row, 7 days until set). A query
 * whose sort order is "rawQuery" runs the SQL statement given as its selection. Registered by the
 * start and the tests.
 */
package com.tallalix.manager;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

public class AppOpsProvider extends ContentProvider {
    public static final String AUTHORITY = "com.tallalix.manager.appops";
    private static final String MAX_DAYS = "record_max_days";
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE record (_id INTEGER PRIMARY KEY AUTOINCREMENT, pkgName TEXT, time INTEGER,"
                + " type INTEGER, count INTEGER DEFAULT 1, allowed INTEGER DEFAULT 0, background INTEGER DEFAULT 0)");
        db.execSQL("CREATE TABLE white_list (_id INTEGER PRIMARY KEY AUTOINCREMENT, pkgName TEXT)");
        db.execSQL("CREATE TABLE policy (_id INTEGER PRIMARY KEY AUTOINCREMENT, pkgName TEXT, op INTEGER, mode INTEGER)");
        db.execSQL("CREATE TABLE " + MAX_DAYS + " (appops_record_max_days INTEGER)");
        db.execSQL("INSERT INTO " + MAX_DAYS + " VALUES (7)");
        return true;
    }

    private static String table(Uri uri) {
        String path = uri.getLastPathSegment();
        if ("record".equals(path) || "white_list".equals(path) || "policy".equals(path) || MAX_DAYS.equals(path)) {
            return path;
        }
        throw new IllegalArgumentException("unknown uri " + uri);
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                                     String sortOrder) {
        String table = table(uri);
        if ("rawQuery".equals(sortOrder)) {
            return db.rawQuery(selection, selectionArgs);
        }
        return db.query(table, projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        long id = db.insert(table(uri), null, values);
        getContext().getContentResolver().notifyChange(uri, null);
        return Uri.withAppendedPath(uri, String.valueOf(id));
    }

    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        int n = db.delete(table(uri), selection, selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return n;
    }

    /** record_max_days holds one row: an update sets it, whether or not it was set before. */
    @Override
    public synchronized int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        String table = table(uri);
        int n;
        if (MAX_DAYS.equals(table)) {
            db.delete(table, null, null);
            db.insert(table, null, values);
            n = 1;
        } else {
            n = db.update(table, values, selection, selectionArgs);
        }
        getContext().getContentResolver().notifyChange(uri, null);
        return n;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
