package com.obtezo.security.service.packageinstaller;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;

import com.tallalix.sc.common.utils.CommonInstall;
import com.tallalix.sc.common.utils.install.PackageInstallerImpl;
import com.tallalix.sc.common.utils.log.CommonLog;

import java.io.File;

/** Installs a package for an allowed installer without the confirmation screen, then stops. */
public class QInstallService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String packageName = intent.getStringExtra("package_installed");
        File apk = new File(Uri.parse(intent.getStringExtra("package_uri")).getPath());
        CommonInstall.installApp(this, apk, packageName, new PackageInstallerImpl.InstallListener() {
            @Override
            public void installBeginning() {
            }

            @Override
            public void installSucceeded() {
                CommonLog.d("security_install", "quick install done: " + packageName);
                stopSelf(startId);
            }

            @Override
            public void installFailed(int errCode, String errorDesc) {
                CommonLog.d("security_install", "quick install failed: " + packageName + " " + errCode + " " + errorDesc);
                stopSelf(startId);
            }
        });
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
