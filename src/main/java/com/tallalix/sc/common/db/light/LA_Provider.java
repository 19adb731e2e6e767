/*
 * Serves the history table through a content provider. Each call maps its URI to a table through a
 * static matcher, runs the matching SQLite operation on a writable database from the helper, and
 * notifies the content resolver of the change. The whole-table URI and the single-row URI both
 * resolve to the same table. The selection and its arguments pass through unchanged, and the id
 * segment of a single-row URI is not applied to them. onCreate must run before any other call,
 * because it creates the helper.
 */
package com.tallalix.sc.common.db.light;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import com.tallalix.sc.common.logs.L_Log;

public class LA_Provider extends ContentProvider {
	// uri matcher

	public static final String SELECT_ALL = "vnd.android.cursor.dir/vnd.";
	/**
	 * getType appends the table name to these prefixes, giving the dir type for the whole table
	 * and the item type for one row.
	 */
	public static final String SELECT_SINGLE = "vnd.android.cursor.item/vnd.";

	/**
	 * sUriMatcher returns these codes, and both tableFromMatch and getType switch on them. A new
	 * URI therefore needs a code here, an addURI line and a case in both switches.
	 */
	public static final int HISTORYS_CODE = 64;
	public static final int HISTORY_CODE = 65;

	private static UriMatcher sUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
	static {
		sUriMatcher.addURI(LA_AssociationDef.AUTHORITY, LA_AssociationDef.LA_HISTORY_TABLE, HISTORYS_CODE);
		// The # wildcard matches one numeric path segment, so HISTORY/12 yields HISTORY_CODE while
		// HISTORY/abc yields no match.
		sUriMatcher.addURI(LA_AssociationDef.AUTHORITY, LA_AssociationDef.LA_HISTORY_TABLE + "/#", HISTORY_CODE);
	}

	private SQLiteOpenHelper mOpenHelper = null;
	/**
	 * Reassigned at the start of every operation, so no call relies on a value left by an earlier
	 * one.
	 */
	private SQLiteDatabase db = null;

	private SQLiteDatabase getWritableDatabase() {
		return mOpenHelper.getWritableDatabase();
	}

	/**
	 * Returns null after logging when the code is unknown; every caller passes the result straight
	 * to SQLite.
	 */
	private String tableFromMatch(int match) {
		String table = null;
		switch (match) {
		case HISTORY_CODE:
		case HISTORYS_CODE:
			table = LA_AssociationDef.LA_HISTORY_TABLE;
			break;
		default:
			L_Log.logE(" tableFromMatch() UNKNOW code:" + match);
			break;
		}
		return table;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		db = getWritableDatabase();
		int match = sUriMatcher.match(uri);
		String table = tableFromMatch(match);
		// The value returned is the number of rows deleted, whatever the variable is called.
		int rowId = db.delete(table, selection, selectionArgs);
		// Notifying with the request URI reaches cursors that query registered on that same URI.
		getContext().getContentResolver().notifyChange(uri, null);
		return rowId;
	}

	@Override
	public String getType(Uri uri) {
		String type = "";
		switch (sUriMatcher.match(uri)) {
		case HISTORYS_CODE:
			type = SELECT_ALL + LA_AssociationDef.LA_HISTORY_TABLE;
			break;
		case HISTORY_CODE:
			type = SELECT_SINGLE + LA_AssociationDef.LA_HISTORY_TABLE;
			break;
		// An unmatched URI yields the empty string rather than null.
		default:
			L_Log.logE(" getType(Uri uri) UNKNOW uri:" + uri);
			break;
		}
		return type;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		db = getWritableDatabase();
		int match = sUriMatcher.match(uri);
		String table = tableFromMatch(match);
		long rowId = db.insert(table, null, values);
		// SQLiteDatabase.insert returns -1 on failure, and autoincrement ids start at 1, so any
		// positive value means a row was stored.
		if (rowId > 0) {
			// For row 5 this appends /5 to the request URI. The notification then goes out on that
			// row URI, not on the table URI.
			Uri rowUri = ContentUris.withAppendedId(uri, rowId);
			getContext().getContentResolver().notifyChange(rowUri, null);
			return rowUri;
		}
		L_Log.logE(" Failed to insert row into " + uri);
		return null;
	}

	@Override
	public boolean onCreate() {
		L_Log.logII(" LA_Provider onCreate");
		mOpenHelper = new LA_DBHelper(getContext());
		// Returning true reports a successful load. The database file is only opened when the
		// first operation calls getWritableDatabase.
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		db = getWritableDatabase();
		int match = sUriMatcher.match(uri);
		String table = tableFromMatch(match);
		Cursor c = db.query(table, projection, selection, selectionArgs, null, null, sortOrder);
		if (c != null) {
			// Ties the cursor to the request URI, so a later notifyChange on that URI from delete
			// or update marks it for refresh.
			c.setNotificationUri(getContext().getContentResolver(), uri);
		}
		return c;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		// The elapsed milliseconds are logged at error level after the notification has been sent.
		long startTime = System.currentTimeMillis();
		db = getWritableDatabase();
		int match = sUriMatcher.match(uri);
		String table = tableFromMatch(match);
		int rowId = db.update(table, values, selection, selectionArgs);
		getContext().getContentResolver().notifyChange(uri, null);
		L_Log.logE("update time = " + (System.currentTimeMillis() - startTime));
		return rowId;
	}
}
