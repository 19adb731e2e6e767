/*
 * Builds and seeds the local SQLite store for smart permission settings. It is created from the
 * database name and version in SP_SmartPermissionDef and is the helper that
 * SP_SmartPermissionProvider opens. On first open, onCreate makes the Config table and the
 * Permissions table, then fills them with fixed rows through initDatasAndConfigs. On any version
 * upgrade, onUpgrade drops both tables and runs onCreate again inside one transaction, so stored
 * rows are replaced by the seed rows.
 */
package com.tallalix.sc.common.db.permission;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.tallalix.sc.common.db.permission.SP_SmartPermissionDef.ConfigColumns;
import com.tallalix.sc.common.db.permission.SP_SmartPermissionDef.PermissionsColumns;
import com.tallalix.sc.common.logs.SP_Log;

public class SP_SmartPermissionDataBaseHelper extends SQLiteOpenHelper {
    /**
     * Holds the context given to the constructor; nothing else in this class reads it.
     */
    public Context mContext;
    /**
     * Prefix for every log message this helper writes.
     */
    public String TAG = "SmartPermissionDataBaseHelper";

    /**
     * Config has only two NOT NULL integer columns, Version then Frequency, and no id column. IF
     * NOT EXISTS leaves an existing table as it is.
     */
    public static final String CREATE_CONFIG_TABLE_SQL = "CREATE TABLE IF NOT EXISTS "
            + SP_SmartPermissionDef.TABLE_COFING
            + " ("
            + ConfigColumns.Version
            + " INTEGER NOT NULL ,"
            + ConfigColumns.Frequency
            + " INTEGER NOT NULL ); END;";

    /**
     * Column order here is the order the positional INSERTs in initDatasAndConfigs rely on: _ID,
     * the Pn text, then fifteen integers from Ss to Mr. Adding, removing or moving a column means
     * editing every seed row.
     */
    public static final String CREATE_PERMISSION_TABLE_SQL = "CREATE TABLE IF NOT EXISTS "
            + SP_SmartPermissionDef.TABLE_PERMISSION
            + " ("
            + PermissionsColumns._ID
            + " INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL  UNIQUE,"
            + PermissionsColumns.Pn
            + " TEXT NOT NULL ,"
            + PermissionsColumns.Ss
            + " INTEGER NOT NULL ,"
            + PermissionsColumns.Nf
            + " INTEGER NOT NULL ,"
            + PermissionsColumns.Mn
            + " INTEGER NOT NULL ,"
            + PermissionsColumns.Fw
            + " INTEGER NOT NULL ,"
            + PermissionsColumns.Sm
            + " INTEGER NOT NULL ,"
            + PermissionsColumns.Cp
            + " INTEGER NOT NULL ,"
            + PermissionsColumns.Wn
            + " INTEGER NOT NULL ,"
            + PermissionsColumns.Rps
            + " INTEGER NOT NULL ,"
            + PermissionsColumns.Rm
            + " INTEGER NOT NULL ,"
            + PermissionsColumns.Rc
            + " INTEGER NOT NULL ,"
            + PermissionsColumns.Bm
            + " INTEGER NOT NULL ,"
            + PermissionsColumns.Cm
            + " INTEGER NOT NULL ,"
            + PermissionsColumns.Pl
            + " INTEGER NOT NULL ,"
            + PermissionsColumns.Al
            + " INTEGER NOT NULL ,"
            + PermissionsColumns.Mr
            + " INTEGER NOT NULL); END;";

    /**
     * Builds "alter table Permissions rename to temp_Permissions".
     */
    public static final String CREATE_PERMISSION_TEMP_TABLE_SQL = "alter table "
            + SP_SmartPermissionDef.TABLE_PERMISSION
            + " rename to temp_"
            +SP_SmartPermissionDef.TABLE_PERMISSION;

    /**
     * Drops temp_Permissions if it exists.
     */
    public static final String DELETE_PERMISSION_TEMP_TABLE_SQL="drop table if exists temp_"
            + SP_SmartPermissionDef.TABLE_PERMISSION;

