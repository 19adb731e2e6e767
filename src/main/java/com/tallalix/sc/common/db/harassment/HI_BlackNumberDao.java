/*
 * Reads and writes the blacklist and harassment-log tables through HI_BlackNumberDBOpenHelper,
 * opening and closing a database handle inside each call. Every blacklist insert, lookup, update
 * and delete first passes the number through HI_BlackNumberUtil.getFilterNumber, so numbers that
 * reduce to the same value match the same row. After each blacklist change (add, delete, update),
 * the whole table is copied into a multi-process SharedPreferences string set, so readers of those
 * preferences get a snapshot without touching the database. Harassment entries are stored with the
 * number as given and are read back newest first.
 */
package com.tallalix.sc.common.db.harassment;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.TextUtils;

import com.tallalix.sc.common.logs.HI_Log;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 黑名单的数据操作类.
 *
 */
public class HI_BlackNumberDao {

	/**
	 * Shared by every method; each call gets its own handle from it and closes that handle before
	 * returning.
	 */
	private HI_BlackNumberDBOpenHelper helper;
    private Context mCtx = null;
    /**
     * With MODE_MULTI_PROCESS, a process that calls getSharedPreferences reloads the file, so it
     * sees the set written by writeBlackListToSharedPreferences.
     */
    private final int HI_MODE = Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS;
    private final String HI_PREFER_FILE_NAME = "HI_BLACK_LIST";
    private final String HI_BLACK_LIST_CALL_KEY = "black_list_call";
	public HI_BlackNumberDao(Context context) {
		helper = new HI_BlackNumberDBOpenHelper(context);
        mCtx = context;
	}

    /**
     * Rebuilds the mirrored set from findAll, which opens its own handle, so callers run it after
     * their write has finished. Each number is passed through Uri.decode, and the HashSet drops
     * duplicates. An empty table removes the key instead of storing an empty set.
     */
    private void writeBlackListToSharedPreferences() {
        List<String> blackList = findAll();
        SharedPreferences blackListSp = mCtx.getSharedPreferences(HI_PREFER_FILE_NAME, HI_MODE);
        if (blackList != null && blackList.size() > 0) {
            Set<String> blackListSet = new HashSet<>();
            for(String number: blackList) {
                blackListSet.add(Uri.decode(number));
            }
            blackListSp.edit().remove(HI_BLACK_LIST_CALL_KEY).apply();
            blackListSp.edit().putStringSet(HI_BLACK_LIST_CALL_KEY, blackListSet).apply();
        } else {
            blackListSp.edit().remove(HI_BLACK_LIST_CALL_KEY).apply();
        }
    }
	
	/**
	 * 添加号码到黑名单
	 * @param number
	 * @param mode
	 * @return true : 如果添加号码到黑名单成功.
	 * 		   false: 如果添加号码失败.
	 *
	 */
	public boolean add(String number, String mode){
		// filterNumber is the value that gets stored; find applies the same filter itself, so it
		// is given the raw number.
		String filterNumber = HI_BlackNumberUtil.getFilterNumber(number);

		// Duplicates are refused: if a row already exists, this returns false without writing.
		boolean result = find(number);
		if(result){
			// 这个号码记录存在了.
			return false;
		}else{
			SQLiteDatabase db = helper.getWritableDatabase();
			if (db.isOpen()) {
                // mode arrives as a String and is bound into an integer column; SQLite type
                // affinity stores a numeric string such as "1" as the integer 1.
                db.execSQL("insert into blacknumber (number,mode) values (?,?)",
                        new Object[]{filterNumber, mode});
                db.close();
            }
            writeBlackListToSharedPreferences();

            // The result is a fresh read, so it is true only if the row can now be found; it stays
            // false if the database was not open.
            result = find(number);
		}		
		
		return result;
	}

