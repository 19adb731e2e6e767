/*
 * Opens the history database under the shared name and version. It creates the history table on
 * first use and rebuilds it from scratch when the version rises. The provider creates one of these
 * in its onCreate and takes every writable handle from it.
 */
package com.tallalix.sc.common.db.light;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class LA_DBHelper extends SQLiteOpenHelper {

	public LA_DBHelper(Context context) {
		super(context, LA_AssociationDef.LA_DB_NAME, null, LA_AssociationDef.LA_DB_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Column types come straight from this string; under SQLite's type rules varchar gets text
		// affinity and long gets numeric affinity. The autoincrement id gives each inserted row a
		// positive id, which the provider's insert checks.
		db.execSQL(" CREATE TABLE IF NOT EXISTS " + LA_AssociationDef.LA_HISTORY_TABLE + " ( "
				+ LA_AssociationDef.LA_H_ID + " integer primary key autoincrement , " + LA_AssociationDef.LA_H_DATE
				+ " varchar , " + LA_AssociationDef.LA_H_ICON + " blob , " + LA_AssociationDef.LA_H_PACKNAME
				+ " varchar , " + LA_AssociationDef.LA_H_CPACKNAME + " varchar , " + LA_AssociationDef.LA_H_APPNAME
				+ " varchar , " + LA_AssociationDef.LA_H_STATE + " integer , " + LA_AssociationDef.LA_H_START
				+ " integer , " + LA_AssociationDef.LA_H_TIME + " long , " + LA_AssociationDef.LA_H_STOP + " integer );");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Dropping first throws away every stored history row; onCreate then rebuilds the table
		// empty with the current schema.
		db.execSQL("DROP TABLE IF EXISTS " + LA_AssociationDef.LA_HISTORY_TABLE);
		onCreate(db);
	}
}
