/*
 * Checks and requests three special permissions for the held Context: writing system settings,
 * notification policy access for Do Not Disturb, and usage-stats access. Each request method shows
 * a dialog whose OK action opens the matching system settings screen, and cancel does nothing. The
 * usage-access screen opens through an ActivityResultLauncher, so setLauncher must be called
 * before the OK path of requestUsagePermission runs.
 */
package com.android.util;

import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;

import com.android.battery.R;
import com.android.common.dialog.CommonDialog;
import com.android.common.dialog.PermissionDialog;
import com.android.common.logger.Logger;
import com.android.ui.dialog.TextDlg;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtil {
    private Context mContext;
    private ActivityResultLauncher<Intent> launcher;

    public PermissionUtil(Context context) {
        this.mContext = context;
    }

    /**
     * whether the app may modify system settings
     */
    public boolean hasSettingPermission() {
        // isAndroid6 always returns true, so the result always comes from
        // Settings.System.canWrite.
        boolean result = true;
        if (isAndroid6()) {
            result = Settings.System.canWrite(mContext);
        }
        return result;
    }

    public void requestSettingPermission() {
        TextDlg dialog = new TextDlg(mContext, mContext.getString(R.string.bat_screen_per_title)
                , mContext.getString(R.string.bat_screen_per_msg)
                , mContext.getString(R.string.bat_open)
                , mContext.getString(R.string.bat_reject)
                , new CommonDialog.Callback() {
            @Override
            public void onOk() {
                openSetting();
            }

            @Override
            public void onCancle() {
            }
        });
        dialog.show();
    }

    public void requestPermission() {
        TextDlg  dialog = new TextDlg(mContext, mContext.getString(R.string.bat_screen_per_title), mContext.getString(R.string.bat_no_disturbing), mContext.getString(R.string.bat_open), mContext.getString(R.string.bat_reject),new CommonDialog.Callback() {
            @Override
            public void onOk() {
                try {
                    Intent intent = new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);
                    // NEW_TASK lets the settings activity start from a non-Activity Context.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                     mContext.startActivity(intent);
                } catch (Exception e) {
                    Logger.e(e.getMessage());
                }
            }

            @Override
            public void onCancle() {
            }
        });
        dialog.show();
    }

    public boolean isDoNotDisturb(){
       NotificationManager notificationManager = (NotificationManager)mContext.getSystemService(Context.NOTIFICATION_SERVICE);
      // Below API 24, access counts as granted without asking NotificationManager.
      return Build.VERSION.SDK_INT < 24 || notificationManager.isNotificationPolicyAccessGranted();
    }

    /**
     * True when some activity handles the usage-access settings action; a failed query counts as
     * none.
     */
    public boolean isNoOption() {
        PackageManager packagemanager = mContext.getPackageManager();
        Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
        List<ResolveInfo> list = new ArrayList<ResolveInfo>();
        try {
            list.addAll( packagemanager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY) );
        } catch (Exception e) {
            e.printStackTrace();
        }
       return list.size()>0;
    }
    public boolean hasUsagePermission() {

        // Counts as granted either when the usage-stats app-op is allowed or when no activity can
        // show the usage-access settings screen.
        return isStatAccessPermissionSet()||!isNoOption();
    }
    public boolean isStatAccessPermissionSet() {
        AppOpsManager appOps = (AppOpsManager) mContext.getSystemService(Context.APP_OPS_SERVICE);
        // Checks the app-op for this process's uid and package; only MODE_ALLOWED counts, and
        // other modes such as MODE_DEFAULT give false.
        int mode= appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), mContext.getPackageName());
       return    mode == AppOpsManager.MODE_ALLOWED;
    }

    public void requestUsagePermission() {
        PermissionDialog dialog = new PermissionDialog(mContext
                , mContext.getString(R.string.bat_screen_per_title)
                , mContext.getString(R.string.bat_per_uasge)
                , new PermissionDialog.Callback() {
            @Override
            public void onOk() {
                openUsage();
            }

            @Override
            public void onCancle() {

            }
        });
        dialog.show();
    }

    private boolean isAndroid6() {
        return true;
    }

    public void setLauncher(ActivityResultLauncher<Intent> launcher) {
        this.launcher = launcher;
    }

    private void openSetting() {
        // The package: URI scopes the write-settings screen to this app.
        Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
        intent.setData(Uri.parse("package:" + mContext.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    private void openUsage() {
        try {
            // First tries the screen with this package's URI; if that throws, it launches the same
            // action again without data.
            Uri uri = Uri.parse("package:" + mContext.getPackageName());
            Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS, uri);
            intent.putExtra("test", "test");
            launcher.launch(intent);
        } catch (Exception e) {
            Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
            intent.putExtra("test", "test");
            launcher.launch(intent);
        }
    }
}
