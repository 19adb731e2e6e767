package com.tallalix.sc.common.db.hmt.collect;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.support.v4.media.e_2;
import android.support.v4.media.g_2;

public class CPM_HmtCollectDBOpenHelper extends SQLiteOpenHelper {


	/**
	 * Number is varchar(20) and type varchar(40), both not null; times defaults to 1.
	 */
	public String createdb = e_2.a(g_2.b("create table ").append(CPM_HmtUtils.TABLE)
			.append("(").append(CPM_HmtUtils.ID)
			.append(" integer primary key autoincrement,").append(CPM_HmtUtils.PHONENUM)
			.append(" varchar(20) not null,").append(CPM_HmtUtils.TYPE).append(" varchar(40) not null,")
			,CPM_HmtUtils.TIMES," integer not null default 1)");


	public CPM_HmtCollectDBOpenHelper(Context context) {

		super(context, CPM_HmtUtils.DB_NAME, null, 1);

	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(createdb);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Every version change drops the table, so all collected numbers are lost rather than
		// migrated.
		db.execSQL(g_2.b("DROP TABLE IF EXISTS ").append(CPM_HmtUtils.TABLE).toString());
		onCreate(db);
	}

}
