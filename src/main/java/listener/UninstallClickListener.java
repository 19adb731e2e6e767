package listener;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.view.View;

import com.tallalix.sc.common.statistics.DataStatisticsManager;

/**
 * The uninstall dialog's OK button: hands the package to the system's uninstall and closes the
 * dialog; the click is counted under the action that opened the dialog.
 */
public final class UninstallClickListener implements View.OnClickListener {
    public final Activity activity;
    public final String packageName;
    public final String action;

    public UninstallClickListener(Activity activity, String packageName, String action) {
        this.activity = activity;
        this.packageName = packageName;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        DataStatisticsManager.onEventObject(activity, "uninstall_ok_c", "UninstallAction", String.valueOf(action));
        Intent status = new Intent("com.ddu.security.action.UNINSTALL_RESULT").setPackage(activity.getPackageName());
        activity.getPackageManager().getPackageInstaller().uninstall(packageName,
                PendingIntent.getBroadcast(activity, 0, status, PendingIntent.FLAG_MUTABLE).getIntentSender());
        activity.finish();
    }
}
