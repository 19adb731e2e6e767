/*
 * Reacts to a finished clean by checking which activity is on top of the most recent task. If it
 * is the clean-result activity or the named launcher activity, it forwards a fresh broadcast so
 * that screen shows the outcome. Otherwise it works out the share of memory in use, passes it
 * through CT_Utils.getRandom and shows the resulting percentage in a toast.
 */
package com.tallalix.sc.clean.task.receiver;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tallalix.sc.clean.task.R;
import com.tallalix.sc.clean.task.utils.CT_Utils;
import com.tallalix.sc.common.logs.CT_Log;
import com.tallalix.sc.common.view.C_Toast;

import java.util.List;

public class CT_CleanOverReceiver extends BroadcastReceiver {
	private final String CLEAN_OK_ACTIVITY = "com.tallalix.sc.clean.task.clean.CT_CleanOkActivity";
	private final String SECURITY_LAUNCHER_ACTIVITY = "com.obtezo.security.lite.SC_NewLauncherActivity";

	/**
	 * 判断当前界面是否是结果页
	 */
	@SuppressWarnings("deprecation")
	private boolean isRunningMainActivity(Context context) {
		boolean isRun = true;

		ActivityManager activityManager = (ActivityManager) context
				.getApplicationContext().getSystemService(
						Context.ACTIVITY_SERVICE);
		// Asks for at most one task, the most recent; this call is deprecated, and newer Android
		// versions return only the caller's own tasks.
		List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager
				.getRunningTasks(1);
		if (runningTaskInfos == null || runningTaskInfos.isEmpty()) {
			return false;
		}

		CT_Log.logI("CT_CleanOverReceiver-->receiver\t isRun="
				+ runningTaskInfos.size() + "\t "
				+ runningTaskInfos.get(0).topActivity);

		// The size check is already met after the early return, so the result depends only on the
		// top activity's class name matching one of the two constants.
		if (runningTaskInfos.size() > 0
				&& (CLEAN_OK_ACTIVITY.equals(runningTaskInfos.get(0).topActivity
						.getClassName()) || SECURITY_LAUNCHER_ACTIVITY
						.equals(runningTaskInfos.get(0).topActivity
								.getClassName()))) {
			isRun = true;
		} else {
			isRun = false;
		}

		return isRun;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent == null) {
			return;
		}

		boolean isRun = isRunningMainActivity(context);

		CT_Log.logI("CT_CleanOverReceiver->receiver\t action="
				+ intent.getAction() + "\t isRun=" + isRun);

		if (isRun) {
			// 发送一个广播交由结果界面处理
			Intent newIntent = new Intent();
			newIntent.setAction("example.com.tallalix.cleantask.Action");
			context.sendBroadcast(newIntent);
		} else {
			// Defaults to 0 when absent and is used only in the log line below.
			long startMemory = intent.getLongExtra("startmemory", 0);
			float total = CT_Utils.getTotalMemory();

			float endMemory = total <= 1024 ? CT_Utils.getAvailMemory3(context)
					: CT_Utils.getAvailMemory(context);

			// Fraction of memory in use turned into text, e.g. total 2048 and endMemory 512 give
			// (2048 - 512) / 2048 = 0.75, so "0.75", padded to "0.7500", from which the substring
			// keeps "75".
			String use = ((total - endMemory) / total) + "";
			// padded, so a short form such as "0.5" still gives two digits ("50")
			use = (use + "00").substring(2, 4);
			int value = 0;
			// Text that is not two digits, such as "N0" from a NaN when total is 0 or a piece of
			// exponent notation, fails to parse and leaves value at 0.
			try {
				value = Integer.parseInt(use);
			} catch (Exception e) {
				e.printStackTrace();
			}

			// The figure shown is what getRandom returns for this percentage, not the raw use
			// value.
			int random = CT_Utils.getRandom(value);
			CT_Log.logI("startmemory = " + startMemory + "\t endmemory = "
					+ endMemory + "\t total = " + total + "\t random = "
					+ random + "%");
			String string = context.getResources().getString(
					R.string.ct_cleantask_text_toast_string);

			C_Toast.show(context, string + random + "%", true, 0);
		}
	}
}
