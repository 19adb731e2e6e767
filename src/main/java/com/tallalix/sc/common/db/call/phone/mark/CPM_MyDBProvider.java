/*
 * Serves the helper's three tables, plus a statistics table held in a separate versioned database
 * file, to other components through content URIs. Each call first matches the URI against MATCHER.
 * Collection URIs of the three tables go to the shared helper's writable database; the statistics
 * collection can only be queried and is opened from a file named after the stored old version.
 * Item URIs ending in an id are typed by getType but rejected by every other operation, and
 * onCreate must have set up the helper and directory first.
 */
package com.tallalix.sc.common.db.call.phone.mark;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

/**
 * 数据库提供者，对外提供接口
 */
public class CPM_MyDBProvider extends ContentProvider {
    /**
     * Even codes match collection URIs and odd codes match a URI ending in a row id. MATCHER
     * registers these as literal numbers, so both places must change together.
     */
    private static final int PERSONTABLE = 1;
    private static final int PERSONTABLES = 2;
    private static final int UNMARKTABLE = 3;
    private static final int UNMARKTABLES = 4;
    private static final int IDENTIFYTABLE = 5;
    private static final int IDENTIFYTABLES = 6;
    private static final int PUBLICTABLE = 7;
    private static final int PUBLICTABLES = 8;
    private Context mContext;
    private SQLiteDatabase database;
    /**
     * Kept open between statistics queries and reopened only when it is closed or points at
     * another file.
     */
    private SQLiteDatabase sqDb_public_query;
    private CPM_DatabaseHelper helper;
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
    private String PUBLIC_DB = null;
    private String DB_PATH = null;
    private String dbfile = null;

    //用来判断Uri的正确性，完成Uri匹配
    static {
        // All paths share the person model's authority, which the other models repeat. For example
        // ".../person_table/12" matches 1, ".../person_table" matches 2, and anything else gives
        // NO_MATCH, which reaches each switch's default and throws.
        MATCHER.addURI(CPM_PersonTableModel.AUTHORITY, "person_table", 2);
        MATCHER.addURI(CPM_PersonTableModel.AUTHORITY, "person_table" + "/#", 1);
        MATCHER.addURI(CPM_PersonTableModel.AUTHORITY, "unMarkCount_table", 4);
        MATCHER.addURI(CPM_PersonTableModel.AUTHORITY, "unMarkCount_table" + "/#", 3);
        MATCHER.addURI(CPM_PersonTableModel.AUTHORITY, "identifyCaller_table", 6);
        MATCHER.addURI(CPM_PersonTableModel.AUTHORITY, "identifyCaller_table" + "/#", 5);
        MATCHER.addURI(CPM_PersonTableModel.AUTHORITY, "statistics", 8);
        MATCHER.addURI(CPM_PersonTableModel.AUTHORITY, "statistics" + "/#", 7);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        database = helper.getWritableDatabase();
        int delete = 0;
        switch (MATCHER.match(uri)) {
            case PERSONTABLES: {
                delete = database.delete(CPM_PersonTableModel.TABLE_NAME, selection, selectionArgs);
                break;
            }
            case UNMARKTABLES: {
                delete = database.delete(CPM_UnMarkTableModel.TABLE_NAME, selection, selectionArgs);
                break;
            }
            case IDENTIFYTABLES: {
                delete = database.delete(CPM_IdentifyTableModel.TABLE_NAME, selection, selectionArgs);
                break;
            }
            default: {
                throw new IllegalArgumentException(new StringBuilder("Unkwon Uri:").append(uri.toString()).toString());
            }
        }
        return delete;
    }

