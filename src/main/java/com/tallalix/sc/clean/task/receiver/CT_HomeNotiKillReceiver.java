/*
 * Handles two kill requests. The first action passes the package list from its extra, with a toast
 * flag that defaults to true, straight to CT_Utils.killDefaultTaskList. The second action works on
 * a new thread and builds a whitelist from several sources: the intent's list, fixed package
 * names, server-configured packages, the default home app, the default input method and any live
 * wallpaper. Three more fixed packages are added unless the no-skip setting is on. It then removes
 * whitelisted packages from the intent's task list and hands the rest to
 * CT_Utils.killDefaultTaskListForRecents as one comma-separated string.
 */
package com.tallalix.sc.clean.task.receiver;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.provider.Settings;
import android.text.TextUtils;

import com.tallalix.sc.clean.task.utils.CT_Utils;
import com.tallalix.sc.common.data.C_ServerResponse;
import com.tallalix.sc.common.db.cleantask.CT_ConfigUtils;
import com.tallalix.sc.common.logs.CT_Log;
import com.tallalix.sc.common.utils.C_Server_Config_Util;

import java.util.ArrayList;
import java.util.List;

public class CT_HomeNotiKillReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(final Context context, final Intent intent) {
		if (intent == null) {
			return;
		}

		if ("android.intent.action.CLEAN_TASK_OBTEZO_RECEIVER".equals(intent.getAction())) {
			// Null when the extra is missing; it is passed on unchanged.
			ArrayList<String> pkgLists = intent.getStringArrayListExtra("WListFSystemUI");
			CT_Log.logD("CT_HomeNotiKillReceiver" + intent.getAction() + " " + pkgLists);

			CT_Utils.killDefaultTaskList(context, pkgLists, false, intent.getBooleanExtra("ShowToast", true), false);
		} else if ("android.intent.action.CLEAN_TASK_HOME_KILL".equals(intent.getAction())) {
			// onReceive runs on the main thread, so the package manager, settings, wallpaper and
			// server-config lookups below run on a separate thread that captures the final context
			// and intent.
			new Thread() {
				@Override
				public void run() {
					long startTime = System.currentTimeMillis();
					// 当前全部task
					ArrayList<String> all_task_pkgs = intent.getStringArrayListExtra("all_task_pkgs");
					// 桌面上传的白名单
					ArrayList<String> white_list_pkgs = intent.getStringArrayListExtra("white_list_pkgs");
					// A missing extra becomes an empty list so the adds below still work; the
					// fixed packages are added either way.
					if (white_list_pkgs == null) {
						CT_Log.logE("CLEAN_TASK_HOME_KILL err:" + white_list_pkgs);
						white_list_pkgs = new ArrayList<String>();
					}
					// Entries may repeat what the intent sent; duplicates are harmless because the
					// list is only queried with contains.
					white_list_pkgs.add("com.tallalix.widget.newspage");
					white_list_pkgs.add("com.android.dialer");
					white_list_pkgs.add("com.android.deskclock");
					white_list_pkgs.add("com.mediatek.GoogleOta");
					white_list_pkgs.add("com.mediatek.mtklogger");
					white_list_pkgs.add("com.android.providers.media");
					white_list_pkgs.add("com.android.providers.downloads");
					white_list_pkgs.add("com.android.bluetooth");

					white_list_pkgs.add("com.tallalix.floattask");
					white_list_pkgs.add("com.tallalix.deskclock");
					white_list_pkgs.add("com.tallalix.lockscreen.mood");
					white_list_pkgs.add("com.android.providers.contacts");
					white_list_pkgs.add("android.process.acore");


					white_list_pkgs.add("com.android.providers.applications");
					white_list_pkgs.add("com.android.providers.userdictionary");

					white_list_pkgs.add("com.tallalix.luckymoney");

					//calendar
					white_list_pkgs.add("com.android.calendar");
					white_list_pkgs.add("com.xiaolajiao.calendar");

					//security
					white_list_pkgs.add("com.xiaolajiao.lovehealth");

					//recorder
					white_list_pkgs.add("com.android.soundrecorder");
					white_list_pkgs.add("com.tallalix.soundrecorder");

					white_list_pkgs.add("com.android.settings");

					//服务端下发的白名单
					try {
						// Each non-empty package from the server config is added; an exception
						// ends this source only, keeping any packages already added, and the home
						// lookup still runs.
						List<C_ServerResponse.DataBean.ApplicationCleanBean> applicationCleanSP = C_Server_Config_Util.getApplicationCleanNetSP(context);
						if(applicationCleanSP!=null && applicationCleanSP.size()>0)
						{
							for(C_ServerResponse.DataBean.ApplicationCleanBean itemData : applicationCleanSP)
							{
								String packageName = itemData.getPkg();
								if(!TextUtils.isEmpty(packageName))
								{
									white_list_pkgs.add(packageName);
									CT_Log.logD("resolveActivity---acs  add :" + packageName);
								}
							}
						}
					}catch (Exception e){
						CT_Log.logD("resolveActivity---acs :" + toString());
					}


					//桌面
					try {
						Intent whiteHomeIntent = new Intent("android.intent.action.MAIN");
						whiteHomeIntent.addCategory(Intent.CATEGORY_HOME);
						// With flags 0 this resolves to the default home activity; when no default
						// is chosen the system chooser answers with package "android", and nothing
						// is added. A null result ends this step through the catch.
						ResolveInfo resolveInfo = context.getPackageManager().resolveActivity(whiteHomeIntent, 0);
						ActivityInfo activityInfo = resolveInfo.activityInfo;
						if (activityInfo != null) {
							if (activityInfo.packageName
									.equals("android")) {
								CT_Log.logD("resolveActivity---home> is android." );
							} else {
								CT_Log.logD("resolveActivity---home>default: " + resolveInfo.activityInfo.packageName + "."
										+ resolveInfo.activityInfo.name);

								if(!TextUtils.isEmpty(resolveInfo.activityInfo.packageName))
									white_list_pkgs.add(resolveInfo.activityInfo.packageName);
							}
						}else
						{
							CT_Log.logD("resolveActivity---home>activityInfo null");
						}
					} catch (Exception e) {
						CT_Log.logD("resolveActivity---home>err: " + toString());
					}

					//默认输入法
					try {
						String defaultInputApp = Settings.Secure.getString(context.getContentResolver(),
								Settings.Secure.DEFAULT_INPUT_METHOD);
						if(!TextUtils.isEmpty(defaultInputApp)) {
							CT_Log.logD("resolveActivity---input method>: " +defaultInputApp);
							//format com.sohu.inputmethod.sogou.chuizi/com.sohu.inputmethod.sogou.SogouIME
							//format com.google.android.inputmethod.latin/com.android.inputmethod.latin.LatinIME

							if (defaultInputApp.contains("/")) {
								// Keeps the text before the first slash, e.g. "a.b/a.b.Ime" gives
								// "a.b"; a value without a slash adds nothing.
								String packageName = defaultInputApp.substring(0,defaultInputApp.indexOf("/"));
								white_list_pkgs.add(packageName);
							}
						}
					}catch(Exception e) {
						CT_Log.logD("resolveActivity---input method> err: " + toString());
					}

					//壁纸
					try {
						WallpaperManager mWallpaperManager = WallpaperManager.getInstance(context);

						// Null for a static image wallpaper, so only a live wallpaper's package is
						// whitelisted.
						WallpaperInfo wallpaperInfo = mWallpaperManager.getWallpaperInfo();
						CT_Log.logD("resolveActivity---wallpaperInfo>: " + wallpaperInfo);
						if(wallpaperInfo!=null){
							String defaultWallpaper = wallpaperInfo.getPackageName();
							CT_Log.logD("resolveActivity---wallpaper> defaultWallpaper: " + defaultWallpaper);
							if(!TextUtils.isEmpty(defaultWallpaper)) white_list_pkgs.add(defaultWallpaper);
						}
					}catch(Exception e) {
						CT_Log.logD("resolveActivity---wallpaper > err: " + toString());
					}

					// When the setting is false the three packages below are kept from being
					// killed; when true they can be killed like any other task.
					boolean noSkipQQ = CT_ConfigUtils.getInstance(context).getNoSkipQQ();
					//QQ、TIM、微信
					if (!noSkipQQ) {
						white_list_pkgs.add("com.tencent.tim");
						white_list_pkgs.add("com.tencent.mobileqq");
						white_list_pkgs.add("com.tencent.mm");
					}

					// Read only for the log line below.
					boolean isCleanAll = intent.getBooleanExtra("is_clean_all", false);

					CT_Log.logD("CLEAN_TASK_HOME_KILL : " + intent.getAction() + ",noSkipQQ = " + noSkipQQ +",all_task_pkgs : "
							+ all_task_pkgs + ", white_list_pkgs ="
							+ white_list_pkgs + "  isCleanAll = " + isCleanAll + ",thread:" + Thread
							.currentThread().getName());

					if (all_task_pkgs != null
							&& all_task_pkgs.size() > 0) {
						// need kill
						ArrayList<String> need_kill_pkgs = all_task_pkgs;
						if (white_list_pkgs.size() > 0) {
							// Walks from the end so remove(i) shifts only indices already visited,
							// e.g. [a, b, c] with b whitelisted: i = 2 keeps c, i = 1 removes b
							// giving [a, c], i = 0 keeps a.
							for (int i = need_kill_pkgs.size(); --i >= 0;) {
								String pkg = need_kill_pkgs.get(i);
								if (white_list_pkgs.contains(pkg)) {
									CT_Log.logD("CLEAN_TASK_HOME_KILL : remove task -->" + pkg);
									need_kill_pkgs.remove(i);
								}
							}
						}
						
						// Nothing is killed when every task was whitelisted.
						if(need_kill_pkgs.size() > 0){
							String need_kill_string = "";
							for(String pkg : need_kill_pkgs){
								need_kill_string +=pkg + ",";	
							}
							// Drops the trailing comma, e.g. [a, c] builds "a,c," and becomes
							// "a,c"; the size check above guarantees there is at least one comma.
							String final_need_kill = need_kill_string.substring(0, need_kill_string.length()-1);
							CT_Log.logD("CLEAN_TASK_HOME_KILL : need Do kill:"+final_need_kill);
							CT_Utils.killDefaultTaskListForRecents(context,
									final_need_kill, false);
						}

					}
					long endTime = System.currentTimeMillis();
					// The timing covers the whole whitelist build and the kill call.
					CT_Log.logD("CLEAN_TASK_HOME_KILL spend time: "
							+ (endTime - startTime) + " ms");
				};
			}.start();
		}
	}
}
