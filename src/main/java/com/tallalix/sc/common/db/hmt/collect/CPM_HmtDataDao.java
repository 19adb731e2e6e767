/*
 * Stores and reads back phone numbers in the collect table through a lazily filled singleton.
 * Numbers are normalized by getFilterNumber before lookup and insert, and an insert is skipped
 * when the number already exists. Each method opens its own database handle and closes it in
 * finally. Exceptions are logged and turned into a default result of false, null or 0, so none is
 * thrown.
 */
package com.tallalix.sc.common.db.hmt.collect;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.tallalix.sc.common.logs.CPM_Log;

import java.util.ArrayList;
import java.util.List;

public class CPM_HmtDataDao {

	private String TAG = "CallPhoneMark";

	/**
	 * Prefixes stripped by getFilterNumber, tested in this order.
	 */
	private final String Filter_START = "+86";
	private final String Filter_START_1 = "+";
	private final String Filter_START_2 = "17951";

	private void Logi(String mes) {
		CPM_Log.logD(TAG + ":" + mes);
	}

	private Context mCtx;
	private CPM_HmtCollectDBOpenHelper helper;

	private CPM_HmtDataDao() {
	}

	public static class CPM_HmtDataDaoHolder {
		private static CPM_HmtDataDao dao = new CPM_HmtDataDao();
	}

	/**
	 * The first call's application context is kept for the life of the process. Later calls reuse
	 * the stored context and helper, whatever context they pass.
	 */
	public static CPM_HmtDataDao getInstance(Context mCtx) {
		if (null == CPM_HmtDataDaoHolder.dao.mCtx) {
			CPM_HmtDataDaoHolder.dao.mCtx = mCtx.getApplicationContext();
		}

		if (null == CPM_HmtDataDaoHolder.dao.helper) {
			CPM_HmtDataDaoHolder.dao.helper = new CPM_HmtCollectDBOpenHelper(
					mCtx.getApplicationContext());
		}

		return CPM_HmtDataDaoHolder.dao;
	}

	/**
	 * True when at least one row matches num after normalization; an error or an unopened database
	 * yields false.
	 */
	private boolean queryNum(String num) {

		boolean isExist = false;
		SQLiteDatabase db = null;
		Cursor c = null;
		try {

			num = getFilterNumber(num);
			db = helper.getReadableDatabase();

			if (db.isOpen()) {

				String[] selectionArgs = new String[] { num };

				String sqlNumber = CPM_HmtUtils.PHONENUM + "=?";

				String[] columns = { CPM_HmtUtils.PHONENUM };

				c = db.query(CPM_HmtUtils.TABLE, columns, sqlNumber,
						selectionArgs, null, null, null);

				if (c != null && c.moveToFirst()) {
					isExist = true;
				}
			}

		} catch (Exception e) {
			CPM_Log.logD(TAG + ":queryNum-->err :" + e.toString());

		} finally {
			if (c != null && !c.isClosed()) {
				c.close();
			}
			if (null != db && db.isOpen()) {
				db.close();
			}
		}
		return isExist;

	}

	/**
	 * Only the first matching rule applies: "+86123" gives "123", "+123" gives "123", and
	 * "17951123" gives "123", while "17951" alone stays unchanged. Spaces are removed only when no
	 * prefix matched, so "12 34" becomes "1234". A null argument throws NullPointerException.
	 */
	public String getFilterNumber(String strNum) {

		if (strNum.startsWith(Filter_START)) {
			return strNum.substring(3);
		} else if (strNum.startsWith(Filter_START_1)) {
			return strNum.substring(1);
		} else if (strNum.startsWith(Filter_START_2) && strNum.length() > 5) {
			return strNum.substring(5);
		} else if (strNum.contains(" ")) {
			strNum = strNum.replace(" ", "");
		}

		return strNum;
	}

