/*
 * Names the SQLite database, its one history table, that table's columns and the content URI that
 * reaches it. The helper builds the schema from these constants and the provider builds its URIs
 * from them, so a change here changes both together.
 */
package com.tallalix.sc.common.db.light;

import android.net.Uri;

public class LA_AssociationDef {
	public static String LA_DB_NAME = "LAUTO";
	/**
	 * Raising this value makes the helper's onUpgrade drop and recreate the history table, which
	 * discards its stored rows.
	 */
	public static final int LA_DB_VERSION = 1;
	public static final String AUTHORITY = "com.tallalix.sc.common.db.light";
	public static String LA_HISTORY_TABLE = "HISTORY";

	public static String LA_H_ID = "h_id";
	public static String LA_H_DATE = "h_date";
	public static String LA_H_ICON = "h_icon";
	public static String LA_H_PACKNAME = "h_packgname";
	public static String LA_H_CPACKNAME = "h_cpackgname";
	public static String LA_H_APPNAME = "h_appname";
	public static String LA_H_STATE = "h_state";
	public static String LA_H_START = "h_start";
	public static String LA_H_TIME = "h_time";
	public static String LA_H_STOP = "h_stop";
	/**
	 * Built from the authority followed by the table name; the provider matches this exact path as
	 * the whole-table URI and the same path plus a numeric segment as the single-row URI.
	 */
	public static final Uri CONTENT_HISTORY_URI = Uri.parse("content://" + AUTHORITY + "/" + LA_HISTORY_TABLE);
}
