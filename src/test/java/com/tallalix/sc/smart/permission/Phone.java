package com.tallalix.sc.smart.permission;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PermissionGroupInfo;
import android.content.pm.PermissionInfo;
import android.os.Looper;

import com.tallalix.sc.common.buried.useragreement.C_UserAgreement;
import com.tallalix.sc.smart.permission.utils.SmartPermission_GrantOrDeny;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.function.BooleanSupplier;

/** The device the tests run on: the platform's permission table, and apps installed on it. */
public final class Phone {
    public static final String UNDEFINED = "android.permission-group.UNDEFINED";

    private Phone() {
    }

    /** Consent given, platform permissions defined (grouped UNDEFINED, as from R on). */
    public static Application setUp() {
        Application app = RuntimeEnvironment.getApplication();
        C_UserAgreement.confirm(app);
        SmartPermission_GrantOrDeny.getInstance().appOpsManager = null;
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        group(pm, Manifest.permission_group.CAMERA, "Camera");
        group(pm, Manifest.permission_group.LOCATION, "Location");
        definePermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION);
        return app;
    }

    /** The platform's dangerous permissions, grouped UNDEFINED (as from R on). */
    public static void definePermissions(String... names) {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        group(pm, UNDEFINED, "Undefined");
        for (String name : names) {
            PermissionInfo info = new PermissionInfo();
            info.name = name;
            info.packageName = "android";
            info.group = UNDEFINED;
            info.protectionLevel = PermissionInfo.PROTECTION_DANGEROUS;
            info.flags = PermissionInfo.FLAG_INSTALLED;
            pm.addPermissionInfo(info);
        }
    }

    private static void group(ShadowPackageManager pm, String name, String label) {
        PermissionGroupInfo info = new PermissionGroupInfo();
        info.name = name;
        info.packageName = "android";
        info.nonLocalizedLabel = label;
        pm.addPermissionGroupInfo(info);
    }

    /** Installs a launcher app; permissions[i] is granted when granted[i]. */
    public static PackageInfo install(String pkg, String label, int targetSdk, int uid, String[] permissions, boolean... granted) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.uid = uid;
        info.applicationInfo.targetSdkVersion = targetSdk;
        info.applicationInfo.nonLocalizedLabel = label;
        info.requestedPermissions = permissions;
        info.requestedPermissionsFlags = new int[permissions.length];
        for (int i = 0; i < granted.length; i++) {
            info.requestedPermissionsFlags[i] = granted[i] ? PackageInfo.REQUESTED_PERMISSION_GRANTED : 0;
        }
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.installPackage(info);
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        pm.addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, filter);
        return info;
    }

    /** Runs the main looper until the condition holds (lists load on other threads). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
