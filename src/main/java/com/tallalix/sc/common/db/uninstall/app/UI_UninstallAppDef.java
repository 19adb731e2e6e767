/*
 * Holds the constants that the uninstall-app provider and its callers share: the database name and
 * version, the two table names, and content URIs built from the authority plus a table name. The
 * column interfaces give the keys used in selections and ContentValues.
 */
package com.tallalix.sc.common.db.uninstall.app;

import android.net.Uri;
import android.provider.BaseColumns;

public final class UI_UninstallAppDef {


    // BASE DATA
    public final static String DBNAME = "uninstall_app";
    public final static int DBVESERION = 4;


    // Basic table names
    public static final String TABLE_UNINSTALL = "Uninstall";
    public static final String TABLE_WHITELIST = "WhiteList";

    // AUTHORITY
    public static final String AUTHORITY = "com.tallalix.sc.common.db.uninstall.app";
    // Uninstall table Uri
    public static final Uri CONTENT_UNINSTALL_URI =
            Uri.parse("content://" + UI_UninstallAppDef.AUTHORITY + "/" + TABLE_UNINSTALL);
    // WHITELIST table Uri
    public static final Uri CONTENT_WHITELIST_URI =
            Uri.parse("content://" + UI_UninstallAppDef.AUTHORITY + "/" + TABLE_WHITELIST);

    /**
     * Uninstall table column
     */
    public interface ConfigColumns {
        String Id = "_id"; // id key
        String Root_path = "root_path";
        String Package = "package";
    }

    /**
     * WhiteList table column
     */
    public interface WhiteColumns extends BaseColumns {
        /**
         * Inherits _id from BaseColumns; writes pick their row by white_key, as in "white_key =
         * 1".
         */
        String WhitePackageName = "white_packageName";
        String WhiteKey = "white_key";
    }

}
