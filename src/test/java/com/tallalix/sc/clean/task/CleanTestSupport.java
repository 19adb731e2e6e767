package com.tallalix.sc.clean.task;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.tallalix.sc.clean.task.utils.CT_ClearTaskCilentUtil;
import com.tallalix.sc.clean.task.utils.CT_GetInstalledPackageList;
import com.tallalix.sc.common.db.cleantask.CT_ConfigUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/** A fresh process for the clean-task singletons, and apps installed with a launcher icon. */
final class CleanTestSupport {
    private CleanTestSupport() {
    }

    static Application freshApp() throws Exception {
        setStatic(CT_ConfigUtils.class, "C_ConfigUtilsSingleton");
        setStatic(CT_GetInstalledPackageList.class, "sInstance");
        setStatic(CT_ClearTaskCilentUtil.class, "sInstance");
        Application app = RuntimeEnvironment.getApplication();
        // the app is part of the firmware: it may write the secure settings its white list lives in
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_SECURE_SETTINGS);
        return app;
    }

    private static void setStatic(Class<?> type, String name) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, null);
    }

    static void installLauncherApp(Application app, String pkg, String label) {
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        pm.installPackage(info);
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        pm.addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, filter);
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }
}