    /**
     * Returns the new row id from SQLiteDatabase.insert. Returns -1 when the insert fails, when
     * the database is not open, or when an exception is caught and logged. The number is stored
     * unfiltered.
     */
    public long addharassment(String number, long time){
        long result = -1;
        SQLiteDatabase db = null;
        try {
            db = helper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(HI_HarassmentNumber.NUMBER, number);
            values.put(HI_HarassmentNumber.TIME, time);
            HI_Log.logI("HI_BlackNumberDao-->addharassment-->valuse==" + values + "---db.isOpen==" + db.isOpen());
            if (db.isOpen()) {
                result = db.insert(HI_HarassmentNumber.TABLE_HARASSMENT_NUMBER,
                        null, values);
            }
        } catch (Exception e) {
            HI_Log.logE("----HI_BlackNumberDao-->addharassment-->exception:" + e.toString());
        } finally {
            if (db != null && db.isOpen()) {
                db.close();
            }
        }
        return result;
    }
	
	/**
	 * 根据电话号码将号码从数据库中删除. 
	 * @param number 要删除的电话号码
	 *
	 */
	public void delete(String number){
        SQLiteDatabase db = null;
        try {
            // Deletes every row whose stored number equals the filtered form, so all duplicates of
            // one number are removed together.
            number = HI_BlackNumberUtil.getFilterNumber(number);
            db = helper.getWritableDatabase();
            if (db.isOpen()) {
                db.execSQL("delete from blacknumber where number=?", new Object[]{number});
            }
            // The mirror is refreshed even when the database was not open; an exception thrown
            // earlier skips it.
            writeBlackListToSharedPreferences();
        } catch(Exception e) {
            HI_Log.logE("HI_BlackNumberDao->delete err" + e.toString());
        } finally {
            if (db != null && db.isOpen()) {
                db.close();
            }
        }
	}
	
	/**
	 * 将电话号码查询. 
	 * @param number
     * @return true: 如果查询到电话号码, false: 如果没有查询到电话号码
	 *
	 */
    public boolean find(String number) {
        // True when at least one row matches the filtered number.
        boolean result = false;
        number = HI_BlackNumberUtil.getFilterNumber(number);

        SQLiteDatabase db = helper.getReadableDatabase();
        if (db.isOpen()) {
            Cursor cursor = db.rawQuery(
                    "select * from blacknumber where number =?",
                    new String[] { number });
            if (cursor.moveToFirst()) {
                result = true;
            }
            cursor.close();
            db.close();
        }
        return result;
    }

    /**
     * 获取所有黑名单列表
     * @return 黑名单列表
     */
    public synchronized List<String> findAll() {
        // Synchronized only on this DAO instance. Numbers come back as stored, already filtered,
        // in query order. The list is empty when the table is empty or the database is not open.
        ArrayList<String> blackList = new ArrayList<>();
        SQLiteDatabase db = helper.getReadableDatabase();
        if (db.isOpen()) {
            Cursor cursor = db.rawQuery("select number,mode from blacknumber", null);
            while(cursor.moveToNext()) {
                blackList.add(cursor.getString(0));
            }
            cursor.close();
            db.close();
        }
        return blackList;
    }
	
	/**
	 * 获取电话号码拦截的模式.
	 * @param number
     * @return 拦截号码的模式, 没有找到时为 -1
	 *
	 */
    public int findNumberMode(String number){
        // -1 doubles as the not-found value, so it cannot also serve as a real mode; with
        // duplicate rows, the first row's mode is returned.
        int result = -1;
        number = HI_BlackNumberUtil.getFilterNumber(number);

        SQLiteDatabase db = helper.getReadableDatabase();
        if (db.isOpen()) {
            Cursor cursor = db.rawQuery(
                    "select mode from blacknumber where number =?",
                    new String[]{number});
            if (cursor.moveToFirst()) {
                result = cursor.getInt(0);
            }
            cursor.close();
            db.close();
        }

        return result;
    }
	
