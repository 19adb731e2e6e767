package com.tallalix.sc.common.utils.install;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInstaller;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;

/** Installs an apk through a PackageInstaller session and reports the result to a listener. */
public class PackageInstallerImpl {
    private static final String ACTION_RESULT = "com.tallalix.sc.common.action.INSTALL_RESULT";

    public interface InstallListener {
        void installBeginning();

        void installSucceeded();

        void installFailed(int errCode, String errorDesc);
    }

    public static void install(Context context, File apkFile, String packageName, InstallListener listener) {
        Context app = context.getApplicationContext();
        PackageInstaller installer = app.getPackageManager().getPackageInstaller();
        int sessionId = -1;
        try {
            PackageInstaller.SessionParams params =
                    new PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL);
            if (!TextUtils.isEmpty(packageName)) {
                params.setAppPackageName(packageName);
            }
            sessionId = installer.createSession(params);
            listener.installBeginning();
            try (PackageInstaller.Session session = installer.openSession(sessionId)) {
                try (InputStream in = new FileInputStream(apkFile);
                     OutputStream out = session.openWrite(apkFile.getName(), 0, apkFile.length())) {
                    byte[] buf = new byte[65536];
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                    }
                    session.fsync(out);
                }
                String action = ACTION_RESULT + "." + sessionId;
                ContextCompat.registerReceiver(app, new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context c, Intent intent) {
                        int status = intent.getIntExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_FAILURE);
                        if (status == PackageInstaller.STATUS_PENDING_USER_ACTION) {
                            Intent confirm = intent.getParcelableExtra(Intent.EXTRA_INTENT);
                            if (confirm != null) {
                                confirm.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                c.startActivity(confirm);
                            }
                            return;
                        }
                        c.unregisterReceiver(this);
                        if (status == PackageInstaller.STATUS_SUCCESS) {
                            listener.installSucceeded();
                        } else {
                            String message = intent.getStringExtra(PackageInstaller.EXTRA_STATUS_MESSAGE);
                            listener.installFailed(status, message == null ? "" : message);
                        }
                    }
                }, new IntentFilter(action), ContextCompat.RECEIVER_NOT_EXPORTED);
                Intent result = new Intent(action).setPackage(app.getPackageName());
                PendingIntent pi = PendingIntent.getBroadcast(app, sessionId, result,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
                session.commit(pi.getIntentSender());
            }
        } catch (Exception e) {
            if (sessionId != -1) {
                installer.abandonSession(sessionId);
            }
            listener.installFailed(PackageInstaller.STATUS_FAILURE, String.valueOf(e));
        }
    }
}
