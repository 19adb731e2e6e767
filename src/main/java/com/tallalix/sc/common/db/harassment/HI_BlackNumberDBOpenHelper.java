/*
 * Creates and migrates the SQLite database behind the blacklist, which has two tables:
 * blacknumber, holding a number and an integer interception mode per row, and harassmentnumber,
 * holding a number and a time per row. onCreate builds both tables. When onUpgrade moves from
 * version 1 to 2, it rewrites every blacklist number into the form produced by
 * HI_BlackNumberUtil.getFilterNumber, keeping the rows in TempleData objects in between. Any other
 * upgrade drops and recreates both tables. HI_BlackNumberDao opens this helper for all of its
 * reads and writes.
 */
package com.tallalix.sc.common.db.harassment;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.tallalix.sc.common.logs.HI_Log;

import java.util.ArrayList;

/** 数据库帮助器 */
public class HI_BlackNumberDBOpenHelper extends SQLiteOpenHelper {
    /**
     * Passed to the superclass constructor; SQLiteOpenHelper compares it with the version stored
     * in the database file to decide whether onUpgrade runs.
     */
    public static final int db_version = 2;

    public HI_BlackNumberDBOpenHelper(Context context) {
        /** 数据库的名称, 以及版本的号码, 版本号是不能减的 1->2->3->4 */
        super(context, "blacknumber.db", null, db_version);
    }

    /** 当数据第一次被创建的时候会被调用, 适合于做表结构的初始化. app升级也不会被调用 */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // mode 表示拦截的模式
        db.execSQL("create table IF NOT EXISTS blacknumber" +
                " (_id integer primary key autoincrement, number varchar(20), mode integer)");
        // number not null , 设置新插入的数据不允许为null的时候, 可以设置一个默认值.
        // time not null default 0
        db.execSQL("create table IF NOT EXISTS harassmentnumber ("
                + "_id integer primary key autoincrement, "
                + "number varchar(20) not null, "
                + "time long not null default 0)");
    }

    /** 当数据库升级的时候会被调用, 从版本1升级到2时黑名单数据全部保留 */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersionCode, int newVersionCode) {

        // Only the exact 1-to-2 step keeps rows; an upgrade from 1 to 3, for example, falls to the
        // else branch and loses all data.
        if (oldVersionCode == 1 && newVersionCode == 2) {

            // 将原有号码替换成过滤后的号码
            Cursor cursor = db.query("blacknumber",
                    new String[]{"number", "mode"},
                    null, null, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                // All rows are read into memory first, because the table is then cleared and
                // refilled from this list.
                ArrayList<TempleData> list = new ArrayList<>();
                while (cursor.moveToNext()) {
                    TempleData data = new TempleData();
                    int mode = cursor.getInt(cursor.getColumnIndex("mode"));
                    data.setMode(mode);
                    String number = cursor.getString(cursor.getColumnIndex("number"));
                    data.setNumber(HI_BlackNumberUtil.getFilterNumber(number));
                    list.add(data);
                }
                if (!cursor.isClosed()) {
                    cursor.close();
                }
                // 重新插入过滤后的号码
                try {
                    // Clearing and then reinserting gives each row a fresh autoincrement _id, so
                    // the old ids are not kept.
                    db.beginTransaction();
                    db.execSQL("delete from blacknumber;");
                    for (TempleData data : list) {
                        HI_Log.logD(getClass().getSimpleName() +
                                " HI_BlackNumberDBOpenHelper onUpgrade number = " + data.getNumber() + "\t mode = " + data.getMode());
                        db.execSQL("insert into blacknumber (number,mode) values (?,?)",
                                new Object[]{data.getNumber(), data.getMode()});
                    }
                    db.setTransactionSuccessful();
                    db.endTransaction();
                } catch (Exception e) {
                    HI_Log.logE(getClass().getSimpleName() +
                            " HI_BlackNumberDBOpenHelper onUpgrade" + e.toString());
                }
            }
            // Covers the case where the cursor was empty, so the block above never closed it.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        } else {
            // 其他版本升级, 删除并重建所有表
            db.execSQL("DROP TABLE IF EXISTS " + HI_HarassmentNumber.TABLE_HARASSMENT_NUMBER);
            db.execSQL("DROP TABLE IF EXISTS blacknumber");
            // Recreates the now empty tables with the current schema.
            onCreate(db);// 完成升级
        }

    }

    /**
     * Holds one row's number and mode between the read and the reinsert.
     */
    public class TempleData {
        public String number = "";
        public int mode = 0;

        public int getMode() {
            return mode;
        }

        public String getNumber() {
            return number;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public void setNumber(String number) {
            this.number = number;
        }
    }
}
