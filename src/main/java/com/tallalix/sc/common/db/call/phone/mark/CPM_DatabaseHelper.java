/*
 * Owns the SQLite database "db_Number_Tags" at version 1 and defines the four tables the content
 * provider works on: marked numbers, unmarked-call counts, caller-identification records and
 * download-thread progress. getInstance hands out one shared helper. The framework calls onCreate
 * the first time the file is opened and onUpgrade when DATABASE_VERSION is raised. The upgrade
 * drops all four tables and recreates them, so their rows are lost.
 */
package com.tallalix.sc.common.db.call.phone.mark;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 管理数据库，用于创建所需的表
 */
public class CPM_DatabaseHelper extends SQLiteOpenHelper {
    private static String DATABASE_NAME = "db_Number_Tags";
    public static final String PUBLICDB = "";
    private static int DATABASE_VERSION = 1;

    /**
     * Not a table created here; the constructor replaces this value with "<old version>.db", for
     * example "2.db" after setOldDbVersion(2, ...).
     */
    public String PUBLIC_TABLE = "Public_table";
    public String PERSON_TABLE = "person_table";
    public String UNMARKCOUNT_TABLE = "unMarkCount_table";
    public String IDENTIFYCALLER_TABLE = "identifyCaller_table";
    public String DOWNLOAD_TABLE = "filedownlog";

    public String CREATE_PERSON_TABLE = "CREATE TABLE person_table(id "
            + "integer primary key autoincrement,"
            + "phonenum text not null,"
            + "typeId integer not null,"
            + "status integer not null DEFAULT 0,"
            + "newMarked integer not null DEFAULT 0,"
            + "firstMark integer not null default 0,"
            + "markTime long not null default 0 ,"
            + "date text not null,"
            + "time text not null)";
    public String CREATE_UNMARKCOUNT_TABLE = "CREATE TABLE unMarkCount_table(id " +
            "integer primary key autoincrement," +
            "phoneNum text not null," +
            "count integer not null DEFAULT 1)";
    public String CREATE_IDENTIFYCALLER_TABLE = "CREATE TABLE identifyCaller_table(id " +
            "integer primary key autoincrement," +
            "phonenum text not null," +
            "mtime long not null DEFAULT 0)";
    public String CREATE_DOWNLOAD_TABLE = "CREATE TABLE IF NOT EXISTS filedownlog " +
            "(id integer primary key autoincrement, downpath varchar(100), threadid INTEGER, downlength INTEGER)";

    private static CPM_DatabaseHelper mInstance = null;

    public CPM_DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        int oldVersion = CPM_DB_Utils.getInstance().getOldDbVersion(context);
        PUBLIC_TABLE = oldVersion + ".db";
    }

    /**
     * 获取数据库帮助类的实例
     */
    public synchronized static CPM_DatabaseHelper getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new CPM_DatabaseHelper(context);
        }
        return mInstance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLiteOpenHelper runs onCreate inside a transaction, so if one of these statements
        // fails, no partial schema is left behind.
        db.execSQL(CREATE_PERSON_TABLE);
        db.execSQL(CREATE_UNMARKCOUNT_TABLE);
        db.execSQL(CREATE_IDENTIFYCALLER_TABLE);
        db.execSQL(CREATE_DOWNLOAD_TABLE);
    }

    /**
     * 当版本号发生改变时，升级数据库
     * 注：目前没有升级，加一个表只需要两个操作，
     * 一:将该表的建表语句以字段的形式定义在这里
     * 二:在数据库创建方法中调用一次该建表语句
     *
     * @param db：数据库对象
     * @param oldVersion:升级前的版本号
     * @param newVersion：升级后的版本号
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Runs for any version change and discards all rows before rebuilding from the create
        // statements. Any table added to onCreate must also be dropped here, or the recreate step
        // fails on a table that already exists.
        db.execSQL(new StringBuilder("DROP TABLE IF EXISTS ").append(PERSON_TABLE).toString());
        db.execSQL("DROP TABLE IF EXISTS " + UNMARKCOUNT_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + IDENTIFYCALLER_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + DOWNLOAD_TABLE);
        onCreate(db);
    }
}
