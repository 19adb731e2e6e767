/*
 * Exposes the Config and Permissions tables through a ContentProvider under AUTHORITY. Each URI
 * maps to one of four codes: a collection code and an item code for each table. tableFromMatch
 * turns a code into a table name, and for item codes withIdSelection and withIdArgs narrow the
 * query, update or delete to the rowid taken from the URI. Insert, update and delete send change
 * notifications, and query cursors register for them. onCreate only builds the helper; the
 * database file is opened, and created or upgraded, on the first call that needs it.
 */
package com.tallalix.sc.common.db.permission;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import com.tallalix.sc.common.logs.SP_Log;

/**
 * 智能权限的配置表和权限表的 ContentProvider
 */
public class SP_SmartPermissionProvider extends ContentProvider {
    /**
     * Must equal the authority used in SP_SmartPermissionDef's content URIs, or those URIs match
     * nothing.
     */
    public static final String AUTHORITY = "com.tallalix.sc.common.db.permission.SP_SmartPermissionDataBaseHelper";
    public String TAG = "SmartPermissionProvider";
    /**
     * Starts as NO_MATCH, so an unregistered URI yields -1, which tableFromMatch maps to null.
     */
    private static UriMatcher sUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    /**
     * getType appends the table name to these prefixes, e.g.
     * "vnd.android.cursor.dir/vnd.Permissions".
     */
    public static final String SELECT_ALL = "vnd.android.cursor.dir/vnd.";
    public static final String SELECT_SINGLE = "vnd.android.cursor.item/vnd.";

    public static final int CONFIGS_CODE = 60;
    public static final int CONFIG_CODE = 61;
    public static final int PERMISSIONS_CODE = 62;
    public static final int PERMISSION_CODE = 63;

    static {
        sUriMatcher.addURI(AUTHORITY, SP_SmartPermissionDef.TABLE_COFING, CONFIGS_CODE);
        // "#" matches only a numeric path segment, which ContentUris.parseId later reads as the
        // row id.
        sUriMatcher.addURI(AUTHORITY, SP_SmartPermissionDef.TABLE_COFING + "/#", CONFIG_CODE);
        sUriMatcher.addURI(AUTHORITY, SP_SmartPermissionDef.TABLE_PERMISSION, PERMISSIONS_CODE);
        sUriMatcher.addURI(AUTHORITY, SP_SmartPermissionDef.TABLE_PERMISSION + "/#", PERMISSION_CODE);
    }

    private SQLiteOpenHelper mOpenHelper = null;
    /**
     * Reassigned at the start of every insert, update, delete and query.
     */
    private SQLiteDatabase db = null;

    private SQLiteDatabase getWritableDatabase() {
        // The helper caches its connection, so each call returns the same open database after the
        // first open.
        return mOpenHelper.getWritableDatabase();
    }

    /**
     * Both the collection code and the item code of a table return the same table name; any other
     * code, including -1, returns null and is logged.
     */
    private String tableFromMatch(int match) {
        String table;
        switch (match) {
            case CONFIGS_CODE:
            case CONFIG_CODE:
                table = SP_SmartPermissionDef.TABLE_COFING;
                break;
            case PERMISSIONS_CODE:
            case PERMISSION_CODE:
                table = SP_SmartPermissionDef.TABLE_PERMISSION;
                break;
            default:
                table = null;
                SP_Log.logD("tableFromMatch() UNKNOW code:" + match);
                break;
        }
        return table;
    }

    /**
     * For an item URI, limits the selection to the row whose row id is the URI's id segment.
     */
    private static String withIdSelection(int match, String selection) {
        if (match != CONFIG_CODE && match != PERMISSION_CODE) {
            return selection;
        }
        String idClause = "rowid=?";
        // Wrapping the caller's selection in parentheses keeps an OR inside it from escaping the
        // id limit. For example, "pn=?" becomes "rowid=? AND (pn=?)". In Permissions, _ID is
        // INTEGER PRIMARY KEY and so aliases rowid; Config uses SQLite's implicit rowid.
        return (selection == null || selection.isEmpty()) ? idClause : idClause + " AND (" + selection + ")";
    }

