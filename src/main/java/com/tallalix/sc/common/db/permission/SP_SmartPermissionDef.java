/*
 * Shared constants for the smart permission store. SP_SmartPermissionDataBaseHelper takes the file
 * name, schema version, table names and column names from here, and SP_SmartPermissionProvider
 * matches URIs against the same table names. The content URIs are the provider's authority plus a
 * table name, so they match its two collection URI patterns.
 */
package com.tallalix.sc.common.db.permission;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * 智能权限数据库的一些定义
 */
final public class SP_SmartPermissionDef {
    public static final String DBNAME = "smart_permission";
    /**
     * Raising this value makes the helper's onUpgrade drop and rebuild both tables on the next
     * open.
     */
    public static final int DBVESERION = 8;

    public static final String TABLE_COFING = "Config";
    public static final String TABLE_PERMISSION = "Permissions";

	/**
	 * The path segment equals TABLE_COFING, which is what the provider's UriMatcher expects.
	 */
	public static final Uri CONTENT_COFING_URI = Uri
			.parse("content://com.tallalix.sc.common.db.permission.SP_SmartPermissionDataBaseHelper/Config");
	public static final Uri CONTENT_PERMISSIONS_URI = Uri
			.parse("content://com.tallalix.sc.common.db.permission.SP_SmartPermissionDataBaseHelper/Permissions");

    /**
     * 配置表的列名
     */
    public interface ConfigColumns {
        public static final String Version = "version";
        public static final String Frequency = "frequency";
    }

    /**
     * Extending BaseColumns adds _ID ("_id"), the first column of the Permissions table.
     */
    public interface PermissionsColumns extends BaseColumns {
        public static final String Pn = "pn";
        public static final String Ss = "ss";
        public static final String Nf = "nf";
        public static final String Mn = "mn";
        public static final String Fw = "fw";
        public static final String Sm = "sm";
        public static final String Cp = "cp";
        public static final String Wn = "wn";
        public static final String Rps = "rps";
        public static final String Rm = "rm";
        public static final String Rc = "rc";
        public static final String Bm = "bm";
        public static final String Cm = "cm";
        public static final String Pl = "pl";
        public static final String Al = "al";
        public static final String Mr = "mr";
    }

}