	/**
	 * Fills only the number and time of each HI_HarassmentNumber, ordered by time descending so
	 * the newest entry comes first. Any exception is logged, and the rows read up to that point
	 * are returned.
	 */
	public List<HI_HarassmentNumber> getAllHarassment(){
		List<HI_HarassmentNumber> list = new ArrayList<HI_HarassmentNumber>();
		SQLiteDatabase db = null;
		Cursor cursor = null;
		try {
			db = helper.getReadableDatabase();
			HI_Log.logI("HI_BlackNumberDao-->getAllHarassment-->" + "db.isOpen = " + db.isOpen());

			if(db.isOpen()){
				cursor = db.query(HI_HarassmentNumber.TABLE_HARASSMENT_NUMBER, 
						new String[]{HI_HarassmentNumber.NUMBER,HI_HarassmentNumber.TIME}, 
						null, 
						null, 
						null, 
						null, 
						HI_HarassmentNumber.TIME+" DESC");
				if(cursor != null){
					while(cursor.moveToNext()){
						HI_HarassmentNumber item = new HI_HarassmentNumber();
						item.setNumber(cursor.getString(cursor.getColumnIndex(HI_HarassmentNumber.NUMBER)));
						item.setTime(cursor.getLong(cursor.getColumnIndex(HI_HarassmentNumber.TIME)));
						list.add(item);
					}
					HI_Log.logI("HI_BlackNumberDao-->getAllHarassment-->" + "list==" + list);
				}
			}
		} catch (Exception e) {
			HI_Log.logE("HI_BlackNumberDao-->getAllHarassment-->" + "exception :" + e.toString());
		}finally{
			if(cursor != null && !cursor.isClosed()){
				cursor.close();
			}
			
			if(db!= null && db.isOpen()){
				db.close();
			}
		}
		
		return list;
	}
	
	/**
     * 删除表中所有数据
	 */
	public int removeAllHarassment(){
		// Stays -1 when nothing ran, either because the database was not open or because an
		// exception was caught; otherwise it holds the count returned by delete.
		int count = -1;
		try {
			SQLiteDatabase db = helper.getWritableDatabase();
			if(db.isOpen()){
				count = db.delete(HI_HarassmentNumber.TABLE_HARASSMENT_NUMBER, null, null);
				db.close();
			}
		} catch (Exception e) {
			HI_Log.logE("Dao-remove-err:"+e.toString());
		}
		
		return count;
	}
	
	/**
	 * 更新电话号码, 包括号码以及拦截的模式. 
	 * 
	 * @param oldnumer 源电话号码 
	 * @param newnumer 需要更新的新电话号码
	 * @param newmode 需要更新的模式
	 *
	 */
    public void update(String oldnumer, String newnumer, String newmode) {
        // Every row matching the filtered old number gets the new mode. With an empty newnumer,
        // the filtered old number is written back, so only the mode changes; a non-empty newnumer
        // is filtered before it is stored.
        String filterNumber = HI_BlackNumberUtil.getFilterNumber(oldnumer);

        SQLiteDatabase db = helper.getWritableDatabase();
        if (db.isOpen()) {
            db.execSQL("update blacknumber set number=?, mode=? where number=?",
                    new Object[]{!TextUtils.isEmpty(newnumer) ? HI_BlackNumberUtil.getFilterNumber(newnumer) : filterNumber,
                            newmode, filterNumber});
            db.close();
        }
        writeBlackListToSharedPreferences();
    }
	
	/**
	 * 添加号码到黑名单
	 * @param number
	 * @return true : 如果添加号码到黑名单成功.  false: 如果添加号码失败.
	 *
	 */
	public boolean add(String number){
        // Same steps as add(number, mode), with the mode fixed at 0.
        number = HI_BlackNumberUtil.getFilterNumber(number);

        boolean result = find(number);
        if (result) {
            // 这个号码记录存在了.
            return false;
        } else {
            SQLiteDatabase db = helper.getWritableDatabase();
            if (db.isOpen()) {
                db.execSQL("insert into blacknumber (number,mode) values (?,?)",
                        new Object[]{number, 0});
                db.close();
            }
            writeBlackListToSharedPreferences();

            result = find(number);
        }
		
		return result;
	}
}