    /**
     * Renames temp_Permissions back to Permissions.
     */
    public static final String CREATE_PERMISSION_TEMP_TABLE_SQL_RESTORE = "alter table temp_"
            + SP_SmartPermissionDef.TABLE_PERMISSION
            + " rename to "
            +SP_SmartPermissionDef.TABLE_PERMISSION;


    /**
     * 构造函数
     */
    public SP_SmartPermissionDataBaseHelper(Context context) {
        // SQLiteOpenHelper compares DBVESERION with the version stored in the file to decide
        // whether onCreate or onUpgrade runs on first open.
        super(context, SP_SmartPermissionDef.DBNAME, null, SP_SmartPermissionDef.DBVESERION);
        mContext = context;
    }

    /**
     * 初始化增加本地配置数据
     */
    public void initDatasAndConfigs(SQLiteDatabase db) {
        // Values are positional, so 34 goes to Version and 1 goes to Frequency.
        db.execSQL("INSERT INTO Config VALUES(34,1);");
        // Each row gives an explicit _ID, the Pn text and fifteen integers in the column order Ss
        // to Mr. Ids run from 1 to 28 and must stay distinct, because a duplicate primary key
        // raises SQLException, which stops the remaining inserts.
        db.execSQL("INSERT INTO Permissions VALUES(1,'com.tencent.mm',3,3,2,3,1,1,1,1,1,1,1,1,3,1,1);");
        db.execSQL("INSERT INTO Permissions VALUES(2,'com.tencent.mobileqq',3,3,2,3,1,1,1,1,1,1,1,1,3,1,1);");
        db.execSQL("INSERT INTO Permissions VALUES(3,'com.tencent.qqlive',3,3,2,3,1,1,1,1,1,1,1,1,3,1,1);");
        db.execSQL("INSERT INTO Permissions VALUES(4,'com.sina.weibo',3,3,2,3,1,1,1,1,1,1,1,1,3,1,1);");
        db.execSQL("INSERT INTO Permissions VALUES(5,'com.ss.android.article.news',3,3,2,3,1,1,1,1,1,1,1,1,3,1,1);");
        db.execSQL("INSERT INTO Permissions VALUES(6,'com.tencent.qqpimsecure',3,3,2,3,1,2,2,1,2,2,2,1,3,2,2);");
        db.execSQL("INSERT INTO Permissions VALUES(7,'com.sankuai.meituan',3,3,2,3,1,1,1,1,1,1,1,1,3,1,1);");
        db.execSQL("INSERT INTO Permissions VALUES(8,'com.achievo.vipshop',3,3,2,3,1,1,1,1,1,1,1,1,3,1,1);");
        db.execSQL("INSERT INTO Permissions VALUES(9,'com.chaozh.iReader',3,3,2,3,1,1,1,1,1,1,1,1,3,1,1);");
        db.execSQL("INSERT INTO Permissions VALUES(10,'com.yjyc.zycp',3,3,2,3,1,1,1,1,1,1,1,1,3,1,1);");
        db.execSQL("INSERT INTO Permissions VALUES(11,'com.baidu.BaiduMap',3,3,2,3,1,1,1,1,1,1,1,1,3,1,1);");
        db.execSQL("INSERT INTO Permissions VALUES(12,'com.qiyi.video',3,3,2,3,1,1,1,1,1,1,1,1,3,1,1);");
        db.execSQL("INSERT INTO Permissions VALUES(13,'com.eg.android.AlipayGphone',3,3,2,3,1,1,1,1,1,1,1,1,3,1,1);");
        db.execSQL("INSERT INTO Permissions VALUES(14,'com.cleanmaster.mguard',3,3,2,3,1,1,1,1,1,1,1,1,3,1,1);");
        db.execSQL("INSERT INTO Permissions VALUES(15,'com.whatsapp',3,3,2,3,1,1,1,1,1,1,1,1,3,1,1);");
        db.execSQL("INSERT INTO Permissions VALUES(16,'jp.naver.line.android',3,3,2,3,1,1,1,1,1,1,1,1,3,1,1);");
        db.execSQL("INSERT INTO Permissions VALUES(17,'com.google.android.gms',3,3,2,3,1,1,1,1,1,1,1,1,3,1,1);");
        db.execSQL("INSERT INTO Permissions VALUES(18,'com.android.vending',3,3,2,3,1,1,1,1,1,1,1,1,3,1,1);");
        db.execSQL("INSERT INTO Permissions VALUES(19,'com.facebook.katana',3,3,2,3,1,1,1,1,1,1,1,1,3,1,1);");
        db.execSQL("INSERT INTO Permissions VALUES(20,'com.facebook.orca',3,3,2,3,1,1,1,1,1,1,1,1,3,1,1);");
        db.execSQL("INSERT INTO Permissions VALUES(21,'com.skype.rover',3,3,2,3,1,1,1,1,1,1,1,1,3,1,1);");
        db.execSQL("INSERT INTO Permissions VALUES(22,'com.qihoo360.mobilesafe',3,3,2,3,2,2,2,1,2,2,2,2,3,2,2);");
        db.execSQL("INSERT INTO Permissions VALUES(23,'com.qihoo.video',3,3,2,3,2,2,2,1,2,2,2,2,3,2,2);");
        db.execSQL("INSERT INTO Permissions VALUES(24,'com.qihoo.browser',3,3,2,3,2,2,2,1,2,2,2,2,3,2,2);");
        db.execSQL("INSERT INTO Permissions VALUES(25,'com.qihoo.cleandroid_cn',3,3,2,3,2,2,2,1,2,2,2,2,3,2,2);");
        db.execSQL("INSERT INTO Permissions VALUES(26,'com.qihoo360.launcher',3,3,2,3,2,2,2,1,2,2,2,2,3,2,2);");
        db.execSQL("INSERT INTO Permissions VALUES(27,'com.qihoo.mkiller',3,3,2,3,2,2,2,1,2,2,2,2,3,2,2);");
        db.execSQL("INSERT INTO Permissions VALUES(28,'com.qihoo.antivirus',3,3,2,3,2,2,2,1,2,2,2,2,3,2,2);");
    }

