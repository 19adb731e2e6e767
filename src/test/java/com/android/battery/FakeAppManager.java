package com.android.battery;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import com.android.server.ISecurityServiceAppManager;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.robolectric.Shadows;

/**
 * Test helper: the system-service binder that SecurityServiceManager binds (action
 * com.obtezo.security.ACTION.AppManager in this package), answering with the given processes.
 */
public class FakeAppManager extends ISecurityServiceAppManager.Stub {
    public final List<String> processes;
    public final List<String> stopped = new ArrayList<>();
    public int locationMode = -1;
    public int colorInversion = -1;

    private FakeAppManager(String... processes) {
        this.processes = Arrays.asList(processes);
    }

    /** Installs each package as an ordinary app with the given permissions and serves the processes. */
    public static FakeAppManager serve(Application app, String[] processes, String... permissions) {
        for (String process : processes) {
            String pkg = process.split(":")[0];
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            info.requestedPermissions = permissions;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = pkg;
            info.applicationInfo.name = pkg;
            info.applicationInfo.nonLocalizedLabel = pkg;
            Shadows.shadowOf(app.getPackageManager()).installPackage(info);
            Shadows.shadowOf(app.getPackageManager()).setApplicationIcon(pkg, new ColorDrawable());
        }
        FakeAppManager binder = new FakeAppManager(processes);
        Intent intent = new Intent("com.obtezo.security.ACTION.AppManager").setPackage(app.getPackageName());
        Shadows.shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(app, "com.obtezo.security.service.service.SecurityServiceAppManager"), binder);
        return binder;
    }

    public static void connect() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Override
    public List<String> getRunningAppProcessInfos() {
        return processes;
    }

    @Override
    public void forceStopPackage(String packageName, int killUid) {
        stopped.add(packageName);
    }

    @Override
    public void setComponentEnabledSetting(String packageName, String className, int newState, int flags) {
    }

    @Override
    public void setApplicationEnabledSetting(String packageName, int newState, int flags) {
    }

    @Override
    public void setMobileData(boolean on) {
    }

    @Override
    public void setLocationMode(int mode) {
        locationMode = mode;
    }

    @Override
    public void setColorInversion(int mode) {
        colorInversion = mode;
    }
}
