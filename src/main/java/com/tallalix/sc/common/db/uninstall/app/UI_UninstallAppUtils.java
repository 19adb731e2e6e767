/*
 * Reads and writes the whitelist and uninstall records through the content resolver, and parses a
 * whitelist XML stream into a set of package names. The whitelist is read from the first WhiteList
 * row and written back to the row whose white_key is 1. Each database helper catches any exception
 * and logs it, then returns its default value.
 */
package com.tallalix.sc.common.db.uninstall.app;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.tallalix.sc.common.logs.UI_Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Set;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class UI_UninstallAppUtils {

    /**
     * Charset given to the XML parser's setInput, so the stream must be encoded this way.
     */
    private static String encode = "utf-8";

    // read DB
    public static String getDataFromDb(Context context) {
        // Stays empty when the cursor is null, the table has no rows, or the query throws.
        String str = "";
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver()
                .query(UI_UninstallAppDef.CONTENT_WHITELIST_URI, null, null, null,
                        null);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    // Only the first row is read; the provider treats this column as one
                    // comma-separated list of names.
                    if (cursor.moveToNext()) {
                        // If the column is missing, the index is -1 and getString throws; the
                        // catch logs it and the result stays "".
                        int index = cursor.getColumnIndex("white_packageName");
                        str = cursor.getString(index);
                    } else {
                        UI_Log.logII("CleanTask_CT getDateFromDb moveToNext fail.");
                    }
                }
            }
        } catch (Exception e) {
            UI_Log.logE("CleanTask_CT getDateFromDb err : " + e.toString());
        } finally {
            // Closing in finally releases the cursor on both the success path and the exception
            // path.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        UI_Log.logI("CleanTask_CT getDateFromDb data : " + str);
        return str;
    }

    public static String getRemovePath(Context context, String pkgName) {
        Cursor cursor = null;
        String rootPath = "";
        try {
            // pkgName is bound as a selection argument instead of being spliced into the SQL text.
            cursor = context.getContentResolver()
                    .query(UI_UninstallAppDef.CONTENT_UNINSTALL_URI, null,
                            "package"+" = ?",
                            new String[]{pkgName}, null);
            if(cursor != null && cursor.getCount() > 0){
                // When several rows match the package, only the first row's root_path is returned.
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex("root_path");
                    rootPath = cursor.getString(index);
                }
            }
        } catch (Exception e){
            UI_Log.logE("getRemovePath err : " + e.toString());
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        UI_Log.logD("getRemovePath path = " + rootPath);
        return rootPath;
    }

    // write DB (upgrade white list)
    public static void setDataFromDb(Context context, String whiteName) {
        // Logged as -1 only when update throws; otherwise it is the number of rows changed.
        int rowsUpdated = -1;
        try {
            ContentValues cv = new ContentValues();
            ContentResolver res = context.getContentResolver();
            cv.put("white_packageName", whiteName);
            // When no row has white_key 1, this changes 0 rows and inserts nothing. For a caller
            // in another process, the provider first removes duplicate names, so "a,b,a" is stored
            // as "a" and "b" in either order.
            rowsUpdated = res.update(
                    UI_UninstallAppDef.CONTENT_WHITELIST_URI,
                    cv, "white_key = 1", null);
        } catch (Exception e) {
            UI_Log.logE(
                new StringBuilder("getDateFromDb err : ").append(e.toString()).toString());
        }
        UI_Log.logI(
            "setDataFromDb rowsUpdated = "+ rowsUpdated + "," + whiteName);
    }

    /**
     * read xml load whiteList setting
     */
    public static Set<String> streamParam2Model(InputStream is) {

        // A set keeps a package that is listed twice only once; after a parse or read error, the
        // names gathered so far are still returned.
        Set<String> whiteList = new HashSet<String>();

        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser pullParser = factory.newPullParser();
            pullParser.setInput(is, encode);// 为xml设置要解析的xml数据
            int eventType = pullParser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String tagName = pullParser.getName();
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    case XmlPullParser.START_TAG:
                        if (tagName != null && !tagName.equals("")) {
                            if ("package".equals(tagName)) {
                                // Reads the name attribute without a namespace; a package tag
                                // without that attribute adds null to the set.
                                String pkgName = pullParser.getAttributeValue(null, "name");
                                whiteList.add(pkgName);
                            }
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        break;
                }
                eventType = pullParser.next();
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return whiteList;
    }

}
