package com.tallalix.sc.common.db.uninstall.app;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.Binder;

import com.tallalix.sc.common.logs.UI_Log;

import java.util.HashSet;

public class UI_UninstallAppProvider extends ContentProvider {
    /*
	 * Constants used by the Uri matcher to choose an action based on the
	 * pattern of the incoming URI
	 */
	// The incoming URI matches the Uninstall table URI pattern
	public static final int UNINSTALLS_CODE = 62;

	// The incoming URI matches the Uninstall table row ID URI pattern
	public static final int UNINSTALL_CODE = 63;

	// The incoming URI matches the WhiteList table URI pattern
	public static final int WHITELISTS_CODE = 64;

	// The incoming URI matches the WhiteList table row ID URI pattern
	public static final int WHITELIST_CODE = 65;

	/**
	 * A UriMatcher instance
	 */
	private static UriMatcher sUriMatcher;

	private SQLiteDatabase db;

	/*
	 * MIME type prefixes for a whole table and for a single row
	 */
	public static final String SELECT_ALL = "vnd.android.cursor.dir/vnd.";

	public static final String SELECT_SINGLE = "vnd.android.cursor.item/vnd.";


	public String TAG = "UI_UninstallAppProvider";

	/**
	 * A block that instantiates and sets static objects
	 */

	static {

		// Create and initialize URI matcher to filter whole table and specific row URIs.
		sUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
		sUriMatcher.addURI(UI_UninstallAppDef.AUTHORITY, UI_UninstallAppDef.TABLE_UNINSTALL,
				UNINSTALLS_CODE);
		sUriMatcher.addURI(UI_UninstallAppDef.AUTHORITY, UI_UninstallAppDef.TABLE_UNINSTALL + "/#",
				UNINSTALL_CODE);
		sUriMatcher.addURI(UI_UninstallAppDef.AUTHORITY, UI_UninstallAppDef.TABLE_WHITELIST,
				WHITELISTS_CODE);
		sUriMatcher.addURI(UI_UninstallAppDef.AUTHORITY, UI_UninstallAppDef.TABLE_WHITELIST + "/#",
				WHITELIST_CODE);
	}

	// new UI_UninstallAppDataBaseHelper(context)
	private SQLiteOpenHelper mOpenHelper = null;

	@Override
	public boolean onCreate() {
		UI_Log.logD(
			new StringBuilder("CleanTask_CT ").append(TAG).append(" onCreate").toString());
		mOpenHelper = new UI_UninstallAppDataBaseHelper(getContext());

		return true;
	}

	private SQLiteDatabase getWritableDatabase() {
		return mOpenHelper.getWritableDatabase();
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {

		int count = 0;

		db = getWritableDatabase();

		int uriType = sUriMatcher.match(uri);

		/*
		 * Create delete conditions from the selection columns, selection
		 * operators and selection values and deletes the data for the condition
		 */
		String whereclause = selection;

		String table = tableFromMatch(uriType);

		String whereargs[] = selectionArgs;

		count = db.delete(table, whereclause, whereargs);

		this.getContext().getContentResolver().notifyChange(uri, null);

		return count;

	}

	@Override
	public String getType(Uri uri) {
		/*
		 * Combines the table name and the filter value returns one of the
		 * required formats
		 */

		String contentType = "";

		switch (sUriMatcher.match(uri)) {
		case UNINSTALLS_CODE:
			contentType = "vnd.android.cursor.dir/vnd."
					+ UI_UninstallAppDef.TABLE_UNINSTALL;
			break;
		case UNINSTALL_CODE:
			contentType = "vnd.android.cursor.item/vnd."
					+ UI_UninstallAppDef.TABLE_UNINSTALL;
			break;
		case WHITELISTS_CODE:
			contentType = "vnd.android.cursor.dir/vnd."
					+ UI_UninstallAppDef.TABLE_WHITELIST;
			break;
		case WHITELIST_CODE:
			contentType = "vnd.android.cursor.item/vnd."
					+ UI_UninstallAppDef.TABLE_WHITELIST;
			break;
		default:
			UI_Log.logE(
				TAG + " getType(Uri uri) UNKNOW uri:" + uri);
		}

		return contentType;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {

		long rowId = 0;

		db = getWritableDatabase();

		int uritype = sUriMatcher.match(uri);

		String table = tableFromMatch(uritype);

		rowId = db.insert(table, null, values);

		if (rowId > 0) {

			Uri noteUri = ContentUris.withAppendedId(uri, rowId);

			getContext().getContentResolver().notifyChange(noteUri, null);

			return noteUri;

		}

		UI_Log.logE(
				TAG + " Failed to insert row into " + uri);
		return null;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {

		Cursor c = null;

		db = getWritableDatabase();

		int uritype = sUriMatcher.match(uri);

		String table = tableFromMatch(uritype);

		c = db.query(table, projection, selection, selectionArgs, null, null,
				sortOrder);

		if (c != null) {
			/***
			 * For a Uri with content://<Authority>/<path>/# Set a notification to the
			 * Uri passed in. Content changes to this uri will trigger the
			 * onChange method of the notifier.
			 */

			c.setNotificationUri(getContext().getContentResolver(), uri);

		}

		return c;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		long startTime = System.currentTimeMillis();
		int count = 0;

		db = getWritableDatabase();

		int uritype = sUriMatcher.match(uri);

		int myuid = android.os.Process.myUid();

		int callinguid = Binder.getCallingUid();

		UI_Log.logD(
		    new StringBuilder("update===========myuid=")
			.append(myuid)
			.append("===========callinguid=")
			.append(callinguid).toString());

		if (uri.equals(UI_UninstallAppDef.CONTENT_WHITELIST_URI)){

			// Remove duplicate package names written by other processes
			if (myuid != callinguid){
				HashSet<String> whiteList = new HashSet<String>();
				String white_packageName = (String) values.get("white_packageName");
				String[] splitNames = white_packageName.split(",");
				for (String packageName:splitNames
						) {
					whiteList.add(packageName);
				}
				String white_list_info = "";
				for (String string:whiteList
						) {
					white_list_info = white_list_info + string + ",";
				}
				boolean bol = white_list_info.contains(",");
				if (bol && white_list_info.length() > 0){
					white_list_info = white_list_info.substring(0,white_list_info.length() - 1);
				}
				values.put("white_packageName",white_list_info);
			}

		}



		String table = tableFromMatch(uritype);

		String whereclause = selection;

		String whereargs[] = selectionArgs;

		count = db.update(table, values, whereclause, whereargs);

		this.getContext().getContentResolver().notifyChange(uri, null);

		long endTime = System.currentTimeMillis();
		long diff = endTime - startTime;
		UI_Log.logD("update time = " + diff);
		return count;
	}


	private String tableFromMatch(int code) {


		String table = null;

		switch (code) {

		case UNINSTALLS_CODE:

		case UNINSTALL_CODE:

			table = UI_UninstallAppDef.TABLE_UNINSTALL;

			break;

		case WHITELISTS_CODE:

		case WHITELIST_CODE:

			table = UI_UninstallAppDef.TABLE_WHITELIST;

			break;
		default:
			UI_Log.logE(
					TAG + " tableFromMatch() UNKNOW code:" + code);
		}


		return table;

	}


}
