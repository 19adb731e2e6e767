/*
 * Creates the SQLite database, at schema version 1, that holds one table of phone numbers, each
 * with a type label and a count defaulting to 1. The table and column names come from
 * CPM_HmtUtils.
 */
package com.tallalix.sc.common.db.hmt.collect;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class CPM_HmtCollectDBOpenHelper extends SQLiteOpenHelper {


	public String createdb = new StringBuilder("create table ").append(CPM_HmtUtils.TABLE)
			.append("(").append(CPM_HmtUtils.ID)
			.append(" integer primary key autoincrement,").append(CPM_HmtUtils.PHONENUM)
			.append(" varchar(20) not null,").append(CPM_HmtUtils.TYPE).append(" varchar(40) not null,")
			.append(CPM_HmtUtils.TIMES).append(" integer not null default 1)").toString();


	public CPM_HmtCollectDBOpenHelper(Context context) {

		super(context, CPM_HmtUtils.DB_NAME, null, 1);

	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(createdb);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Any version change discards every stored row before the table is rebuilt empty.
		db.execSQL(new StringBuilder("DROP TABLE IF EXISTS ").append(CPM_HmtUtils.TABLE).toString());
		onCreate(db);
	}

}
