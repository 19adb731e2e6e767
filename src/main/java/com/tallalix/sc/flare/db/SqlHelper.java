/*
 * Reads and writes access records, a package whitelist and a retention setting through content
 * URIs, using the shared application context. Each record reader builds a complete SQL SELECT
 * string and passes it as the selection, with "rawQuery" as the sort order. It then hands the
 * cursor to getFlareRecordBeans, which maps whatever columns are present into beans and closes the
 * cursor. Whitelist seeding runs on a background pool and inserts a package only when a lookup
 * finds no row for it. getMaxRecordDay and setMaxRecordDay read and write the same
 * appops_record_max_days column.
 */
package com.tallalix.sc.flare.db;

import android.app.AlarmManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.tallalix.sc.common.utils.C_C_Util;
import com.tallalix.sc.common.utils.CommonApplication;
import com.tallalix.sc.common.utils.CommonSharedP;
import com.tallalix.sc.common.utils.CommonThreadPool;
import com.tallalix.sc.flare.bean.FlareConfig;
import com.tallalix.sc.flare.bean.FlareRecordBean;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance state: every member is static, and each call fetches the context and resolver
 * anew.
 */
public class SqlHelper {
    /**
     * All four URIs point at the com.tallalix.manager.appops provider. AUTHORITY in Config names a
     * different provider and is not used here.
     */
    public static Uri FLARE_RECORD_URI = Uri.parse("content://com.tallalix.manager.appops/record");
    /**
     * Both whitelist seeders query this URI with the selection "pkgName=?" and insert
     * single-column pkgName rows into it.
     */
    public static Uri FLARE_WHITElIST_URI = Uri.parse("content://com.tallalix.manager.appops/white_list");
    public static Uri FLARE_POLICY_URI = Uri.parse("content://com.tallalix.manager.appops/policy");
    public static Uri FLARE_RECORD_MAX_DAY_URI = Uri.parse("content://com.tallalix.manager.appops/record_max_days");

    /**
     * Null selection and arguments ask the provider to delete every row under FLARE_RECORD_URI.
     */
    public static void delAllRecords() {
        Context context = CommonApplication.getContext();

        ContentResolver contentResolver = context.getContentResolver();
        contentResolver.delete(FLARE_RECORD_URI, null, null);
    }

    /**
     * Returns up to 5000 grouped rows with no time bound, or an empty list when the provider
     * returns no cursor.
     */
    public static List<FlareRecordBean> getAll() {
        Context context = CommonApplication.getContext();

        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = contentResolver.query(FLARE_RECORD_URI,
                null, getAllSql(), null, "rawQuery");

        return getFlareRecordBeans(cursor);
    }

    public static List<FlareRecordBean> getAllBySelectType(int selectionType, int pastDays) {
        Context context = CommonApplication.getContext();

        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = contentResolver.query(FLARE_RECORD_URI,
                null, getAllBySelectTypeSql(selectionType, pastDays), null, "rawQuery");

        return getFlareRecordBeans(cursor);
    }

    /**
     * Picks a type filter by selectionType, then always adds a lower time bound of pastDays whole
     * days before now. Example: selectionType 3 with pastDays 7 yields "WHERE (type = 8 or type =
     * 5 or type = 6) and time > now-604800000". selectionType 0, or any value outside 0 to 4,
     * drops the type filter and yields "where time > ...". Rows are summed per package, type and
     * local minute.
     */
    public static String getAllBySelectTypeSql(int selectionType, int pastDays) {
        String where = "WHERE type = 1";
        String where2;
        switch (selectionType) {
            case 0:
                where = "";
                break;
            case 1:
            case 2:
                break;
            case 3:
                // In parentheses, so the time bound appended below applies to all three types.
                where = "WHERE (type = 8 or type = 5 or type = 6)";
                break;
            // Besides type 1 and the three types case 3 includes, this also excludes type 7, so
            // types 0, 2, 3, 4 and 9 to 13 remain.
            case 4:
                where = "WHERE type <> 1 and type <> 8 and type <> 5 and type <> 7 and type <> 6";
                break;
            default:
                where = "";
                break;
        }
        // An empty filter needs its own WHERE keyword, while a non-empty one is joined with and.
        if (where.isEmpty()) {
            StringBuilder sb = new StringBuilder(where).append("where time > ");
            // The L suffix makes the product long, so a large pastDays cannot overflow int. A
            // pastDays of 0 keeps only rows newer than this moment, and a negative value puts the
            // bound in the future.
            sb.append(System.currentTimeMillis() - (pastDays * 86400000L));
            where2 = sb.toString();
        } else {
            StringBuilder sb2 = new StringBuilder(where).append(" and time > ");
            sb2.append(System.currentTimeMillis() - (pastDays * 86400000L));
            where2 = sb2.toString();
        }
        // time2 formats the millisecond time as local month-day hour:minute. Grouping on it merges
        // rows of the same package and type within one minute, sum(count) totals them, and rows
        // come out newest first.
        return "SELECT pkgName,time,type, allowed,background, sum(count) AS count, strftime('%m-%d %H:%M',time/1000, 'unixepoch', 'localtime') As time2 FROM record "
                + where2
                + " GROUP BY pkgName, type, time2 ORDER BY time DESC ";
    }

