/*
 * Handles the broadcasts attached to notifications from NotificationCtl.createOwnerNofication. On
 * a tap it collapses the status bar, cancels the notification whose id came in the nid extra,
 * opens the screen mapped from the type extra, and reports the click through UMeng. On a dismissal
 * it reports only the type. Other actions are ignored.
 */
package com.android.notification;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.android.common.logger.Logger;
import com.android.third.UMeng;
import com.android.ui.home.checkpower.CheckPowerActivity;
import com.android.ui.home.saverpower.SaverPowerActivity;
import com.android.ui.savermodel.SaverModelActivity;

import java.lang.reflect.Method;

public class NotifyBroadcastReceiver extends BroadcastReceiver {

    public void collapseStatusBar(Context paramContext)
    {
        try
        {
            // collapsePanels is looked up by reflection on the statusbar service. Any failure is
            // printed and swallowed, so handling the tap still goes on.
            Object statusBarManager = paramContext.getSystemService("statusbar");
            Method localMethod = statusBarManager.getClass().getMethod("collapsePanels");
            localMethod.invoke(statusBarManager);
        }
        catch (Exception localException)
        {
            localException.printStackTrace();
        }
    }
    @Override
    public void onReceive(Context paramContext, Intent paramIntent) {
        if ((paramIntent == null) || (paramContext == null)) {
            return;
        }
        String action = paramIntent.getAction();
        Logger.d("ccc action:" + action);
        if (NotificationCtl.NOTIFICATION_CLICK_ACTION.equals(action)) {
            collapseStatusBar(paramContext);
            // If the nid extra is missing, it defaults to 0, and cancel then targets id 0.
            int nid = paramIntent.getIntExtra("nid", 0);
            Logger.d("ccc notifyid:" + nid);

            NotificationManager nfmManager = (NotificationManager) paramContext.getSystemService(Context.NOTIFICATION_SERVICE);
            nfmManager.cancel(nid);
            String type = paramIntent.getStringExtra(NotificationCtl.TYPE);
            // The four checks are independent ifs. A type with no match leaves _targetAc null.
            Class _targetAc = null;
            if (type.equals(NotificationCtl.TYPE_ABNORMAL)) {
                _targetAc = CheckPowerActivity.class;
            }
            if (type.equals(NotificationCtl.TYPE_LOW_POWER)) {
                _targetAc = SaverModelActivity.class;
            }
            if (type.equals(NotificationCtl.TYPE_SAVER_POWER)) {
               _targetAc = SaverPowerActivity.class;
            }
            if (type.equals(NotificationCtl.TYPE_SLEEP)) {
                _targetAc = SaverModelActivity.class;
            }

            Intent intent = null;
            // Any exception from building or starting the intent is swallowed, so the click is
            // still reported to UMeng below.
            try {
                intent = new Intent(paramContext, _targetAc);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                paramContext.startActivity(intent);
            } catch (Exception e) {
            }
            UMeng.getInstance().clickNotify(type);
        }

        // Dismissals come from the delete intent set by both notification builders, so warn
        // notifications are reported here too.
        if (NotificationCtl.NOTIFICATION_DELETED_ACTION.equals(action)) {
            String type = paramIntent.getStringExtra(NotificationCtl.TYPE);
            Logger.d("ccc type:" + type);
            UMeng.getInstance().cancelNofity(type);
        }
    }


}
