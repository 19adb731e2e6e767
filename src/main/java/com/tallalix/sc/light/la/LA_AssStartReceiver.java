/*
 * Handles a broadcast reporting that one app was started by another: cp names the caller, tp the
 * started app and action the triggering intent action. Each report first marks associated starts
 * as available. It then rules out system-package, unlock, clock-change and user-disabled cases
 * before possibly posting a notification through showNotification. Finally it counts the start in
 * the history table through LA_AssociationUtils.updateHistoryData with state 0. Any exception is
 * printed and logged, so a bad report is dropped without crashing the receiver.
 */
package com.tallalix.sc.light.la;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.provider.Settings;
import android.text.TextUtils;

import com.tallalix.sc.common.logs.L_Log;
import com.tallalix.sc.common.utils.C_Common_Notification_For_M;
import com.tallalix.sc.light.R;

public class LA_AssStartReceiver extends BroadcastReceiver {
	
	@Override
	public void onReceive(final Context context, Intent data) {
		try {
			String cp = null;
			String tp = null;
			String action = null;
			// cp is stored as the calling package and tp as the started package in the history
			// table.
			cp = data.getStringExtra("cp");
			tp = data.getStringExtra("tp");
			action = data.getStringExtra("action");
			L_Log.logE("LA_AssStartReceiver cp=" + cp + "  tp=" + tp + "  action=" + action);
			// A reported start shows the system controls associated starts, so the manager offers the entry.
			LA_AssociationUtils.setAsState(context, true);
			// history is still recorded when no notification is shown
			boolean notify = true;
			// Starts attributed to the framework package itself, or triggered by unlock or
			// clock-change broadcasts, are recorded without a notification.
			if(!TextUtils.isEmpty(cp)&&"android".equals(cp)){
				notify = false;
			}

			if(notify && ("android.intent.action.USER_PRESENT".equals(action))) {
				notify = false;
			}
			
			if(notify && ("android.intent.action.TIME_SET".equals(action))) {
				notify = false;
			}
			// A missing setting counts as 1, so notifications stay on unless the system setting
			// holds another value.
			if(notify && Settings.System.getInt(context.getContentResolver(), "sc_as_notification_state", 1) != 1) {
				notify = false;
			}
			boolean flag = true;
			if(notify){
				flag = showNotification(context, tp, cp);
			}
			// flag is false only when the first, app-naming notification could not resolve one of
			// the two packages; that start is then not recorded.
			if(flag){
				LA_AssociationUtils.updateHistoryData(context, cp, tp, 0); 
			}
		} catch (Exception e) {
			e.printStackTrace();
			L_Log.logE("LA_AssStartReceiver err="+e.toString());

		}
	}
	
	private boolean showNotification(Context context, String ownPackage, String callPack) {
		String notifyMessage = null;
		// The message names both apps only while the stored notify state is 0; the write below
		// then stores 1, so later notifications use the generic text.
		if(LA_AssociationUtils.getNotifyState(context)==0){
			PackageManager pm = context.getPackageManager();
			PackageInfo ownPackageInfo = LA_AssociationUtils.getPackageInfo(pm, ownPackage);
			PackageInfo callPackInfo = LA_AssociationUtils.getPackageInfo(pm, callPack);
			if(ownPackageInfo==null||callPackInfo==null){
				return false;
			}
			String owanName = ownPackageInfo.applicationInfo.loadLabel(pm).toString();
			String callName = callPackInfo.applicationInfo.loadLabel(pm).toString();
			Resources res = context.getResources();
			notifyMessage = String.format(
					res.getString(R.string.la_ass_notify_title1), callName, owanName);
		}else{
			Resources res = context.getResources();
			notifyMessage = res.getString(R.string.la_ass_notify_title2);
		}
		LA_AssociationUtils.setNotifyState(context, 1);
		Intent assIntent = new Intent();
		assIntent.setAction("com.android.settings.ACTION_START_NOTIFICATION");
		assIntent.putExtra("formNotification", true);
		// FLAG_UPDATE_CURRENT reuses the PendingIntent for request code 0 and replaces its extras;
		// FLAG_IMMUTABLE stops the recipient from filling in or changing the intent.
		PendingIntent mPendingIntent = PendingIntent.getActivity(context, 0, assIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		Resources res = context.getResources();
		C_Common_Notification_For_M.sendNotification(context, notifyMessage
				, res.getString(R.string.la_ass_notify_hint), R.drawable.c_notification, 
				true, false, false, null, 11231, mPendingIntent);
		return true;
	}
}