    /**
     * A null cursor gives an empty list. Column indexes are looked up once, and a column absent
     * from the result stays -1 and leaves that field at its default.
     */
    private static List<FlareRecordBean> getFlareRecordBeans(Cursor cursor) {
        List<FlareRecordBean> list = new ArrayList<>();
        if (cursor != null) {
            int timeIndex = cursor.getColumnIndex("time");
            int nameIndex = cursor.getColumnIndex("pkgName");
            int typeIndex = cursor.getColumnIndex("type");
            int countIndex = cursor.getColumnIndex("count");
            int allowedIndex = cursor.getColumnIndex("allowed");
            int backgroundIndex = cursor.getColumnIndex("background");

            while (cursor.moveToNext()) {

                FlareRecordBean flareRecordBean = new FlareRecordBean();
                if (timeIndex != -1) {
                    flareRecordBean.time = cursor.getLong(timeIndex);
                }
                if (nameIndex != -1) {
                    flareRecordBean.pkgName = cursor.getString(nameIndex);
                }
                if (typeIndex != -1) {
                    flareRecordBean.type = cursor.getInt(typeIndex);
                }
                if (countIndex != -1) {
                    flareRecordBean.count = cursor.getInt(countIndex);
                }
                if (allowedIndex != -1) {
                    flareRecordBean.allowed = cursor.getInt(allowedIndex);
                }
                if (backgroundIndex != -1) {
                    flareRecordBean.background = cursor.getInt(backgroundIndex);
                }
                list.add(flareRecordBean);
            }
            // Closed here after the last row, so callers must not reuse the cursor.
            cursor.close();
        }
        return list;
    }

    public static List<FlareRecordBean> getListByName(String packageName) {
        Context context = CommonApplication.getContext();

        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = contentResolver.query(FLARE_RECORD_URI,
                null, getListByNameSql(packageName), null, "rawQuery");

        return getFlareRecordBeans(cursor);
    }

    /**
     * Matches one package with LIKE inside a double-quoted literal and returns at most 500 rows.
     * It groups by type and minute only, since all rows share the name. A null name becomes the
     * text null in the query.
     */
    public static String getListByNameSql(String packageName) {
        // Double quotes are doubled so the name cannot leave the quoted literal.
        String escapedName = packageName == null ? null : packageName.replace("\"", "\"\"");
        return "SELECT pkgName,time,type, allowed,background, sum(count) AS count "
                + ", strftime('%m-%d %H:%M',time/1000, 'unixepoch', 'localtime') As time2 "
                + "FROM record " + "WHERE pkgName LIKE " + "\"" + escapedName + "\"" + " " + "GROUP BY type, time2 "
                + "ORDER BY " + "time" + " " + "DESC" + " " + "LIMIT " + "500";
    }

    /**
     * Returns 7 when the provider gives no cursor, and 0 when any exception is thrown while
     * querying or reading. Otherwise it returns appops_record_max_days from the first row.
     * try-with-resources closes the cursor on every path, including the early return.
     */
    public static int getMaxRecordDay() {
        int maxDay;
        try (Cursor cursor = CommonApplication.getContext().getContentResolver().query(FLARE_RECORD_MAX_DAY_URI, null, null, null, null)) {
            if (cursor == null) {
                return 7;
            }
            cursor.moveToFirst();
            maxDay = cursor.getInt(cursor.getColumnIndex("appops_record_max_days"));
        } catch (Exception e) {
            maxDay = 0;
        }
        return maxDay;
    }

    /**
     * Returns the newest single record, read with SELECT *, or null when there is none or no
     * cursor.
     */
    public static FlareRecordBean getTop() {
        Context context = CommonApplication.getContext();

        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = contentResolver.query(FLARE_RECORD_URI,
                null, getTopSql(), null, "rawQuery");

        List<FlareRecordBean> list = getFlareRecordBeans(cursor);
        if (list.size() > 0) {
            return list.get(0);
        } else {
            return null;
        }
    }

    public static List<FlareRecordBean> getTop100() {
        Context context = CommonApplication.getContext();

        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = contentResolver.query(FLARE_RECORD_URI,
                null, getTop100Sql(), null, "rawQuery");
        return getFlareRecordBeans(cursor);
    }

    /**
     * Selects rows from the last three hours (AlarmManager.INTERVAL_HOUR times 3, which is
     * 10800000 ms), newest first and capped at 100. group by pkgName leaves one row per package.
     */
    public static String getTop100Sql() {
        return new StringBuilder("SELECT * FROM record WHERE "
                        + "time"
                        + " > ")
                .append(System.currentTimeMillis() - (AlarmManager.INTERVAL_HOUR * 3)).append(" group by pkgName")
                .append(" ").append("ORDER BY").append(" ").append("time").append(" ").append("DESC").append(" ")
                .append("LIMIT").append(" ").append("100")
                .toString();
    }

