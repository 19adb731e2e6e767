/*
 * Maintains a SQLite database with two tables: Uninstall, which maps package names to storage
 * folder paths, and WhiteList, which holds one comma-joined string of package names under
 * white_key 1. onCreate builds both tables and seeds them from XML assets, calling
 * initDatasAndConfigs and then initWhiteDatas. When the version rises, onUpgrade reads the current
 * white list into the dataPkg field, drops both tables and reruns onCreate, so the saved list is
 * re-inserted instead of the asset default. Errors are logged rather than thrown.
 */
package com.tallalix.sc.common.db.uninstall.app;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.tallalix.sc.common.logs.SP_Log;
import com.tallalix.sc.common.logs.UI_Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.Set;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class UI_UninstallAppDataBaseHelper extends SQLiteOpenHelper {
    public String TAG = "UI_UninstallAppDataBaseHelper";
    public Context mContext;
    /**
     * White list saved by onUpgrade before the tables are dropped; while it is empty,
     * initWhiteDatas falls back to the whitelistdef.xml asset.
     */
    private String dataPkg = "";
    private String dropTable_Uninstall = "DROP TABLE IF EXISTS Uninstall;";
    private String dropTable_White = "DROP TABLE IF EXISTS WhiteList;";

    public UI_UninstallAppDataBaseHelper(Context context) {
        super(context, UI_UninstallAppDef.DBNAME, null, UI_UninstallAppDef.DBVESERION);
        mContext = context;
    }

    /**
     * Seeds the Uninstall table from the uninstalldef.xml asset: each
     * &lt;package name="..." path="..."/&gt; names the folder an app leaves on storage.
     */
    public void initDatasAndConfigs(SQLiteDatabase db) {
        try (InputStream is = mContext.getAssets().open("uninstalldef.xml")) {
            XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
            parser.setInput(is, "utf-8");
            // Walks every parser event to the end of the document; each package start tag becomes
            // one row, and all other tags and text are skipped.
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "package".equals(parser.getName())) {
                    ContentValues values = new ContentValues();
                    values.put(UI_UninstallAppDef.ConfigColumns.Package, parser.getAttributeValue(null, "name"));
                    values.put(UI_UninstallAppDef.ConfigColumns.Root_path, parser.getAttributeValue(null, "path"));
                    // db.insert returns -1 instead of throwing when a row is rejected, for example
                    // when an attribute is absent and its NOT NULL column gets null.
                    db.insert(UI_UninstallAppDef.TABLE_UNINSTALL, null, values);
                }
            }
        } catch (Exception e) {
            // A missing asset or malformed XML is only logged; rows inserted before the failure
            // stay in the table.
            UI_Log.logE(TAG + ":initDatasAndConfigs err:" + e);
        }
    }

    /** The stored white list (the white_key 1 row), or "" when there is none. */
    public String getWhiteDatas(SQLiteDatabase db) {
        try (Cursor cursor = db.query(UI_UninstallAppDef.TABLE_WHITELIST,
                new String[]{UI_UninstallAppDef.WhiteColumns.WhitePackageName}, "white_key = ?",
                new String[]{"1"}, null, null, null)) {
            // Only the first matching row is read; with no row the result is "".
            return cursor.moveToFirst() ? cursor.getString(0) : "";
        }
    }

    /**
     * Writes a single WhiteList row with white_key 1, using dataPkg when set and otherwise the
     * asset's package names joined by commas.
     */
    public void initWhiteDatas(SQLiteDatabase db) {
        try {
            String sqlStrInsert;

            String whitelist = "";

            if (!TextUtils.isEmpty(dataPkg)) {
                whitelist = dataPkg;
            } else {
                Set<String> datas = null;
                try {
                    InputStream is = mContext.getResources().getAssets().open("whitelistdef.xml");//assets配置文件
                    datas = UI_UninstallAppUtils.streamParam2Model(is);
                } catch (IOException e) {
                    UI_Log.logE(TAG + ":whitelistdef err3=" + e.getMessage());
                }

                // For a set {a, b}, the loop builds "a,b," and the trim below gives "a,b"; the
                // join order follows the set's iteration order.
                for (String str : datas) {
                    whitelist += str + ",";
                }
                if (whitelist.contains(",") && whitelist.length() > 0) {
                    whitelist = whitelist.substring(0, whitelist.length() - 1);
                }
            }

            // An empty list inserts no row, so getWhiteDatas later returns "".
            if (!TextUtils.isEmpty(whitelist)) {
                sqlStrInsert = "INSERT INTO WhiteList (white_key,white_packageName)  "
                        + "VALUES(1,?);";
                db.execSQL(sqlStrInsert, new Object[]{whitelist});
            }
        } catch (Exception e) {
            UI_Log.logE(TAG + ":initWhiteDatas err:" + e.toString());
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String createSqlUninstall = null;
        String createSqlWhiteList = null;
        try {
            UI_Log.logD("CleanTask_CT " + TAG + ":create db:uninstall_app");

            createSqlUninstall = "CREATE TABLE IF NOT EXISTS Uninstall (_id INTEGER PRIMARY KEY "
                    + ",package TEXT NOT NULL "
                    + ",root_path TEXT NOT NULL); END;";
            db.execSQL(createSqlUninstall);

            createSqlWhiteList = "CREATE TABLE IF NOT EXISTS WhiteList (_id INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL  UNIQUE"
                    + ",white_key INTEGER NOT NULL "
                    + ",white_packageName TEXT NOT NULL ); END;";
            db.execSQL(createSqlWhiteList);

            // Seeding happens on every run of onCreate, both on first open and after onUpgrade has
            // dropped the tables.
            initDatasAndConfigs(db);
            initWhiteDatas(db);
        } catch (SQLException se) {
            SP_Log.logE(TAG + "::" + se.toString());
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        UI_Log.logD(TAG + ":onUpgrade oldVersion=" + oldVersion + ",newVersion=" + newVersion);

        try {
            if (newVersion <= oldVersion) {
                return;
            }

            // Keep the current white list so it can be re-inserted after the tables are recreated
            dataPkg = getWhiteDatas(db);

            db.execSQL(dropTable_Uninstall);
            db.execSQL(dropTable_White);

            // Uninstall is refilled only from the asset, so rows from any other source do not
            // survive an upgrade.
            onCreate(db);
        } catch (Exception e) {
            UI_Log.logE(TAG + ":onUpgrade err :" + e.toString());
        }
    }
}
