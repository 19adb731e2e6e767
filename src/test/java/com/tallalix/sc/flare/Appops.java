package com.tallalix.sc.flare;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.PopupWindow;

import com.tallalix.manager.AppOpsProvider;
import com.tallalix.sc.common.buried.useragreement.C_UserAgreement;
import com.tallalix.sc.flare.db.SqlHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/** The phone the flare tests run on: consent given, the firmware's app-ops provider, installed apps. */
final class Appops {
    static final long HOUR = 3_600_000L;

    private Appops() {
    }

    static Application setUp() {
        Application app = RuntimeEnvironment.getApplication();
        C_UserAgreement.confirm(app);
        Robolectric.setupContentProvider(AppOpsProvider.class, AppOpsProvider.AUTHORITY);
        return app;
    }

    /** One permission-use record, as the firmware writes it. */
    static void record(String pkg, int type, long time, int count, int allowed) {
        ContentValues values = new ContentValues();
        values.put("pkgName", pkg);
        values.put("type", type);
        values.put("time", time);
        values.put("count", count);
        values.put("allowed", allowed);
        RuntimeEnvironment.getApplication().getContentResolver().insert(SqlHelper.FLARE_RECORD_URI, values);
    }

    /** Installs a user app with a label, requesting the given permissions. */
    static PackageInfo install(String pkg, String label, String... permissions) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.versionCode = 1;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        info.requestedPermissions = permissions;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        return info;
    }

    static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Runs the main looper until the condition holds (the screens load on other threads). */
    static void waitUntil(BooleanSupplier condition) {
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
