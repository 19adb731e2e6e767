/*
 * Helpers for a per-package read-access policy. Operation codes are written as rows into the
 * policy table behind SqlHelper.FLARE_POLICY_URI. upDateBlankPassConfig reads a JSON config from
 * shared preferences and, for each listed "open" package, replaces its mode-5 rows with one row
 * per read operation, then deletes mode-5 rows for each "close" package. The other two methods
 * translate a permission group into its permission list or into one of the op codes below.
 */
package com.tallalix.sc.flare.utils;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.database.Cursor;
import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.tallalix.sc.common.utils.CommonSharedP;
import com.tallalix.sc.flare.bean.BlankPassConfigBean;
import com.tallalix.sc.flare.db.SqlHelper;
import com.tallalix.sc.smart.permission.utils.SmartPermission_Utils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class BlankPassUtils {
    public static final int OP_READ_CALENDAR = 8;
    public static final int OP_READ_PHONE_NUMBERS = 65;
    public static final int OP_READ_PHONE_STATE = 51;
    public static final int OP_READ_CALL_LOG = 6;
    public static final int OP_READ_CONTACTS = 4;
    public static final int OP_READ_SMS = 14;
    /**
     * Mode value stored in each policy row; the literal 5 in the query and delete selections is
     * this same value.
     */
    public static final int MODE_EMPTY = 5;

    public static List<PermissionInfo> getGroupPermissionInfos(String group) {
        try {
            // From API 30 the platform's permissions all sit in the undefined group, so that group
            // is queried and only this group's own permissions are kept. An unknown group returns
            // null before API 30.
            if (Build.VERSION.SDK_INT >= 30) {
                List<PermissionInfo> infos = new ArrayList<>(Utils.getApp().getPackageManager().queryPermissionsByGroup("android.permission-group.UNDEFINED", 0));
                Set<String> own = SmartPermission_Utils.GROUP_PERMISSIONS.get(group);
                // A group missing from GROUP_PERMISSIONS makes own null, so every entry is removed
                // and an empty list comes back rather than null.
                infos.removeIf(info -> own == null || !own.contains(info.name));
                return infos;
            }
            return Utils.getApp().getPackageManager().queryPermissionsByGroup(group, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Returns 0 for any group not listed. PHONE maps only to the phone-state op, never to
     * OP_READ_PHONE_NUMBERS.
     */
    public static int getOpCode(String group) {
        int op = 0;
        switch (group) {
            case Manifest.permission_group.CALENDAR:
                op = OP_READ_CALENDAR;
                break;
            case Manifest.permission_group.PHONE:
                op = OP_READ_PHONE_STATE;
                break;
            case Manifest.permission_group.CALL_LOG:
                op = OP_READ_CALL_LOG;
                break;
            case Manifest.permission_group.CONTACTS:
                op = OP_READ_CONTACTS;
                break;
            case Manifest.permission_group.SMS:
                op = OP_READ_SMS;
                break;
        }
        return op;
    }

    public static void upDateBlankPassConfig(boolean loadDefault) {
        try {
            // The feature switch defaults to on; when off, nothing in the policy table changes.
            boolean auto_blank_pass = CommonSharedP.get(Utils.getApp(), "smart_blank_pass", true);

            if (!auto_blank_pass) return;
            String config = CommonSharedP.get(Utils.getApp(), "common_config_blank_pass", "");

            if (!TextUtils.isEmpty(config)) {
                ContentResolver resolver = Utils.getApp().getContentResolver();
                BlankPassConfigBean configBean = new Gson().fromJson(config, BlankPassConfigBean.class);

                // With loadDefault true, an unchanged config version is skipped; with false, the
                // config is always reapplied.
                if (loadDefault && configBean.ver == CommonSharedP.get(Utils.getApp(), "blank_pass_ver", 0)) return;
                CommonSharedP.set(Utils.getApp(), "blank_pass_ver", configBean.ver);

                // Every open package gets exactly these six rows, in this order.
                int[] ops = new int[]{OP_READ_CONTACTS, OP_READ_CALL_LOG, OP_READ_CALENDAR, OP_READ_SMS, OP_READ_PHONE_STATE, OP_READ_PHONE_NUMBERS};

                // Existing mode-5 rows are deleted before inserting, so running this again does
                // not duplicate rows. For example, open ["a"] and close ["b"] leave "a" with six
                // rows and "b" with none.
                for (String open : configBean.open) {
                    Cursor cursor = resolver.query(SqlHelper.FLARE_POLICY_URI, null, "pkgName=? AND mode = 5", new String[]{open}, null);

                    if (cursor != null && cursor.moveToFirst()) {
                        resolver.delete(SqlHelper.FLARE_POLICY_URI, "pkgName= ? AND mode = 5", new String[]{open});
                    }
                    if (cursor != null) {
                        cursor.close();
                    }

                    ContentValues[] values = new ContentValues[ops.length];
                    int i = 0;

                    for (int op : ops) {
                        ContentValues value = new ContentValues();
                        value.put("pkgName", open);
                        value.put("op", op);
                        value.put("mode", MODE_EMPTY);
                        values[i++] = value;
                    }
                    resolver.bulkInsert(SqlHelper.FLARE_POLICY_URI, values);
                }

                for (String close : configBean.close) {
                    resolver.delete(SqlHelper.FLARE_POLICY_URI, "pkgName= ? AND mode = 5", new String[]{close});
                }
            }
        } catch (Exception ignored) {
        }
    }
}