    /**
     * 创建数据表并写入初始数据
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            // Logged only on a real create, which happens when the file is new or after onUpgrade
            // drops the tables.
            SP_Log.logD(TAG + ": create db:" + SP_SmartPermissionDef.DBNAME);
            db.execSQL(CREATE_CONFIG_TABLE_SQL);
            db.execSQL(CREATE_PERMISSION_TABLE_SQL);
            // Must run after both CREATE statements, because the inserts need the tables to exist.
            initDatasAndConfigs(db);
        } catch (SQLException e) {
            // A failing statement is logged and not rethrown, so the statements after it are
            // skipped and opening the database still succeeds.
            SP_Log.logE(TAG + "::" + e.toString());
        }
    }

    /**
     * DROP statements used only by onUpgrade; IF EXISTS lets them run even when a table is
     * missing.
     */
    private String dropTable_Config = "DROP TABLE IF EXISTS " + SP_SmartPermissionDef.TABLE_COFING + ";";
    private String dropTable_Permission = "DROP TABLE IF EXISTS " + SP_SmartPermissionDef.TABLE_PERMISSION + ";";

    /**
     * 删除旧表后重新创建
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        SP_Log.logD(TAG + "onUpgrade oldVersion=" + oldVersion + ",newVersion=" + newVersion);
        // newVersion is always DBVESERION (8 in SP_SmartPermissionDef), so every upgrade takes
        // this branch.
        if (newVersion >= 3) {
            // The drop, recreate and reseed are committed as one unit.
            db.beginTransaction();
            try {
                db.execSQL(dropTable_Config);
                db.execSQL(dropTable_Permission);
                // Recreates both tables and inserts the seed rows again, so rows written before
                // the upgrade are gone.
                onCreate(db);
                db.setTransactionSuccessful();
                // Commits because setTransactionSuccessful was called just before.
                db.endTransaction();
            } catch (Exception e) {
                // Failures are logged and not rethrown, so the upgrade returns normally.
                SP_Log.logE(TAG + "onUpgrade err :" + e.toString());
            }
        }
    }
}
