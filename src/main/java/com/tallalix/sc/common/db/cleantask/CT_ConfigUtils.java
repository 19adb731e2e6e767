/*
 * Stores the clean-task settings in the shared-preferences file named by SP_FileName, seeding each
 * one from a system property the first time the process builds the single instance. getInstance
 * creates the object, and its constructor runs initSharedPreferences, so every later getter reads
 * either a seeded value or one a setter wrote. The white package list lives outside this file.
 * From API 26 it is a colon-separated settings value (Secure from API 30, System below that);
 * below API 26 it is in UI_UninstallAppUtils's store. getWhitePkgName returns it comma-separated,
 * with a built-in default and a resource-defined list added. reloadButtons reads recent tasks to
 * name the packages at the top.
 */
package com.tallalix.sc.common.db.cleantask;

import android.app.ActivityManager;
import android.app.ActivityManager.RecentTaskInfo;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.tallalix.sc.common.db.uninstall.app.UI_UninstallAppUtils;
import com.tallalix.sc.common.logs.CT_Log;
import com.tallalix.sc.common.logs.SC_Log;
import com.tallalix.sc.common.utils.C_C_Util;
import com.tallalix.sc.common.utils.SettingsWrap;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CT_ConfigUtils {
	/**
	 * Created once by getInstance and then kept for the life of the process; nothing here resets
	 * it.
	 */
	private static CT_ConfigUtils C_ConfigUtilsSingleton;
	private Context mContext = null;
	public String SP_FileName = "CT_CLEANTASK";

	final private String SP_KEY_CT_SCREEN_ON_KILL = "ct_screen_kill_on_offV2";
	final private String SP_KEY_CT_SCREEN_ON_KILL_CONTROL = "ct_screen_kill_on_do_control";
	final private String KEY_CT_SCREEN_KILL_ON = "ro.tallalix.ct_screen_kill";
	final private String KEY_LOCK_SCREEN_BLOCK = "ct_lock_screen_block";

	/**
	 * Keeps the application context rather than the caller's, since the object outlives any single
	 * component; seeding runs here, so it happens once per process.
	 */
	private CT_ConfigUtils(Context c) {
		mContext = c.getApplicationContext();
		initSharedPreferences();
	}

	/**
	 * Synchronized so two threads calling at once cannot each build an instance and seed the
	 * preferences twice; the Context passed on any later call is ignored.
	 */
	public static synchronized CT_ConfigUtils getInstance(Context c) {
		if (C_ConfigUtilsSingleton == null) {
			C_ConfigUtilsSingleton = new CT_ConfigUtils(c);
		}
		return C_ConfigUtilsSingleton;
	}

	public boolean getFistTipShow() {
		SharedPreferences sp = mContext.getSharedPreferences(SP_FileName,
				Context.MODE_MULTI_PROCESS);
		return sp.getBoolean("ct_first_tip_value", true);
	}

	/**
	 * Opens the same file with MODE_PRIVATE, as the virus-check pair does, while most other
	 * accessors use MODE_MULTI_PROCESS.
	 */
	public boolean getLockScreenBlockState() {
		SharedPreferences sp = mContext.getSharedPreferences(SP_FileName,
				Context.MODE_PRIVATE);
		return sp.getBoolean(KEY_LOCK_SCREEN_BLOCK, false);
	}

	public boolean getNoSkipQQ() {
		SharedPreferences sp = mContext.getSharedPreferences(SP_FileName,
				Context.MODE_MULTI_PROCESS);
		return sp.getBoolean("ct_no_skip_qq", false);
	}

	/**
	 * Looks up a string-array resource in the "android" package at run time. Returns null when the
	 * resource is absent, empty or the lookup throws, so callers only ever see null or a non-empty
	 * array.
	 */
	public String[] getProjectConfigWhitePkgName() {
		try {
			android.content.res.Resources res = mContext.getResources();
			int id = res.getIdentifier("preset_screenOffClean_whitelist", "array", "android");
			if ((id > 0)) {
				String[] apkNames = res.getStringArray(id);
				if((apkNames != null) && apkNames.length > 0){
					return apkNames;
				}
			}
		} catch (Exception e) {
			CT_Log.logE("getProjectConfigWhitePkgName:" + e.toString());
		}
		return null;
	}

	public int getScreenDef() {
		SharedPreferences sp = mContext.getSharedPreferences(SP_FileName,
				Context.MODE_MULTI_PROCESS);
		return sp.getInt("ct_screen_value", 30);
	}

	public boolean getScreenKillOnOff() {
		SharedPreferences sp = mContext.getSharedPreferences(SP_FileName,
				Context.MODE_MULTI_PROCESS);
		return sp.getBoolean(SP_KEY_CT_SCREEN_ON_KILL, false);
	}
	
	public boolean getScreenKillOnOffControl() {
		SharedPreferences sp = mContext.getSharedPreferences(SP_FileName,
				Context.MODE_MULTI_PROCESS);
		return sp.getBoolean(SP_KEY_CT_SCREEN_ON_KILL_CONTROL, true);
	}

	public int getScreenOffKillTime() {
		SharedPreferences sp = mContext.getSharedPreferences(SP_FileName,
				Context.MODE_MULTI_PROCESS);
		// Falls back to ct_DelayTime_second (5) only if the key was never seeded or written.
		return sp.getInt("ct_screen_kill_time", ct_DelayTime_second);
	}

	public String getScreenOnOff() {
		SharedPreferences sp = mContext.getSharedPreferences(SP_FileName,
				Context.MODE_MULTI_PROCESS);
		return sp.getString("ct_screen_on_offV2", DEFAULT_CT_SCREEN_ONFF);
	}

	public String getShowClean() {
		SharedPreferences sp = mContext.getSharedPreferences(SP_FileName,
				Context.MODE_MULTI_PROCESS);
		return sp.getString("ct_show_clean", "0");
	}

	/**
	 * Calls SystemProperties.get(key, defaultValue) through reflection; the receiver argument is
	 * ignored because the method is static. Any failure leaves value at defaultValue, so callers
	 * always get a string back.
	 */
	public String getValue(String key, String defaultValue) throws IllegalArgumentException {
		// 1.get SystemProperties class
		// 2.get "android/os/SystemProperties"
		String value = defaultValue;
		try {
			Class<?> c = mContext.getClassLoader().loadClass(
					"android.os.SystemProperties");
			// 3.get get(String, String)
			Method get = c.getMethod("get", String.class, String.class);
			// 4.invoke
			value = (String) (get.invoke(c, new String(key), new String(
					defaultValue)));
		} catch (Exception e) {
		}
		return value;
	}

	/**
	 * Returns the day of year (1 to 366) last saved by setVirusLastCheckTime, or -1 if none was
	 * saved.
	 */
	public int getVirusLastCheckTime() {
		SharedPreferences shared = mContext.getSharedPreferences(SP_FileName,
				Context.MODE_PRIVATE);
		return (shared.getInt("virus_check_time", -1));
	}

	/**
	 * Result is a comma-separated list. For example, a stored settings value "a:b" with the init
	 * flag already set and a resource list {"c","d"} gives "a,b,c,d".
	 */
	public String getWhitePkgName() {
		String pkgs = "";
		if (Build.VERSION.SDK_INT >= 26) {
			String locklist;
			// From API 30 the list is read from Secure settings, below that from System settings,
			// matching where setWhitePkgName writes it.
			if (Build.VERSION.SDK_INT >= 30) {
				locklist = Settings.Secure.getString(mContext.getContentResolver(), "tallalix_sysui_recent_locked_tasks");
			} else {
				locklist = Settings.System.getString(mContext.getContentResolver(), "tallalix_sysui_recent_locked_tasks");
			}
			CT_Log.logI("CT_ConfigUtils SDK_INT >= 27 getWhitePkgName locklist = " + locklist);
			if (!TextUtils.isEmpty(locklist)) {
				// The stored form uses colons; rejoining with commas gives the format the rest of
				// this method and its callers use.
				String[] apkNames = TextUtils.split(locklist, ":");
				if (apkNames != null && apkNames.length > 0) {
					pkgs = TextUtils.join(",", apkNames);
				}
			}
		} else {
			pkgs = UI_UninstallAppUtils.getDataFromDb(mContext);
		}
		CT_Log.logI("CT_ConfigUtils getWhitePkgName data = "+pkgs);
		// The default list is used when nothing is stored, and also on the very first call even if
		// something is stored. Setting KEY_CT_INIT here makes later calls use the stored list.
		if(TextUtils.isEmpty(pkgs) || !CT_SaveUtils.getSharedPreferencesBoolean(mContext,CT_SaveUtils.KEY_CT_INIT,false)){
			pkgs = pkgDefString;
			CT_SaveUtils.setSharedPreferencesBoolean(mContext,CT_SaveUtils.KEY_CT_INIT,true);
		}

		//get WhitePkgName from config file
		try{
			String result = "";
			String[] lockApkNames = getProjectConfigWhitePkgName();
			// A non-null array is never empty here, so result is never blank. The trailing-comma
			// check avoids a doubled separator: "a," plus "c" gives "a,c" rather than "a,,c".
			if((lockApkNames != null)){
				if((lockApkNames.length > 0)){
					result = TextUtils.join(",", lockApkNames);
				}
				if(pkgs.endsWith(",")){
					pkgs += result;
				} else{
					pkgs += ("," + result);
				}
				CT_Log.logD("getProjectConfigWhitePkgName result pkgs  : " + result);
				CT_Log.logD("getProjectConfigWhitePkgName result data  : " + pkgs);
			}
		}catch(Exception e) {
			CT_Log.logE("getProjectConfigWhitePkgName result handle:" + e.toString());
		}

		return pkgs;
	}

	public int getlowmemDef() {
		SharedPreferences sp = mContext.getSharedPreferences(SP_FileName,
				Context.MODE_MULTI_PROCESS);
		return sp.getInt("ct_lowmem_value", 20);
	}

	public String getlowmemOnOff() {
		SharedPreferences sp = mContext.getSharedPreferences(SP_FileName,
				Context.MODE_MULTI_PROCESS);
		return sp.getString("ct_lowmem_on_offV2", DEFAULT_CT_LOWME_ONOFF);
	}

	/**
	 * Each key is seeded only when absent, so a value written by a setter survives later runs.
	 * Properties are read with the DEFAULT_ constants as fallbacks.
	 */
	public void initSharedPreferences() {
		SharedPreferences sp = mContext.getSharedPreferences(SP_FileName,Context.MODE_MULTI_PROCESS);
		if (!sp.contains("ct_screen_kill_time")) {
			int killTimeProp = C_C_Util.getReflectSystemPropertyValue(
					KEY_CT_KILL_TIME_PROP, ct_DelayTime_second);
			setScreenOffKillTime(killTimeProp);
		}
		if (!sp.contains("ct_lowmem_on_offV2")) {
			setlowmemOnOff(getValue(KEY_CT_LOWME_ONOFF, DEFAULT_CT_LOWME_ONOFF));
		}
		if (!sp.contains("ct_screen_on_offV2")) {
			setScreenOnOff(getValue(KEY_CT_SCREEN_ONFF, DEFAULT_CT_SCREEN_ONFF));
		}
		// Integer.parseInt throws on a non-numeric property, and the shared catch then leaves that
		// key unset. If the low-memory value fails, the screen value is not seeded in this call
		// either.
		try {
			if (!sp.contains("ct_lowmem_value")) {
				setlowmemDef(Integer.parseInt(getValue(KEY_CT_LOWMEM,
						DEFAULT_CT_LOWMEM)));
			}
			if (!sp.contains("ct_screen_value")) {
				setScreenDef(Integer.parseInt(getValue(KEY_CT_SCREEN,
						DEFAULT_CT_SCREEN)));
			}
		} catch (Exception e) {
		}
		if (!sp.contains("ct_show_clean")) {
			String propvalue = getValue(KEY_CT_SHOW_CLEAN, DEFAULT_CT_SHOW_CLEAN); // on/off
			// CT clean_task
			String clean_task_value = getValue(KEY_CT_SHOW_CLEAN_2, DEFAULT_CT_TOP);
			// The persist property overrides the read-only one whenever it differs from "1". For
			// example, a read-only value "1" with a persist value "0" stores "0".
			if (!DEFAULT_CT_TOP.equals(clean_task_value)) {
				propvalue = clean_task_value;
			}

			setShowClean(propvalue);
		}
		if (!sp.contains("ct_no_skip_qq")) {
			CT_Log.logD("initSharedPreferences ct_no_skip_qq");
			String _noskip_qq = getValue(
					KEY_CT_NO_SKIP_QQ_PROP, "0");
			// Only the exact string "1" turns the flag on; any other property value stores false.
			setNoSkipQQ(_noskip_qq.equals("1"));
		}

		// The property string is turned into a boolean by setScreenKillOnOff, true only for "1".
		if (!sp.contains(SP_KEY_CT_SCREEN_ON_KILL)) {
			String propvalue = getValue(KEY_CT_SCREEN_KILL_ON, DEFAULT_CT_SHOW_CLEAN); // on/off
			setScreenKillOnOff(propvalue);
		}
	}

	/**
	 * Returns package names from the ten most recent available tasks, newest first, skipping the
	 * default launcher and the system UI package. With max 1 and skipThirdLauncher set, the first
	 * collected package raises max to 2, so two are returned: tasks X then Y give [X, Y].
	 */
	public List<String> reloadButtons(int max, boolean skipThirdLauncher) {
		String curPackageName = mContext.getPackageName();

		List<String> pkgTop = new ArrayList<String>();

		PackageManager manager = mContext.getPackageManager();

		final ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
		final List<RecentTaskInfo> recentTasks = am.getRecentTasks(10, ActivityManager.RECENT_IGNORE_UNAVAILABLE);

		// get default launcher name
		Intent tmpIntent = new Intent(Intent.ACTION_MAIN);
		tmpIntent.addCategory(Intent.CATEGORY_HOME);
		ActivityInfo defaultLauncher = tmpIntent.resolveActivityInfo(manager,0);

		int numTasks = recentTasks.size();
		for (int i = 0; i < numTasks; ++i) {
			final RecentTaskInfo info = recentTasks.get(i);

			Intent intent = new Intent(info.baseIntent);
			if (info.origActivity != null) {
				intent.setComponent(info.origActivity);
			}
			
			// default launcher is never collected; with max == 1 it ends the search
			if (defaultLauncher != null && intent.getComponent() != null
					&& defaultLauncher.packageName.equals(intent.getComponent().getPackageName()) 
					&& defaultLauncher.name.equals(intent.getComponent().getClassName())) {
				// With a larger max the launcher task is just passed over and the loop goes on.
				if(max == 1){
					SC_Log.logII("reloadButtons() Top app is launcher." );
					break;
				}
			}else {
				// Clears the reset-task flag and adds NEW_TASK before resolving; only the resolved
				// package name is used afterwards.
				intent.setFlags((intent.getFlags() & ~Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)| Intent.FLAG_ACTIVITY_NEW_TASK);

				ResolveInfo resolveInfo = manager.resolveActivity(intent, 0);
				if (resolveInfo != null) {
					String packageNameString = resolveInfo.activityInfo.packageName;

					// The system UI package is left out and does not count toward max.
					if (!packageNameString.equals("com.android.systemui")) {
						if(skipThirdLauncher && max == 1){
							max = max+1;
						}
						pkgTop.add(packageNameString);
					}
				}

				// The size check runs even when nothing was added, and after max may have grown to
				// 2.
				if(pkgTop.size() >= max){
					break;
				}
			}
		}

		SC_Log.logII("reloadButtons() pkgTop: " + pkgTop.toString() );
		return pkgTop;
	}

	public void setFistTipShow(boolean show) {
		Editor editor = mContext.getSharedPreferences(SP_FileName,
				Context.MODE_MULTI_PROCESS).edit();
		editor.putBoolean("ct_first_tip_value", show);
		editor.apply();
	}

	public void setLockScreenBlockState(boolean open) {
		SharedPreferences.Editor editor = mContext.getSharedPreferences(
				SP_FileName, Context.MODE_PRIVATE).edit();
		editor.putBoolean(KEY_LOCK_SCREEN_BLOCK, open);
		editor.apply();
	}

	public void setNoSkipQQ(boolean _offon) {
		Editor editor = mContext.getSharedPreferences(SP_FileName,
				Context.MODE_MULTI_PROCESS).edit();
		
		editor.putBoolean("ct_no_skip_qq", _offon);
		editor.apply();
	}

	public void setScreenDef(int in) {
		Editor editor = mContext.getSharedPreferences(SP_FileName,
				Context.MODE_MULTI_PROCESS).edit();
		editor.putInt("ct_screen_value", in);
		editor.apply();
	}

	/**
	 * Stores true only when ka equals "1" (DEFAULT_CT_SCREEN_ONFF); null or any other string
	 * stores false.
	 */
	public void setScreenKillOnOff(String ka) {
		Editor editor = mContext.getSharedPreferences(SP_FileName,
				Context.MODE_MULTI_PROCESS).edit();
		editor.putBoolean(SP_KEY_CT_SCREEN_ON_KILL,
				DEFAULT_CT_SCREEN_ONFF.equals(ka));
		editor.apply();
	}
	
	public void setScreenKillOnOffControl(boolean control) {
		Editor editor = mContext.getSharedPreferences(SP_FileName,
				Context.MODE_MULTI_PROCESS).edit();
		editor.putBoolean(SP_KEY_CT_SCREEN_ON_KILL_CONTROL,
				control);
		editor.apply();
	}

	public void setScreenOffKillTime(int time) {
		Editor editor = mContext.getSharedPreferences(SP_FileName,
				Context.MODE_MULTI_PROCESS).edit();

		editor.putInt("ct_screen_kill_time", time);
		editor.apply();
	}

	public void setScreenOnOff(String ka) {
		SharedPreferences.Editor editor = mContext.getSharedPreferences(SP_FileName,
				Context.MODE_MULTI_PROCESS).edit();

		editor.putString("ct_screen_on_offV2", ka);
		editor.apply();
	}

	public void setShowClean(String on) {
		SharedPreferences.Editor editor = mContext.getSharedPreferences(SP_FileName,
				Context.MODE_MULTI_PROCESS).edit();

		editor.putString("ct_show_clean", on);

		editor.apply();
	}

	/**
	 * Saves only the day of year, so comparing with getVirusLastCheckTime cannot tell apart the
	 * same day in different years.
	 */
	public void setVirusLastCheckTime() {
		SharedPreferences.Editor editor = mContext.getSharedPreferences(
				SP_FileName, Context.MODE_PRIVATE).edit();
		Calendar now = Calendar.getInstance();
		editor.putInt("virus_check_time", (now.get(Calendar.DAY_OF_YEAR)));
		editor.apply();
	}

	/**
	 * Writes in the format getWhitePkgName reads. From API 26 commas become colons, so "a,b" is
	 * stored as "a:b", and a value with no comma is stored as is. Below API 26 the comma string
	 * goes to UI_UninstallAppUtils unchanged.
	 */
	public void setWhitePkgName(String pkgName) {
		if (Build.VERSION.SDK_INT >= 26) {
			String locklist = pkgName;
			if (!TextUtils.isEmpty(locklist) && locklist.contains(",")) {
				locklist = locklist.replace(",",":");
			}
			CT_Log.logD("CT_ConfigUtils SDK_INT >= 27 setWhitePkgName pkgName=" + locklist);
			if (Build.VERSION.SDK_INT >= 30) {
				SettingsWrap.Secure.putString(mContext.getContentResolver(), "tallalix_sysui_recent_locked_tasks", locklist);
			} else {
				SettingsWrap.System.putString(mContext.getContentResolver(), "tallalix_sysui_recent_locked_tasks", locklist);
			}
		}else{
			UI_UninstallAppUtils.setDataFromDb(mContext,pkgName);
		}
	}

	public void setlowmemDef(int in) {
		Editor editor = mContext.getSharedPreferences(SP_FileName,
				Context.MODE_MULTI_PROCESS).edit();
		editor.putInt("ct_lowmem_value", in);
		editor.apply();
	}

	public void setlowmemOnOff(String ka) {
		SharedPreferences.Editor editor = mContext.getSharedPreferences(
				SP_FileName, Context.MODE_MULTI_PROCESS).edit();

		editor.putString("ct_lowmem_on_offV2", ka);
		editor.apply();
	}

	public static final String KEY_CT_LOWME_ONOFF = "ro.tallalix.ct_lowmem_onoff";
	public static final String KEY_CT_LOWMEM = "persist.sys.ct_lowmem";
	public static final String KEY_CT_SCREEN_ONFF = "ro.tallalix.ct_screen_onoff";
	public static final String KEY_CT_SCREEN = "persist.sys.ct_screen";
	public static final String DEFAULT_CT_LOWME_ONOFF = "1";
	public static final String DEFAULT_CT_SCREEN_ONFF = "1";
	public static final String DEFAULT_CT_LOWMEM = "20";
	public static final String DEFAULT_CT_SCREEN = "30";

	public static final String KEY_CT_NO_SKIP_QQ = "ct_no_skip_qq";
	public static final String KEY_CT_NO_SKIP_QQ_PROP = "persist.sys.ct_not_skip_QQ";
	
	public static final String KEY_SP_CT_SHOW_CLEAN = "ct_show_clean_2";

	/**
	 * Default white list used by getWhitePkgName; it is comma-separated like the lists that method
	 * returns.
	 */
	private String pkgDefString = "com.tencent.mobileqq_0,com.tencent.mm_0,com.tencen1.mm_0,com.netease.cloudmusic_0,com.tencent.qqmusic_0,fm.xiami.main_0,com.kugou.android_0,cn.kuwo.player_0,com.sds.android.ttpod_0,com.duomi.android_0,com.ting.mp3.android_0,fm.qingting.qtradio_0,com.ximalaya.ting.android_0,cmccwm.mobilemusic_0,bubei.tingshu_0,jp.naver.line.android_0,com.immomo.momo_0,com.yx_0,com.alibaba.mobileim_0,com.whatsapp_0";

	
	public static final String KEY_CT_KILL_TIME_PROP = "ro.tallalix.ct_kill_time";
	public static final String KEY_CT_KILL_TIME = "ct_screen_kill_time";
	public static final String KEY_CT_SHOW_CLEAN = "ro.tallalix.ct_showclean_onoff";
	public static final String KEY_CT_SHOW_CLEAN_2 = "persist.sys.ct_clean_task";
	public static final String DEFAULT_CT_SHOW_CLEAN = "1";
	public static final String DEFAULT_CT_TOP = "1";
	/**
	 * Fallback for the screen-off kill time, both when seeding from a property and when reading
	 * the preference.
	 */
	public static final int ct_DelayTime_second = 5;

	public static final String KEY_CT_TOP = "persist.sys.ct_top_num";
}
