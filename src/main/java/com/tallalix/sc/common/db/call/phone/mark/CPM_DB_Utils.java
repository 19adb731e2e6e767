/*
 * Process-wide helper, reached through getInstance, that prefixes log messages with a fixed tag
 * and formats millisecond timestamps as date or hour-minute text. It also keeps two integer
 * database version numbers in the private preference file named by PHONENUM_SHARE. Each version
 * getter reads what its matching setter wrote and yields 0 when the key was never set, so the
 * database helper and the content provider can build file names such as "3.db" from either value.
 */
package com.tallalix.sc.common.db.call.phone.mark;

import android.content.Context;
import android.content.SharedPreferences;

import com.tallalix.sc.common.logs.CPM_Log;

import java.text.SimpleDateFormat;

public class CPM_DB_Utils {
    public final String PHONENUM_SHARE;
    public static final String HI_MARKNUMBER_STATE = "hi_marknumber_state";
    private String TAG = "CallPhoneMark";
    private String OLD_DB_VERSION_KEY = "old_version";
    private String NEW_DB_VERSION_KEY = "new_version";

    //静态内部类加载
    public static class CPM_DB_UtilsHolder {
        public static CPM_DB_Utils instance = new CPM_DB_Utils();
    }

    public static CPM_DB_Utils getInstance() {
        return CPM_DB_UtilsHolder.instance;
    }

    private CPM_DB_Utils() {
        PHONENUM_SHARE = "phonenum_shared";
    }

    public void d(String str) {
        CPM_Log.logD(TAG + ":" + str);
    }

    public void e(String str) {
        CPM_Log.logE(TAG + ":" + str);
    }

    public String getDate(long time) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(time));
    }

    /**
     * Gives the same yyyy-MM-dd text as getDate, because SimpleDateFormat.format accepts the boxed
     * Long as a millisecond Number; the device time zone decides the calendar day.
     */
    public String getFormatDate(long timestamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(Long.valueOf(timestamp));
    }

    /**
     * Yields 0 until setNewDbVersion has stored a value.
     */
    public int getNewDbVersion(Context cxt) {
        int newVersion = 0;
        SharedPreferences sp = cxt.getSharedPreferences(PHONENUM_SHARE, Context.MODE_PRIVATE);
        if (sp.contains(NEW_DB_VERSION_KEY)) {
            newVersion = sp.getInt(NEW_DB_VERSION_KEY, 0);
        }
        return newVersion;
    }

    public int getOldDbVersion(Context cxt) {
        int oldVersion = 0;
        SharedPreferences sp = cxt.getSharedPreferences(PHONENUM_SHARE, Context.MODE_PRIVATE);
        if (sp.contains(OLD_DB_VERSION_KEY)) {
            oldVersion = sp.getInt(OLD_DB_VERSION_KEY, 0);
        }
        return oldVersion;
    }

    public String getPkgName(Context cxt) {
        return cxt.getPackageName();
    }

    public long getSystemTime() {
        return System.currentTimeMillis();
    }

    public String getTime(long time) {
        return new SimpleDateFormat("HH:mm").format(new java.util.Date(time));
    }

    /**
     * Logs at debug level, exactly like d.
     */
    public void i(String str) {
        CPM_Log.logD(TAG + ":" + str);
    }

    /**
     * apply updates the in-memory preferences at once and writes to disk in the background, so a
     * following getNewDbVersion in this process already sees the new value.
     */
    public void setNewDbVersion(int version, Context cxt) {
        SharedPreferences sp = cxt.getSharedPreferences(PHONENUM_SHARE, Context.MODE_PRIVATE);
        SharedPreferences.Editor e = sp.edit();
        e.putInt(NEW_DB_VERSION_KEY, version);
        e.apply();
    }

    public void setOldDbVersion(int version, Context cxt) {
        SharedPreferences sp = cxt.getSharedPreferences(PHONENUM_SHARE, Context.MODE_PRIVATE);
        SharedPreferences.Editor e = sp.edit();
        e.putInt(OLD_DB_VERSION_KEY, version);
        e.apply();
    }

}
