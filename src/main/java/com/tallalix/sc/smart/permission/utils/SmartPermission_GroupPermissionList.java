/*
 * Collects, for one permission group or single permission, the launcher-listed apps that request a
 * dangerous, installed permission in it, and counts how many of them hold it. The constructor runs
 * loadData at once, filling allPackage with one DataList per app. getAllPackage, getGrantedCount
 * and getTotalCount then read that map and leave out apps that SmartPermission_Utils.isSystem
 * reports as system apps. Results are not refreshed after construction.
 */
package com.tallalix.sc.smart.permission.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.os.Build;
import android.util.Log;

import com.tallalix.sc.common.logs.SP_Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SmartPermission_GroupPermissionList {
    public String TAG = "SmartPermission_GroupTotal";
    public Context mContext = null;
    /**
     * Maps package name to DataList; it stays empty when the group name cannot be resolved.
     */
    public Map<String, DataList> allPackage = new HashMap<>();

    /**
     * loadData considers only packages in this set, and the set is also passed to isSystem.
     */
    public Set<String> launcherPkgs;
    private final String SECURITY_SERVICE = "com.obtezo.security.service";

    public String mGroupName;

    public SmartPermission_GroupPermissionList(Context mContext, Set<String>launcherPkgs, String groupName) {
        this.mContext = mContext;
        this.launcherPkgs = launcherPkgs;
        this.mGroupName = groupName;
        loadData();
    }

    /**
     * Tries the name as a permission group first and then as a single permission, so one class
     * handles both; returns null when neither exists.
     */
    private PackageItemInfo getGroupInfo(String name) {
        try {
            return mContext.getPackageManager().getPermissionGroupInfo(name, 0);
        } catch (PackageManager.NameNotFoundException e) {

        }
        try {
            return mContext.getPackageManager().getPermissionInfo(name, 0);
        } catch (PackageManager.NameNotFoundException e1) {
        }
        return null;
    }

    /**
     * Before R this returns the platform's list for the group. On R and later, a name with no
     * entry in GROUP_PERMISSIONS yields an empty list rather than null. If the group query throws,
     * the name is treated as a single permission, and null comes back only when that lookup fails
     * too.
     */
    private List<PermissionInfo> getGroupPermissionInfos(String name) {
        try {
            // On R and later the platform's permissions all sit in the undefined group, so the
            // query is made for that group and only this group's own permissions are kept.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

                List<PermissionInfo> infos = new ArrayList<>(mContext.getPackageManager().queryPermissionsByGroup("android.permission" +
                        "-group.UNDEFINED", 0));
                Set<String> own = SmartPermission_Utils.GROUP_PERMISSIONS.get(name);
                // Example: if GROUP_PERMISSIONS maps the group to two names, at most those two of
                // the undefined group's permissions remain.
                infos.removeIf(info -> own == null || !own.contains(info.name));
                return infos;
            } else {

                return mContext.getPackageManager().queryPermissionsByGroup(name, 0);
            }
        } catch (PackageManager.NameNotFoundException e) {

        }
        try {
            PermissionInfo permInfo = mContext.getPackageManager().getPermissionInfo(name, 0);
            List<PermissionInfo> infoList = new ArrayList<>();
            infoList.add(permInfo);
            return infoList;
        } catch (PackageManager.NameNotFoundException e1) {
            return null;
        }
    }


    /**
     * 获取非系统应用的包名
     */
    public ArrayList<CharSequence> getAllPackage() {
        ArrayList<CharSequence> result = new ArrayList<>();
        if (allPackage != null && allPackage.size() > 0) {
            for (Map.Entry<String, DataList> entry : allPackage.entrySet()) {
                // System apps are left out, so the size of this list equals getTotalCount.
                if (SmartPermission_Utils.isSystem(entry.getValue().applicationInfo, launcherPkgs)) {
                    continue;
                } else {
                    result.add(entry.getKey());
                }
            }
        }
        return result;
    }


    /**
     * 获取开启权限个数
     */
    public int getGrantedCount() {
        int result = 0;
        for (Map.Entry<String, DataList> entry : allPackage.entrySet()) {
            DataList dataList = entry.getValue();
            if (SmartPermission_Utils.isSystem(dataList.applicationInfo, launcherPkgs)) {
                continue;
            }
            // grantState holds the requested-permission flags of the first matching permission
            // only. Example: with three entries, one a system app and one of the other two
            // granted, getGrantedCount is 1 and getTotalCount is 2.
            if ((dataList.grantState & PackageInfo.REQUESTED_PERMISSION_GRANTED) != 0) {
                result++;
            }
        }
        return result;
    }

    /**
     * 总个数
     */
    public int getTotalCount() {
        int result = 0;
        for (Map.Entry<String, DataList> entry : allPackage.entrySet()) {
            if (SmartPermission_Utils.isSystem(entry.getValue().applicationInfo, launcherPkgs)) {
                continue;
            }
            result++;
        }
        return result;
    }

    /**
     * 加载数据
     */
    public void loadData() {
        Log.e(TAG, mGroupName + ",111111");
        PackageItemInfo groupInfo = getGroupInfo(mGroupName);
        // Leaves the map empty when the name is neither a group nor a permission.
        if (groupInfo == null) {
            return;
        }
        Log.e(TAG, mGroupName + ",2222222222");
        List<PermissionInfo> groupPermissionInfos = getGroupPermissionInfos(mGroupName);
        if (groupPermissionInfos == null) {
            return;
        }
        List<PackageInfo> apps;
        SmartPermission_Utils.PmCache pm = new SmartPermission_Utils.PmCache(mContext.getPackageManager());
        apps = pm.getPackages(0);
        Log.e(TAG, mGroupName + ",3333333333333, :apps ------:");
        if (apps != null) {
            int appSize = apps.size();
            for (int iCount = 0; iCount < appSize; iCount++) {
                PackageInfo appPackageInfo = apps.get(iCount);
                // Apps that request no permissions, or are not in launcherPkgs, are skipped.
                if (appPackageInfo.requestedPermissions == null || !launcherPkgs.contains
                        (appPackageInfo.packageName)) {
                    continue;
                }
                // The security service package and this app's own package are never listed.
                if (SECURITY_SERVICE.equals(appPackageInfo.packageName) || mContext
                        .getPackageName().equals(appPackageInfo.packageName)) {
                    SP_Log.logD(TAG + "," + mGroupName + ",skip." + appPackageInfo.packageName);
                    continue;
                }
                for (int permissionApplicationIndex = 0; permissionApplicationIndex <
                        appPackageInfo.requestedPermissions.length;
                     permissionApplicationIndex++) {
                    String permissionCode = appPackageInfo.requestedPermissions[permissionApplicationIndex];
                    PermissionInfo selectMapItem = null;
                    // Linear search of the group's permissions for the requested name.
                    for (PermissionInfo mapItem : groupPermissionInfos) {
                        if (permissionCode.equals(mapItem.name)) {
                            selectMapItem = mapItem;
                            break;
                        }
                    }
                    if (selectMapItem != null) {
                        // Only dangerous permissions count; masking with PROTECTION_MASK_BASE
                        // strips the extra protection flags before comparing.
                        if ((selectMapItem.protectionLevel & PermissionInfo
                                .PROTECTION_MASK_BASE) == PermissionInfo
                                .PROTECTION_DANGEROUS) {
                            // installed and not removed
                            if ((selectMapItem.flags & 0x40000000) !=
                                    0 && (selectMapItem.flags & 2) == 0) {
                                DataList dataList = new DataList();
                                dataList.setGrantState(appPackageInfo.requestedPermissionsFlags[permissionApplicationIndex]);
                                dataList.setApplicationInfo(appPackageInfo.applicationInfo);
                                allPackage.put(appPackageInfo.packageName, dataList);
                                // Breaking after the first qualifying permission gives each app
                                // one entry, whose grant state comes from that permission alone.
                                break;
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Non-static inner class, so each instance holds a reference to its enclosing list; its fields
     * are public and are also set through the setters.
     */
    public class DataList {
        public ApplicationInfo applicationInfo;
        public int grantState;

        public ApplicationInfo getApplicationInfo() {
            return applicationInfo;
        }

        public int getGrantState() {
            return grantState;
        }

        public void setApplicationInfo(ApplicationInfo applicationInfo) {
            this.applicationInfo = applicationInfo;
        }

        public void setGrantState(int grantState) {
            this.grantState = grantState;
        }
    }

}
