/*
 * Starts a service from an intent built by C_SC_Service_Communication, then reads a cross-process
 * activity counter from the "guide_p" preferences and kills the current process if that counter is
 * zero. The class is a Runnable, so the delay before this runs is set by whoever posts it.
 */
package app.security.startup;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.tallalix.sc.common.logs.SC_Log;
import com.tallalix.sc.common.utils.C_SC_Service_Communication;

/**
 * Starts the security center service and kills this process when no activity is counted as
 * running.
 */
public final class DelayedServiceStarter implements Runnable {

    public final Context context;

    public DelayedServiceStarter(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        // The 4000 is passed to getServiceIntent unchanged, and the service start is requested
        // before the counter check, so it happens whether or not the process is then killed.
        Intent intent = C_SC_Service_Communication.getServiceIntent(4000);
        C_SC_Service_Communication.startServiceForIntent(context, intent);
        // MODE_MULTI_PROCESS is used so counts written by other processes are re-read, and a
        // missing key defaults to 0, which counts as no running activity.
        int count = context.getSharedPreferences("guide_p", Context.MODE_MULTI_PROCESS).
                getInt("global_activity_count", 0);
        SC_Log.logII("SC_AppAddRemoveReplaceReceiver_UI -->It wait 3s will start service for Security center >> "
                        + android.os.Process.myPid() + ",activityCount = " + count);
        if (count == 0) {
            Context context = this.context;
            SharedPreferences.Editor mEditor =
                    context.getSharedPreferences("guide_p",Context.MODE_MULTI_PROCESS).edit();
            mEditor.putInt("global_activity_count", 0);
            mEditor.apply();
            // This kill is reached only on the zero branch, so any counted activity keeps the
            // process alive.
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }
}
