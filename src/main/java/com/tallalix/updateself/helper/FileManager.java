package com.tallalix.updateself.helper;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.tallalix.updateself.activity.UpdateCheckDialogActivity;
import com.tallalix.updateself.download.DownloadInfo;
import com.tallalix.updateself.download.HttpManager;
import com.tallalix.updateself.update.UpdateMonitor;
import com.tallalix.updateself.util.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileManager {
    private static final String TAG = "FileManager";

    public static int deleteUnuselessFile(final Context context, HttpManager.NewUpdateInfo newUpdateInfo) {
        DownloadInfo oldDownloadInfo = UpdateSelfUtil.getDownloadInfo(context);
        if (oldDownloadInfo == null) {
            Logcat.e(TAG, "deleteUnuselessFile no history download info exist, do nothing");
            return 0;
        }

        // 得到最新一条更新信息
        if (newUpdateInfo == null) {
            Logcat.e(TAG, "deleteUnuselessFile no new download info exist, do nothing");
            return 0;
        }

        if (!oldDownloadInfo.md5.equals(newUpdateInfo.md5)) {
            // 删除信息
            Logcat.e(TAG, "deleteUnuselessFile delete history download info exist, do nothing");
            File file = oldDownloadInfo.getApkFile(context);
            // delete covered download apk too,delete redundant download.
            if (file.exists()) {
                file.delete();
            }

            file = oldDownloadInfo.getDownloadFile(context);
            if (file.exists()) {
                file.delete();
            }
        }

        File file = oldDownloadInfo.getApkFile(context);
        String versionName = null;
        if (file.exists()) {
            try {
                PackageInfo pi = context.getPackageManager().getPackageArchiveInfo(file.getAbsolutePath(), 0);
                if (pi != null && context.getPackageName().equals(pi.packageName)) {
                    versionName = pi.versionName;
                    if (pi.versionCode <= Utils.getAppVersionCode(context)) {
                        Logcat.d(TAG, "deleteUnuselessFile install apk version is small, return!!!");
                        return 0;
                    }
                }
            } catch (Exception err) {
                Logcat.d(TAG, "install err = " + err);
            }
            String md5 = com.tallalix.updateself.helper.UpdateSelfUtil.getFileMd5(file.getAbsolutePath());
            if (!TextUtils.isEmpty(md5) && md5.equals(oldDownloadInfo.md5)) {
                Logcat.e(TAG, "deleteUnuselessFile INSTALL_APK_QUIETLY, do nothing");

                // Do silent installation
                Intent intent1 = new Intent("android.intent.action.INSTALL_APK_QUIETLY");
                intent1.putExtra("package", context.getPackageName());
                context.sendBroadcast(intent1);

                boolean isLauncherApp = UpdateSelfUtil.isLauncherType(context);
                int policyFlag = UpdateSelfUtil.getLauncherPolicyFlag(context);
                boolean isNightTimeOk = UpdateSelfUtil.isNightTime();
                boolean allowed = UpdateSelfUtil.getAllowAutoUpdate(context);
                boolean isManualUpdate = UpdateSelfUtil.getSdkPolicyFlag(context)
                        == 2;

                Logcat.d(TAG, "allowed >>> " + allowed
                        + " isManualUpdate >>>" + isManualUpdate
                        + "  >>>>>>>>intall deleteUnuselessFile tip  isLauncherApp = " + isLauncherApp
                        + ">>> policyFlag = " + policyFlag + ">>> [00:30~05:59] isNightTimeOk =" + isNightTimeOk);

                if (isLauncherApp && !isManualUpdate) {
                    if (policyFlag == 2) {
                        if (!isNightTimeOk) {
                            Logcat.d(TAG, "isLauncherApp night skip.");
                            return 1;
                        }
                    } else if (policyFlag == 1) {
                        UpdateCheckDialogActivity.show(context, versionName);
                        Logcat.d(TAG, "isLauncherApp dialog show skip.");
                        return 1;
                    }
                }

                // cover foreground installation behavior
                if (!UpdateSelfUtil.backgroundInstallAPK(context, file)) {
                    foregroundInstallApk(context, file);
                }

                return 1;
            } else {
                Logcat.e(TAG, "deleteUnuselessFile INSTALL_APK_QUIETLY, do nothing");
                file.delete();
            }
        }

        // if apk not install succeed.check download file.
        file = oldDownloadInfo.getDownloadFile(context);
        if (file.exists()) {
            int oneWeek = 1000 * 60 * 60 * 24 * 7;
            boolean keep = !(file.length() <= 1024 || oldDownloadInfo.state != 3
                    || (System.currentTimeMillis() - file.lastModified()) >= oneWeek);

            if (keep) {
                // continue download.
                return 2;
            }

            Logcat.d(TAG, "delete old download file");
        }

        return 0;
    }

    public static void foregroundInstallApk(Context context, File apkFile) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(context, context.getPackageName() + ".update", apkFile);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                try {
                    context.grantUriPermission("com.obtezo.security.service", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION
                            | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                } catch (Exception exp) {
                    Logcat.e(TAG, "installApkFile security service grantUriPermission : " + exp);
                }

                try {
                    context.grantUriPermission("com.tallalix.secureguard", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION
                            | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                } catch (Exception exp) {
                    Logcat.e(TAG, "installApkFile tallalix secureguard grantUriPermission : " + exp);
                }

                try {
                    context.grantUriPermission("com.tallalix.cloud.secureguard", uri,
                            Intent.FLAG_GRANT_READ_URI_PERMISSION
                                    | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                } catch (Exception exp) {
                    Logcat.e(TAG, "installApkFile cloud secureguard grantUriPermission : " + exp);
                }

                try {
                    context.grantUriPermission("com.android.secureguard", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION
                            | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                } catch (Exception exp) {
                    Logcat.e(TAG, "installApkFile android secureguard grantUriPermission : " + exp);
                }
            } else {
                uri = Uri.fromFile(apkFile);
            }

            intent.putExtra("installType", "silent");
            intent.setDataAndType(uri, "application/vnd.android.package-archive");

            Logcat.d(TAG, "[uri no grant]:" + uri);

            context.startActivity(intent);
        } catch (Exception e) {
            Logcat.e(TAG, "installApkFile apk file Exception: " + e.toString());
        }
    }

    /**
     * Writes a decoded copy of the file (each byte XORed with 2) to localFilePath + ".decode".
     *
     * @return the decoded file, or null on failure.
     */
    private static File getDecodeFile(Context context, File file, String localFilePath) {
        File des = null;
        try {
            InputStream newInput = null;
            newInput = new FileInputStream(file);
            localFilePath = localFilePath + ".decode";
            writeToLocal(localFilePath, newInput);
            newInput.close();
            des = new File(localFilePath);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return des;
    }

    public static void installApkFile(final Context context) {
        UpdateMonitor.getQueryRequestExecutor().submit(new Runnable() {
                    @Override
                    public void run() {
                        Logcat.d(TAG, "installApkFile Thread:" + Thread.currentThread().getName());
                        installApkFileInner(context);
                    }
                }
        );
    }



    /**
     * 安装apk文件
     */
    public static void installApkFileInner(final Context context) {
        // 获取下载信息
        DownloadInfo downloadInfo = com.tallalix.updateself.helper.UpdateSelfUtil.getDownloadInfo(context);
        if (downloadInfo == null) {
            Logcat.e(TAG, "installApkFile apk file incorrect, file not found");
            return;
        }

        // 获取下载文件信息
        File file = downloadInfo.getApkFile(context);
        if ((!downloadInfo.downloadComplete(context)) && (!file.exists())) {
            return;
        }

        // 保存下载信息
        com.tallalix.updateself.helper.UpdateSelfUtil.saveDownloadInfo(context, downloadInfo);

        String versionName = null;
        try {
            PackageInfo pi = context.getPackageManager().getPackageArchiveInfo(file.getAbsolutePath(), 0);
            if(pi != null && context.getPackageName().equals(pi.packageName)) {
                versionName = pi.versionName;
                if (pi.versionCode <= Utils.getAppVersionCode(context)) {
                    Logcat.d(TAG, "installApkFile install apk version is small, return!!!");
                    return;
                }
            }
        } catch (Exception err) {
            Logcat.d(TAG, "install err = " + err);
        }

        String md5 = com.tallalix.updateself.helper.UpdateSelfUtil.getFileMd5(file.getAbsolutePath());
        if (TextUtils.isEmpty(md5) || !md5.equals(downloadInfo.md5)) {
            Logcat.e(TAG, "installApkFile apk file incorrect, file md5: " + md5);
            Logcat.e(TAG, "installApkFile apk file incorrect, right md5:" + downloadInfo.md5);
            return;
        }

        if (context.getPackageName().equals("com.obtezo.security.service")) {
            if (!isApkFile(context, downloadInfo.getDownloadFilePath(context))) {
                // decode file
                file = getDecodeFile(context, file, downloadInfo.getDownloadFilePath(context));
                // delete original apk file
                downloadInfo.getApkFile(context).delete();

                if (file == null) {
                    return;
                }
            }
        }

        // Do silent installation
        Intent intent = new Intent("android.intent.action.ZHUOYOU_INSTALL_APK_QUIETLY");
        intent.putExtra("package", context.getPackageName());
        context.sendBroadcast(intent, "com.obtezo.app.permission.INTERNEL_FLAG");

        boolean isLauncherApp = UpdateSelfUtil.isLauncherType(context);
        int policyFlag = UpdateSelfUtil.getLauncherPolicyFlag(context);
        boolean isNightTimeOk = UpdateSelfUtil.isNightTime();
        boolean allowed = UpdateSelfUtil.getAllowAutoUpdate(context);
        boolean isManualUpdate = UpdateSelfUtil.getSdkPolicyFlag(context)
                == 2;

        Logcat.d(TAG, "allowed >>> " + allowed
                + " isManualUpdate >>>" + isManualUpdate
                + " >>>>>>>>intall deleteUnuselessFile tip  isLauncherApp = " + isLauncherApp
                + ">>> policyFlag = " + policyFlag + ">>> [00:30~05:59] isNightTimeOk =" + isNightTimeOk);

        if (isLauncherApp && !isManualUpdate) {
            if (policyFlag == 2) {
                if (!isNightTimeOk) {
                    Logcat.d(TAG, "isLauncherApp not night skip.");
                    return;
                }
            } else if (policyFlag == 1) {
                UpdateCheckDialogActivity.show(context, versionName);
                Logcat.d(TAG, "isLauncherApp dialog show skip.");
                return;
            }
        }

        boolean result = com.tallalix.updateself.helper.UpdateSelfUtil.backgroundInstallAPK(context, file);
        if (result && context.getPackageName().equals("com.obtezo.security.service")) {
            file.delete();
        }
        if (!result) {
            foregroundInstallApk(context, file);
        }
    }

    /**
     * 通过pak 判断文件是否为apk文件
     *
     * @param context
     * @param filePath
     */
    private static boolean isApkFile(Context context, String filePath) {
        PackageManager pm = context.getPackageManager();
        PackageInfo info = pm.getPackageArchiveInfo(filePath, PackageManager.GET_ACTIVITIES);
        if (info != null) {
            return true;
        } else {
            return false;
        }
    }

    public static void startInstall(final Context context) {
        Logcat.d("TallalixLiteOdm", ">>>>>>>startInstall =========== = ");
        DownloadInfo downloadInfo = UpdateSelfUtil.getDownloadInfo(context);
        if (downloadInfo == null) {
            Logcat.e(TAG, "deleteUnuselessFile no history download info exist, do nothing");
            return;
        }
        String filePath = downloadInfo.getDownloadFilePath(context);
        Logcat.d("TallalixLiteOdm", ">>>>>>>startInstall filepath = " + filePath);
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        File apkfile = null;
        try {
            apkfile = new File(filePath);
            if (!apkfile.exists()) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Intent intent = new Intent();
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //apk 授权行为
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".update", apkfile);
            try {
                context.grantUriPermission("com.obtezo.security.service", uri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION |
                                Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            } catch (Exception exp) {
                Logcat.e("TallalixLiteOdm", ">>>>>>>appInstall err:" + exp);
            }
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        } else {
            uri = Uri.fromFile(apkfile);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        }
        intent.setAction(Intent.ACTION_VIEW);
        intent.putExtra("installType", "visible");
        intent.setDataAndType(uri, "application/vnd.android.package-archive");

        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Logcat.e("TallalixLiteOdm", ">>>>>>>>>>>>>>>>>>>>>>appInstall error:" + e);
        }
    }

    private static void writeToLocal(String destination, InputStream input) throws IOException {
        int fileReadStatus = 0;
        byte fileReadBuffer[] = new byte[1024];
        byte fileWriteBuffer[] = new byte[1024];
        FileOutputStream fileOutputStream = new FileOutputStream(destination);
        while ((fileReadStatus = input.read(fileReadBuffer)) != -1) {
            for (int i = 0; i < fileReadStatus; i++) {
                // bitwise operation
                fileWriteBuffer[i] = (byte) (fileReadBuffer[i] ^ 2);
            }
            fileOutputStream.write(fileWriteBuffer, 0, fileReadStatus);
            fileOutputStream.flush();
        }
        fileOutputStream.close();
    }
}