    /**
     * For an item URI, puts the URI's id segment in front of the selection arguments, as the value
     * of the row id clause that withIdSelection adds.
     */
    private static String[] withIdArgs(int match, Uri uri, String[] selectionArgs) {
        if (match != CONFIG_CODE && match != PERMISSION_CODE) {
            return selectionArgs;
        }
        // A null argument array counts as empty, giving a one-element array that holds only the
        // id.
        int count = selectionArgs == null ? 0 : selectionArgs.length;
        String[] args = new String[count + 1];
        // The id goes first because the rowid placeholder comes first in the selection. For
        // example, .../Permissions/5 with args {"x"} gives {"5", "x"}.
        args[0] = String.valueOf(ContentUris.parseId(uri));
        if (count > 0) {
            System.arraycopy(selectionArgs, 0, args, 1, count);
        }
        return args;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = 0;
        db = getWritableDatabase();
        int match = sUriMatcher.match(uri);
        String table = tableFromMatch(match);
        // The id segment of an item URI is applied together with selection to limit the rows.
        count = db.delete(table, withIdSelection(match, selection), withIdArgs(match, uri, selectionArgs));
        // Notifies even when no row was deleted.
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public String getType(Uri uri) {
        String type;
        int match = sUriMatcher.match(uri);
        switch (match) {
            case CONFIGS_CODE:
                type = SELECT_ALL + SP_SmartPermissionDef.TABLE_COFING;
                break;
            case CONFIG_CODE:
                type = SELECT_SINGLE + SP_SmartPermissionDef.TABLE_COFING;
                break;
            case PERMISSIONS_CODE:
                type = SELECT_ALL + SP_SmartPermissionDef.TABLE_PERMISSION;
                break;
            case PERMISSION_CODE:
                type = SELECT_SINGLE + SP_SmartPermissionDef.TABLE_PERMISSION;
                break;
            default:
                // An unmatched URI gets an empty type rather than null, and the error is logged.
                type = "";
                SP_Log.logE(TAG + "getType(Uri uri) UNKNOW uri:" + uri);
                break;
        }
        return type;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        db = getWritableDatabase();
        int match = sUriMatcher.match(uri);
        String table = tableFromMatch(match);
        long rowId = 0;
        // SQLiteDatabase.insert returns -1 on failure.
        rowId = db.insert(table, null, values);
        if (rowId > 0) {
            // For .../Permissions and a new row id of 29, this gives .../Permissions/29, and
            // observers are told about that item URI.
            Uri pUri = ContentUris.withAppendedId(uri, rowId);
            getContext().getContentResolver().notifyChange(pUri, null);
            return pUri;
        }
        // On failure nothing is notified and the caller receives null.
        SP_Log.logD("Failed to insert row into " + uri);
        return null;
    }

    @Override
    public boolean onCreate() {
        //获取帮助类对象，但不打开数据库连接
        mOpenHelper = new SP_SmartPermissionDataBaseHelper(getContext());
        // Returning true reports a successful start before the database is ever opened.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor = null;
        //取得可写数据库对象
        db = getWritableDatabase();
        //按 Uri 匹配表名
        int match = sUriMatcher.match(uri);
        String table = tableFromMatch(match);
        // No grouping or having clause is used; item URIs pass the id through the same selection
        // helpers as delete and update.
        cursor = db.query(table, projection, withIdSelection(match, selection), withIdArgs(match, uri, selectionArgs), null, null, sortOrder);
        // The notification URI is set for every cursor, so an empty result is also told about
        // later changes.
        if (cursor != null) {
            cursor.setNotificationUri(getContext().getContentResolver(), uri);
        }
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // 初始化
        int count = 0;
        //取得数据库对象
        db = getWritableDatabase();
        int match = sUriMatcher.match(uri);
        String table = tableFromMatch(match);
        // As with delete, observers of the URI are notified whether or not any row changed.
        count = db.update(table, values, withIdSelection(match, selection), withIdArgs(match, uri, selectionArgs));
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }
}
