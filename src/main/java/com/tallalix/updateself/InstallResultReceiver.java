/*
 * Handles the status broadcast sent back after a package install session. The status extra
 * defaults to failure when it is absent. On success it only logs. On any other status it reads the
 * APK path that the sender attached under KEY_APK_PATH and, if that file still exists, hands it to
 * FileManager.foregroundInstallApk to retry the install in the foreground.
 */
package com.tallalix.updateself;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.text.TextUtils;

import com.tallalix.updateself.helper.FileManager;
import com.tallalix.updateself.helper.Logcat;

import java.io.File;

public class InstallResultReceiver extends BroadcastReceiver {
    private static final String TAG = "updateSelf";
    /**
     * Extra key under which the sender of the install result stores the absolute path of the APK,
     * so a failed install can be retried.
     */
    public static final String KEY_APK_PATH = "apkPath";
    @Override
    public void onReceive(Context context, Intent intent) {
        Logcat.d(TAG, ">>>>>>>>>>>onReceive!");
        if (intent != null) {
            // A missing status extra counts as STATUS_FAILURE, so it goes down the retry path
            // rather than being logged as a success.
            int state = intent.getIntExtra("android.content.pm.extra.STATUS", PackageInstaller.STATUS_FAILURE);
            if (state == PackageInstaller.STATUS_SUCCESS) {
                Logcat.d(TAG, "APP Install Success!");
            } else {
                String status_massage = intent.getStringExtra("android.content.pm.extra.STATUS_MESSAGE");
                try {
                    String apkPath = intent.getStringExtra(KEY_APK_PATH);
                    Logcat.e(TAG, "Install FAILURE status_massage" + status_massage + ",apkPath:" + apkPath);
                    if (!TextUtils.isEmpty(apkPath)) {
                        File apkFile = new File(apkPath);
                        // The APK may have been removed since the session started; without it
                        // there is nothing to reinstall.
                        if (!apkFile.exists()) {
                            Logcat.e(TAG, "apkPath not exist will return:" + apkPath);
                            return;
                        }
                        FileManager.foregroundInstallApk(context, apkFile);
                    }
                } catch (Exception e) {
                    // Any exception from the retry is logged and swallowed, so a failed retry
                    // never crashes the receiver's process.
                    Logcat.e(TAG, "installApkFile apk file Exception: " + e.toString());
                }
            }
        }
    }
}
