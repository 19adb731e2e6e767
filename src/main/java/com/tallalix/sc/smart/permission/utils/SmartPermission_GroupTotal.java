package com.tallalix.sc.smart.permission.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.tallalix.sc.smart.permission.SmartPermission_PermissionFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * Builds one SmartPermission_GroupPermissionList for each of MODERN_PERMISSION_GROUPS and turns
 * the groups that launcher apps request into rows with their granted/total app counts.
 */
public class SmartPermission_GroupTotal {
    public Context mContext;

    public SmartPermission_GroupTotal(Context context) {
        mContext = context;
    }

    /** Rows sorted by group label; groups that no app requests are left out. */
    public List<SmartPermission_PermissionFragment.AppData> loadData() {
        List<SmartPermission_PermissionFragment.AppData> result = new ArrayList<>();
        PackageManager pm = mContext.getPackageManager();
        Set<String> launcherPkgs = SmartPermission_Utils.getLauncherPackages(mContext);
        for (String groupName : SmartPermission_Utils.MODERN_PERMISSION_GROUPS) {
            SmartPermission_GroupPermissionList list = new SmartPermission_GroupPermissionList(mContext, launcherPkgs, groupName);
            int total = list.getTotalCount();
            if (total == 0) {
                continue;
            }
            try {
                String label = pm.getPermissionGroupInfo(groupName, 0).loadLabel(pm).toString();
                result.add(new SmartPermission_PermissionFragment.AppData(groupName, label, list.getGrantedCount() + "/" + total, list));
            } catch (PackageManager.NameNotFoundException e) {
                // loadData found the group, so it is there.
            }
        }
        Collections.sort(result);
        return result;
    }
}
