/*
 * Returns from each broadcast after at most one log line: a null intent returns at once, and when
 * C_ApkManagerUtils.isApkManageNewsApi is set it logs a skip message before returning.
 */
package com.tallalix.sc.clean.task.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tallalix.sc.common.logs.L_Log;
import com.tallalix.sc.common.utils.C_ApkManagerUtils;

public class CT_AppAddRemovReplaceReceiver extends BroadcastReceiver
{
	@Override
	public void onReceive(Context context, Intent intent)
	{
		if(intent == null)
		{
			return;
		}
		
		if (C_ApkManagerUtils.isApkManageNewsApi)
		{
		    L_Log.logI("Light_InstallApkReceiver will skip");
		    return;
		}
	}
}