	public boolean insertNum(String num, String type, int times) {

		boolean successed = false;
		SQLiteDatabase db = null;
		try {
			String tel = getFilterNumber(num);

			// Duplicates are checked first; when the number exists nothing is written and false is
			// returned.
			boolean isExist = queryNum(tel);

			db = helper.getWritableDatabase();

			Logi("insertNum->isExist = " + isExist + "\t num=" + tel + "\t type=" + type + "\t times=" + times);
			if (db.isOpen() && !isExist) {
				ContentValues values = new ContentValues();
				values.put(CPM_HmtUtils.PHONENUM, tel);
				values.put(CPM_HmtUtils.TYPE, type);
				// Counts below 1 are stored as 1, so 0 or -3 becomes 1.
				if(times < 1) {
					times = 1;
				}
				values.put(CPM_HmtUtils.TIMES,times);
				Logi("insertNum->values=" + values);

				long re = db.insert(CPM_HmtUtils.TABLE, null, values);
				// insert returns the new row id, or -1 on failure, so only a positive id counts as
				// success.
				if (re > 0) {
					successed = true;
				}

				Logi("insertNum->values=" + values + "\t re=" + re);

			}
		} catch (Exception e) {
			CPM_Log.logD(TAG + ":insertNum-->err:" + e.toString());

		} finally {
			if (null != db && db.isOpen()) {
				db.close();
			}
		}

		return successed;

	}

	/**
	 * Returns every stored row, unfiltered, as CPM_HmtUtils records with number, type and count
	 * set; the id is not read. The result is null, not an empty list, when the table is empty or
	 * the query fails.
	 */
	public List<CPM_HmtUtils> getListJson() {
		List<CPM_HmtUtils> dataList = null;
		SQLiteDatabase db = null;
		Cursor c = null;

		try {

			db = helper.getReadableDatabase();

			dataList = null;
			if (db.isOpen()) {
				//TODO 此处不过滤 未知号码
				String[] columns = { CPM_HmtUtils.PHONENUM,
                        CPM_HmtUtils.TYPE,
                        CPM_HmtUtils.TIMES};

				c = db.query(CPM_HmtUtils.TABLE, columns, null, null, null,
						null, null);

				if (c != null && c.moveToFirst()) {

					c.getCount();

					dataList = new ArrayList<CPM_HmtUtils>();

					c.moveToFirst();
					while (!c.isAfterLast()) {
						CPM_HmtUtils mHmtUtils = new CPM_HmtUtils();
						String num = c.getString(c
								.getColumnIndex(CPM_HmtUtils.PHONENUM));
						String type = c.getString(c
								.getColumnIndex(CPM_HmtUtils.TYPE));
						int times = c.getInt(c
								.getColumnIndex(CPM_HmtUtils.TIMES));
						mHmtUtils.setPhoneNum(num);
						mHmtUtils.setType(type);
						mHmtUtils.setTimes(times);

						dataList.add(mHmtUtils);
						c.moveToNext();
					}
				}

			}

		} catch (Exception e) {
			CPM_Log.logD(TAG + ":getListJson-->err:" + e.toString());

		} finally {

			if (c != null && !c.isClosed()) {
				c.close();
			}

			if (null != db && db.isOpen()) {
				db.close();
			}

		}
		Logi("insertNum->dataList=" + dataList);
		return dataList;
	}

	/**
	 * Removes all rows and returns how many were deleted, or 0 on error or when the table is
	 * empty.
	 */
	public int deleteData() {
		int deleteNum = 0;
		SQLiteDatabase db = null;
		try {

			db = helper.getWritableDatabase();

			if (db.isOpen()) {
				deleteNum = db.delete(CPM_HmtUtils.TABLE, null, null);
			}

		} catch (Exception e) {
			CPM_Log.logD(TAG + ":deleteData-->err:" + e.toString());

		} finally {

			if (null != db && db.isOpen()) {
				db.close();
			}
		}
		return deleteNum;

	}

}