    @Override
    public String getType(Uri uri) {
        switch (MATCHER.match(uri)) {
            case IDENTIFYTABLES:
                return "vnd.android.cursor.dir/identifyCaller_table";
            case IDENTIFYTABLE:
                return "vnd.android.cursor.item/identifyCaller_table";
            case PERSONTABLES:
                return "vnd.android.cursor.dir/person_table";
            case PERSONTABLE:
                return "vnd.android.cursor.item/person_table";
            case UNMARKTABLES:
                return "vnd.android.cursor.dir/unMarkCount_table";
            case UNMARKTABLE:
                return "vnd.android.cursor.item/unMarkCount_table";
            case PUBLICTABLES:
                return "vnd.android.cursor.dir/statistics";
            case PUBLICTABLE:
                return "vnd.android.cursor.item/statistics";
            default: {
                throw new IllegalArgumentException(new StringBuilder("Unkwon Uri:").append(uri.toString()).toString());
            }
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        database = helper.getWritableDatabase();
        long id = 0;
        switch (MATCHER.match(uri)) {
            case PERSONTABLES: {
                id = database.insert("person_table", null, values);
                if (id > 0) {
                    Uri insert = ContentUris.withAppendedId(uri, id);
                    return insert;
                }
                return null;
            }
            case UNMARKTABLES: {
                id = database.insert("unMarkCount_table", null, values);
                if (id > 0) {
                    return ContentUris.withAppendedId(uri, id);
                }
                return null;
            }
            case IDENTIFYTABLES: {
                id = database.insert("identifyCaller_table", null, values);
                if (id > 0) {
                    Uri insert = ContentUris.withAppendedId(uri, id);
                    return insert;
                }
                return null;
            }
            default: {
                throw new IllegalArgumentException(new StringBuilder("Unkwon Uri:").append(uri.toString()).toString());
            }
        }
    }

    @Override
    public boolean onCreate() {
        mContext = getContext();
        int newVersion = CPM_DB_Utils.getInstance().getNewDbVersion(mContext);
        PUBLIC_DB = newVersion + ".db";
        helper = CPM_DatabaseHelper.getInstance(mContext);
        // With data directory "/data" and a package named p, DB_PATH becomes
        // "/data/data/p/databases/".
        DB_PATH = new StringBuilder("/data")
                .append(Environment.getDataDirectory().getAbsolutePath()).append(File.separator)
                .append(CPM_DB_Utils.getInstance().getPkgName(mContext)).append("/databases/").toString();
        dbfile = DB_PATH + "" + PUBLIC_DB;
        return helper != null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        database = helper.getWritableDatabase();
        Cursor cursor = null;
        switch (MATCHER.match(uri)) {
            case PERSONTABLES: {
                cursor = database.query(CPM_PersonTableModel.TABLE_NAME, projection, selection,
                        selectionArgs, null, null, sortOrder);
                break;
            }
            case UNMARKTABLES: {
                cursor = database.query(CPM_UnMarkTableModel.TABLE_NAME, projection, selection,
                        selectionArgs, null, null, sortOrder);
                break;
            }
            case IDENTIFYTABLES: {
                cursor = database.query(CPM_IdentifyTableModel.TABLE_NAME, projection, selection,
                        selectionArgs, null, null, sortOrder);
                break;
            }
            case PUBLICTABLES: {
                // The old version is read on every query, so a later setOldDbVersion switches
                // queries to another file; for example, old version 3 gives DB_PATH + "/3.db".
                int oldVersion = CPM_DB_Utils.getInstance().getOldDbVersion(mContext);
                String pubDbPath = DB_PATH + "/" + oldVersion + ".db";
                File fileDB = new File(pubDbPath);
                CPM_DB_Utils.getInstance().i("CPM_MyDBProvider--old_version = " + oldVersion
                        + "\t pubDbfile = " + pubDbPath + "\t fileDB = " + fileDB);
                // Checking existence first keeps openOrCreateDatabase from creating an empty file
                // that has no statistics table.
                if (fileDB.exists()) {
                    // Opens the same old-version file whose existence was just checked, reusing
                    // the handle while it is open on that path.
                    if (sqDb_public_query == null || !sqDb_public_query.isOpen()
                            || !pubDbPath.equals(sqDb_public_query.getPath())) {
                        // Closes the previous handle before reopening, so that a version change,
                        // and with it a new path, leaves no extra connection open.
                        if (sqDb_public_query != null && sqDb_public_query.isOpen()) {
                            sqDb_public_query.close();
                        }
                        sqDb_public_query = SQLiteDatabase.openOrCreateDatabase(pubDbPath, null);
                    }
                    CPM_DB_Utils.getInstance().i(new StringBuilder("CPM_MyDBProvider--sqDb_public_query--")
                            .append(sqDb_public_query).toString());
                    cursor = sqDb_public_query.query(CPM_PublicTableModel.TABLE_NAME,
                            projection, selection, selectionArgs, null, null, sortOrder);
                    break;
                } else {
                    return null;
                }

            }
            default:
                throw new IllegalArgumentException(new StringBuilder("unknow uri").append(uri.toString()).toString());
        }
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {
        database = helper.getWritableDatabase();
        int update = 0;
        switch (MATCHER.match(uri)) {
            case PERSONTABLES: {
                update = database.update(CPM_PersonTableModel.TABLE_NAME, values, selection, selectionArgs);
                break;
            }
            case UNMARKTABLES: {
                update = database.update(CPM_UnMarkTableModel.TABLE_NAME, values, selection, selectionArgs);
                break;
            }
            case IDENTIFYTABLES: {
                update = database.update(CPM_IdentifyTableModel.TABLE_NAME, values, selection, selectionArgs);
                break;
            }
            default: {
                throw new IllegalArgumentException(new StringBuilder("unknow uri").append(uri.toString()).toString());
            }
        }
        return update;
    }
}
