/*
 * Builds fixed tables, once in the static block, that map each runtime permission group name to
 * the permission names it covers, with the sets adjusted to the device's SDK level. It also offers
 * helpers for listing apps that show a launcher icon, telling unupdated system apps apart, caching
 * installed-package lists per user id and finding a method's parameter types by reflection.
 * GROUP_PERMISSIONS holds the same set objects as the named fields, so a change to one shows
 * through both.
 */
package com.tallalix.sc.smart.permission.utils;

import static android.content.pm.ApplicationInfo.FLAG_SYSTEM;
import static android.content.pm.ApplicationInfo.FLAG_UPDATED_SYSTEM_APP;
import static android.os.Build.VERSION.SDK_INT;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.util.SparseArray;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SmartPermission_Utils {
    public static final Set<String> PHONE_PERMISSIONS;
    public static final Set<String> CALLLOG_PERMISSIONS;
    public static final Set<String> CONTACTS_PERMISSIONS;
    public static final Set<String> LOCATION_PERMISSIONS;
    public static final Set<String> CALENDAR_PERMISSIONS;
    public static final Set<String> SMS_PERMISSIONS;
    public static final Set<String> MICROPHONE_PERMISSIONS;
    public static final Set<String> CAMERA_PERMISSIONS;
    public static final Set<String> SENSORS_PERMISSIONS;
    public static final Set<String> STORAGE_PERMISSIONS;
    public static final Set<String> ACTIVITY_RECOGNITION_PERMISSIONS;

    /**
     * ACTIVITY_RECOGNITION and CALL_LOG join this set only from Q. GROUP_PERMISSIONS maps both
     * groups on every level, to empty sets below Q.
     */
    public static final Set<String> MODERN_PERMISSION_GROUPS;
    /** Each group's permissions, by group name. */
    public static final Map<String, Set<String>> GROUP_PERMISSIONS;
    /**
     * Key used when the legacy SMS send state is applied on its own, apart from the group-wide SMS
     * grant or revoke.
     */
    public static final String GROUP_SMS_SMS = "send_sms";

    /**
     * Read on each call of getLauncherPackages. The field is public and not final, so changing it
     * affects later calls.
     */
    public static String[] IGNORE_PKGS = new String[] {
            "com.tallalix.secureguard", "com.android.secureguard",
            "com.android.settings", "com.tallalix.ota",
            "com.tallalix.screenrecorder", "com.android.deskclock",
            "com.sprd.logmanager"
    };

    /**
     * Matches any activity that declares MAIN with the LAUNCHER category; it is built once and
     * reused for every launcher query.
     */
    private static final Intent LAUNCHER_INTENT;
    static {
        // Below Q the two call-log permissions count in the phone group, and from Q they move to
        // CALLLOG_PERMISSIONS, so on any level each sits in only one set. Example: on SDK 28
        // PHONE_PERMISSIONS holds seven names and CALLLOG_PERMISSIONS holds none; on SDK 29 they
        // hold five and two.
        PHONE_PERMISSIONS = new HashSet<>();
        PHONE_PERMISSIONS.add(Manifest.permission.READ_PHONE_STATE);
        PHONE_PERMISSIONS.add(Manifest.permission.CALL_PHONE);
        if (SDK_INT < Build.VERSION_CODES.Q) {
            PHONE_PERMISSIONS.add(Manifest.permission.READ_CALL_LOG);
            PHONE_PERMISSIONS.add(Manifest.permission.WRITE_CALL_LOG);
        }
        PHONE_PERMISSIONS.add(Manifest.permission.ADD_VOICEMAIL);
        PHONE_PERMISSIONS.add(Manifest.permission.USE_SIP);
        PHONE_PERMISSIONS.add(Manifest.permission.PROCESS_OUTGOING_CALLS);

        CALLLOG_PERMISSIONS = new HashSet<>();
        if (SDK_INT >= Build.VERSION_CODES.Q) {
            CALLLOG_PERMISSIONS.add(Manifest.permission.READ_CALL_LOG);
            CALLLOG_PERMISSIONS.add(Manifest.permission.WRITE_CALL_LOG);
        }

        CONTACTS_PERMISSIONS = new HashSet<>();
        CONTACTS_PERMISSIONS.add(Manifest.permission.READ_CONTACTS);
        CONTACTS_PERMISSIONS.add(Manifest.permission.WRITE_CONTACTS);
        CONTACTS_PERMISSIONS.add(Manifest.permission.GET_ACCOUNTS);

        LOCATION_PERMISSIONS = new HashSet<>();
        LOCATION_PERMISSIONS.add(Manifest.permission.ACCESS_FINE_LOCATION);
        LOCATION_PERMISSIONS.add(Manifest.permission.ACCESS_COARSE_LOCATION);

        CALENDAR_PERMISSIONS = new HashSet<>();
        CALENDAR_PERMISSIONS.add(Manifest.permission.READ_CALENDAR);
        CALENDAR_PERMISSIONS.add(Manifest.permission.WRITE_CALENDAR);

        SMS_PERMISSIONS = new HashSet<>();
        SMS_PERMISSIONS.add(Manifest.permission.SEND_SMS);
        SMS_PERMISSIONS.add(Manifest.permission.RECEIVE_SMS);
        SMS_PERMISSIONS.add(Manifest.permission.READ_SMS);
        SMS_PERMISSIONS.add(Manifest.permission.RECEIVE_WAP_PUSH);
        SMS_PERMISSIONS.add(Manifest.permission.RECEIVE_MMS);

        MICROPHONE_PERMISSIONS = new HashSet<>();
        MICROPHONE_PERMISSIONS.add(Manifest.permission.RECORD_AUDIO);

        CAMERA_PERMISSIONS = new HashSet<>();
        CAMERA_PERMISSIONS.add(Manifest.permission.CAMERA);

        SENSORS_PERMISSIONS = new HashSet<>();
        SENSORS_PERMISSIONS.add(Manifest.permission.BODY_SENSORS);

        STORAGE_PERMISSIONS = new HashSet<>();
        STORAGE_PERMISSIONS.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        STORAGE_PERMISSIONS.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // Stays empty below Q, so there the ACTIVITY_RECOGNITION group maps to no permissions.
        ACTIVITY_RECOGNITION_PERMISSIONS = new HashSet<>();
        if (SDK_INT >= Build.VERSION_CODES.Q) {
            ACTIVITY_RECOGNITION_PERMISSIONS.add(Manifest.permission.ACTIVITY_RECOGNITION);
        }

        MODERN_PERMISSION_GROUPS = new HashSet<>();
        MODERN_PERMISSION_GROUPS.add(Manifest.permission_group.CALENDAR);
        MODERN_PERMISSION_GROUPS.add(Manifest.permission_group.CAMERA);
        MODERN_PERMISSION_GROUPS.add(Manifest.permission_group.CONTACTS);
        MODERN_PERMISSION_GROUPS.add(Manifest.permission_group.LOCATION);
        MODERN_PERMISSION_GROUPS.add(Manifest.permission_group.SENSORS);
        MODERN_PERMISSION_GROUPS.add(Manifest.permission_group.SMS);
        MODERN_PERMISSION_GROUPS.add(Manifest.permission_group.PHONE);
        MODERN_PERMISSION_GROUPS.add(Manifest.permission_group.MICROPHONE);
        MODERN_PERMISSION_GROUPS.add(Manifest.permission_group.STORAGE);
        if (SDK_INT >= Build.VERSION_CODES.Q) {
            MODERN_PERMISSION_GROUPS.add(Manifest.permission_group.ACTIVITY_RECOGNITION);
            MODERN_PERMISSION_GROUPS.add(Manifest.permission_group.CALL_LOG);
        }

        GROUP_PERMISSIONS = new HashMap<>();
        GROUP_PERMISSIONS.put(Manifest.permission_group.CALENDAR, CALENDAR_PERMISSIONS);
        GROUP_PERMISSIONS.put(Manifest.permission_group.CAMERA, CAMERA_PERMISSIONS);
        GROUP_PERMISSIONS.put(Manifest.permission_group.CONTACTS, CONTACTS_PERMISSIONS);
        GROUP_PERMISSIONS.put(Manifest.permission_group.LOCATION, LOCATION_PERMISSIONS);
        GROUP_PERMISSIONS.put(Manifest.permission_group.SENSORS, SENSORS_PERMISSIONS);
        GROUP_PERMISSIONS.put(Manifest.permission_group.SMS, SMS_PERMISSIONS);
        GROUP_PERMISSIONS.put(Manifest.permission_group.PHONE, PHONE_PERMISSIONS);
        GROUP_PERMISSIONS.put(Manifest.permission_group.MICROPHONE, MICROPHONE_PERMISSIONS);
        GROUP_PERMISSIONS.put(Manifest.permission_group.STORAGE, STORAGE_PERMISSIONS);
        GROUP_PERMISSIONS.put(Manifest.permission_group.ACTIVITY_RECOGNITION, ACTIVITY_RECOGNITION_PERMISSIONS);
        GROUP_PERMISSIONS.put(Manifest.permission_group.CALL_LOG, CALLLOG_PERMISSIONS);

        LAUNCHER_INTENT = new Intent(Intent.ACTION_MAIN, null)
                .addCategory(Intent.CATEGORY_LAUNCHER);
    }

    /**
     * Collects the package of every activity matching LAUNCHER_INTENT and skips any package in
     * IGNORE_PKGS. The result is a set, so an app with two launcher activities is listed once, and
     * an empty query gives an empty set.
     */
    public static Set<String> getLauncherPackages(Context context) {
        final HashSet<String> launcherPkgs = new HashSet<>();
        List<String> ignorePkgList = Arrays.asList(IGNORE_PKGS);
        final List<ResolveInfo> resolveInfos = context.getPackageManager()
                .queryIntentActivities(LAUNCHER_INTENT, 0);
        for (ResolveInfo info : resolveInfos) {
            if (!ignorePkgList.contains(info.activityInfo.packageName)){
                launcherPkgs.add(info.activityInfo.packageName);
            }
        }
        return launcherPkgs;
    }

    /**
     * True only for an app flagged as system that has not been updated and is not in
     * excludedSystemPackages, which must not be null. Example: flags with both FLAG_SYSTEM and
     * FLAG_UPDATED_SYSTEM_APP set give false.
     */
    public static boolean isSystem(
            ApplicationInfo appInfo, Set<String> excludedSystemPackages) {
        return isSystemApp(appInfo) && (appInfo.flags & FLAG_UPDATED_SYSTEM_APP) == 0
                && !excludedSystemPackages.contains(appInfo.packageName);
    }

    private static boolean isSystemApp(ApplicationInfo applicationInfo) {
        return (applicationInfo.flags & FLAG_SYSTEM) != 0;
    }

    /**
     * Keeps the installed-package list, with each package's requested permissions, per user id so
     * repeated lookups skip the package manager. Entries are never removed, so later installs and
     * removals do not show in this instance.
     */
    public static class PmCache {
        private final PackageManager mPm;
        private final SparseArray<List<PackageInfo>> mPackageInfoCache;

        public PmCache(PackageManager pm) {
            mPackageInfoCache = new SparseArray<>();
            mPm = pm;
        }

        /**
         * Synchronized so two threads asking for the same user on first use do not both query and
         * store. Later calls return the stored list itself.
         */
        public synchronized List<PackageInfo> getPackages(int userId) {
            List<PackageInfo> packageInfoList = mPackageInfoCache.get(userId);
            if (packageInfoList == null) {
                packageInfoList = mPm.getInstalledPackages(PackageManager.GET_PERMISSIONS);
                mPackageInfoCache.put(userId, packageInfoList);
            }
            return packageInfoList;
        }
    }

    /**
     * Scans the public methods of targetClass, inherited ones included, and returns the parameter
     * types of the first one whose name matches, or null if none matches. getMethods has no fixed
     * order, so with overloads the method picked is not defined.
     */
    public static Class<?>[] getParameterTypes(Class<?> targetClass, String methodName) {
        for (Method m : targetClass.getMethods()) {
            if (methodName.equals(m.getName())) {
                return m.getParameterTypes();
            }
        }
        return null;
    }
}
