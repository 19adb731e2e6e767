package com.tallalix.sc.light;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.tallalix.sc.common.buried.useragreement.C_SettingPreference;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/** Installs apps through the package-manager shadow, agrees to the consent gate, waits for workers. */
final class LightTestKit {
    static Application agreedApp() throws Exception {
        Field f = C_SettingPreference.class.getDeclaredField("INSTANCE");
        f.setAccessible(true);
        f.set(null, null);
        Application app = RuntimeEnvironment.getApplication();
        C_SettingPreference.getINSTANCE(app).setShowXy(false);
        return app;
    }

    /** receiverActions: the broadcasts one receiver of the app listens for. */
    static void install(String pkg, String label, boolean system, String[] permissions, String... receiverActions) {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.requestedPermissions = permissions;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        shadowOf(app.getPackageManager()).installPackage(info);
        if (receiverActions.length > 0) {
            ComponentName receiver = new ComponentName(pkg, pkg + ".Receiver");
            shadowOf(app.getPackageManager()).addReceiverIfNotPresent(receiver);
            IntentFilter filter = new IntentFilter();
            for (String action : receiverActions) {
                filter.addAction(action);
            }
            shadowOf(app.getPackageManager()).addIntentFilterForReceiver(receiver, filter);
        }
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        ShadowLooper.idleMainLooper();
    }
}