    public static List<FlareRecordBean> getTopByType(int type) {
        Context context = CommonApplication.getContext();

        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = contentResolver.query(FLARE_RECORD_URI,
                null, getTopByTypeSql(type), null, "rawQuery");

        return getFlareRecordBeans(cursor);
    }

    /**
     * Returns the top five packages by summed count for one type today. The date test compares
     * only month and day in local time, not the year. The resulting beans carry only pkgName and
     * count, and every other field keeps its default.
     */
    public static String getTopByTypeSql(int type) {
        return "SELECT pkgName, sum(count) AS count FROM record WHERE type =" + type + " and strftime('%m-%d','now','localtime') = strftime('%m-%d',time/1000, 'unixepoch', 'localtime') GROUP BY pkgName ORDER BY count DESC " + "LIMIT 5";
    }

    /**
     * When flare is supported, seeds a fixed package list into the whitelist on CommonThreadPool.
     * The outer try covers only the check and the submission, because the task itself runs on a
     * pool thread.
     */
    public static void initWhiteList() {
        try {
            if (C_C_Util.isSupportFlare()) {
                CommonThreadPool.execute(new Runnable() {
                    @Override
                    public void run() {
                        List<String> list = new ArrayList<>();
                        list.add("com.tallalix.secureguard");
                        list.add("com.android.secureguard");
                        list.add("com.obtezo.security.lite");
                        list.add("com.obtezo.security.service");
                        list.add("com.obtezo.market");
                        list.add("com.ddu.appstore");
                        list.add("com.tallalix.freemelite.odm");
                        list.add("com.DDU.launcher");
                        list.add("com.android.droi.searchbox");
                        list.add("com.zuimei.gamecenter");
                        list.add("com.youliao.topic");
                        list.add("com.feimi.browser");
                        ContentResolver contentResolver = CommonApplication.getContext().getContentResolver();
                        for (String pkgName : list) {
                            Cursor cursor = contentResolver.query(FLARE_WHITElIST_URI, null, "pkgName=?", new String[]{pkgName}, null);
                            // A null cursor skips the package, and an existing row is left alone,
                            // so repeated calls add no duplicates.
                            if (cursor != null) {
                                if (!cursor.moveToFirst()) {
                                    ContentValues values = new ContentValues();
                                    values.put("pkgName", pkgName);
                                    contentResolver.insert(FLARE_WHITElIST_URI, values);
                                }
                                cursor.close();
                            }
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses whitelist JSON cached in shared preferences under common_config_flare_ad_config and
     * adds each missing package, as initWhiteList does. An empty value returns early. Malformed
     * JSON or a null whitelist throws inside the try and is silently dropped.
     */
    public static void initWhiteListFromNet() {
        try {
            if (C_C_Util.isSupportFlare()) {
                String content = CommonSharedP.get(CommonApplication.getContext(), "common_config_flare_ad_config", "");
                if (TextUtils.isEmpty(content)) {
                    return;
                }
                FlareConfig flareConfig = new Gson().fromJson(content, FlareConfig.class);
                if (!flareConfig.whitelist.isEmpty()) {
                    CommonThreadPool.execute(new Runnable() {
                        @Override
                        public void run() {
                            ContentResolver contentResolver = CommonApplication.getContext().getContentResolver();
                            for (String pkgName : flareConfig.whitelist) {
                                Cursor cursor = contentResolver.query(FLARE_WHITElIST_URI, null, "pkgName=?", new String[]{pkgName}, null);
                                if (cursor != null) {
                                    if (!cursor.moveToFirst()) {
                                        ContentValues values = new ContentValues();
                                        values.put("pkgName", pkgName);
                                        contentResolver.insert(FLARE_WHITElIST_URI, values);
                                    }
                                    cursor.close();
                                }
                            }
                        }
                    });
                }
            }
        } catch (Exception e) {
        }
    }

    public static void setMaxRecordDay(int maxDay) {
        ContentValues values = new ContentValues(1);
        values.put("appops_record_max_days", maxDay);
        CommonApplication.getContext().getContentResolver().update(FLARE_RECORD_MAX_DAY_URI, values, null, null);
    }

    /**
     * Has the same shape as getAllBySelectTypeSql with selectionType 0, but with no time bound and
     * a cap of 5000 rows.
     */
    public static String getAllSql() {
        return "SELECT pkgName,time,type, allowed,background, sum(count) AS count, strftime('%m-%d %H:%M',time/1000, 'unixepoch', 'localtime') As time2 FROM record GROUP BY pkgName, type, time2 ORDER BY time DESC LIMIT 5000";
    }

    public static String getTopSql() {
        return "SELECT * FROM record ORDER BY time DESC LIMIT 1";
    }
}
