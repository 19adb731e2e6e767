/*
 * Keeps the associated-start feature's data. It uses a history table reached through a content
 * provider, a few flags in one shared preferences file, and hidden ActivityManager methods called
 * by reflection to read or change the system's associated-start list. A start report flows through
 * updateHistoryData, which either raises a per-day counter on a matching row or inserts a new one.
 * queryHistory turns rows into LA_AppInfo objects for display, and deleteDate prunes rows older
 * than about two months. All database and reflection methods except insertHistory catch and log
 * their own errors.
 */
package com.tallalix.sc.light.la;

import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.database.Cursor;

import com.tallalix.sc.common.db.light.LA_AssociationDef;
import com.tallalix.sc.common.logs.L_Log;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LA_AssociationUtils {
	// 关联自启动
	public static void addAssociationStart(ActivityManager activityManager,
			String packageName) {
		try {
			// getMethod throws when the platform ActivityManager lacks this method; the catch logs
			// it, so the call then does nothing. The same holds for the other reflective calls
			// below.
			Method m = ActivityManager.class.getMethod("addAssociationStart",
					String.class);
			if (m != null) {
				m.invoke(activityManager, packageName);
			}
		} catch (Exception e) {
			L_Log.logE("addAssociationStart err : " + e.toString());
		}
	}
	// 所有关联自启动程序
	public static Set<String> assAuto() {
		// Builds a fresh set on each call, so callers may change it freely. The name added twice
		// keeps only one entry in the HashSet. This set holds two package names that initAssAuto
		// lacks.
		Set<String> set = new HashSet<String>();
		set.add("com.baidu.searchbox");
		set.add("com.baidu.BaiduMap");
		set.add("com.tencent.mtt");
		set.add("com.snda.wifilocating");
		set.add("com.ximalaya.ting.android");
		set.add("com.achievo.vipshop");
		set.add("com.sina.weibo");
		set.add("com.tencent.reading");
		set.add("com.tmall.wireless");
		set.add("com.tencent.news");
		set.add("com.taobao.taobao");
		set.add("com.tencent.qqlive");
		set.add("com.baidu.searchbox");
		set.add("com.cubic.autohome");
		set.add("com.moji.mjweather");
		set.add("com.mogujie");
		set.add("com.meitu.meiyancamera");
		set.add("com.mt.mtxx.mtxx");
		set.add("com.hunantv.imgo.activity");
		set.add("com.smile.gifmaker");
		set.add("cn.kuwo.player");
		set.add("com.ss.android.article.news");
		set.add("com.autonavi.minimap");
		set.add("me.ele");
		set.add("air.tv.douyu.android");
		set.add("com.sdu.didi.psnger");
		set.add("com.dianping.v1");
		set.add("com.storm.smart");
		set.add("com.baidu.iknow");
		set.add("com.baidu.netdisk");
		set.add("com.baidu.lbs.waimai");
		set.add("com.baidu.video");
		set.add("com.nuomi");
		set.add("cn.jingling.motu.photowonder");
		set.add("com.baidu.browser.apps");
		set.add("com.baidu.finance");
		set.add("com.baidu.baidutranslate");
		set.add("com.qiyi.video");
		set.add("com.baidu.yuedu");
		return set;
	}
	// 删除两个月前的数据
	public static void deleteDate(Context context) {
		try {
			// Rows stamped at or before the cutoff from getBefore2Mouths are removed, keeping
			// roughly the last two months.
			long date = getBefore2Mouths();
			String datetime = date + "";
			context.getContentResolver()
					.delete(LA_AssociationDef.CONTENT_HISTORY_URI,
							LA_AssociationDef.LA_H_TIME + " <= ? ",
							new String[] { datetime });
		} catch (Exception e) {
			L_Log.logE("deleteDate err : " + e.toString());
		}
	}
	// 关联启动状态
	public static boolean getAsState(Context context) {
		// Every flag accessor here uses the same LA_ASS preferences file. MODE_MULTI_PROCESS asks
		// Android to reload it across processes, so the receiver and the UI see each other's
		// writes. When unset, this flag reads false.
		SharedPreferences sp = context.getSharedPreferences("LA_ASS",
				Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
		return sp.getBoolean("la_have_as",false);
	}
	// 关联自启动
		public static Set<String> getAssociationStartList(
				ActivityManager activityManager) {
			List<String> mList = null;
			try {
				Method m = ActivityManager.class
						.getMethod("getAssociationStartList");
				if (m != null) {
					// The result is cast without checking its element types.
					mList = (List<String>) m.invoke(activityManager);
					L_Log.logE("getAssociationStartList mList="+mList);
				}
			} catch (Exception e) {
				L_Log.logE("getAssociationStartList err : " + e.toString());
			}
			// A new set is returned in every case. It is empty when the method is missing or
			// fails, or when it returns null or an empty list, so callers never get null.
			if (mList != null && mList.size() > 0) {
				return new HashSet<String>(mList);
			} else {
				return new HashSet<String>();
			}
		}
	public static long getBefore2Mouths() {
		Date now = new Date(System.currentTimeMillis());
		Calendar cal = Calendar.getInstance();
		cal.setTime(now);
		// Example: called at 10:15:20.500, this returns 23:59:59.500 on the same day of the month
		// two months earlier. MILLISECOND is not reset, and Calendar clamps the day when that
		// month is shorter.
		cal.add(Calendar.MONTH, -2);
		cal.set(Calendar.HOUR_OF_DAY, 23);
		cal.set(Calendar.MINUTE, 59);
		cal.set(Calendar.SECOND, 59);
		long date = cal.getTimeInMillis();
		L_Log.logE("getBefore2Mouths date ="+date);

		return date;
	}

	public static String getCurrentDate() {
		// This string is the day key stored in, and matched against, the date column; changing the
		// pattern would split old and new rows into different days.
		SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
		String dateString = format.format(new Date(System.currentTimeMillis()));
		return dateString;
	}
	
	public static String getCurrentTime(long time) {
		// 24-hour hours and minutes of the given epoch milliseconds, in the device time zone.
		SimpleDateFormat format = new SimpleDateFormat("HH:mm");
		String dateString = format.format(new Date(time));
		return dateString;
	}
	
	public static String getDateTime(Context context) {
		SharedPreferences sp = context.getSharedPreferences("LA_ASS",
				Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
		// Empty string when no check date has been stored.
		return sp.getString("la_check_date", "");
	}
	public static boolean getLaAssFirst(Context context) {
		SharedPreferences sp = context.getSharedPreferences("LA_ASS",
				Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
		// Reads true until setLaAssFirst stores false.
		return sp.getBoolean("la_is_first2", true);
	}
	public static int getNotifyState(Context context) {
		SharedPreferences sp = context.getSharedPreferences("LA_ASS",
				Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
		// Stays 0 until the receiver shows its first notification and stores 1.
		return sp.getInt("la_is_fNotify", 0);
	}
	public static PackageInfo getPackageInfo(PackageManager pm,
			String packageName) {
		PackageInfo pi = null;
		try {
			// Returns null after logging when the package is not installed; callers skip the row
			// or the notification on null.
			pi = pm.getPackageInfo(packageName,
					PackageManager.GET_PERMISSIONS);
		} catch (NameNotFoundException e) {
			L_Log.logE("getPackageInfo err :" + e.toString());
		}
		return pi;
	}
	public static Set<String> initAssAuto() {		//初始化自启动程序
		Set<String> set = new HashSet<String>();
		set.add("com.baidu.searchbox");
		set.add("com.tencent.mtt");
		set.add("com.snda.wifilocating");
		set.add("com.ximalaya.ting.android");
		set.add("com.achievo.vipshop");
		set.add("com.sina.weibo");
		set.add("com.tencent.reading");
		set.add("com.tmall.wireless");
		set.add("com.tencent.news");
		set.add("com.taobao.taobao");
		set.add("com.tencent.qqlive");
		set.add("com.baidu.searchbox");
		set.add("com.cubic.autohome");
		set.add("com.moji.mjweather");
		set.add("com.mogujie");
		set.add("com.meitu.meiyancamera");
		set.add("com.mt.mtxx.mtxx");
		set.add("com.hunantv.imgo.activity");
		set.add("com.smile.gifmaker");
		set.add("cn.kuwo.player");
		set.add("com.autonavi.minimap");
		set.add("me.ele");
		set.add("air.tv.douyu.android");
		set.add("com.sdu.didi.psnger");
		set.add("com.dianping.v1");
		set.add("com.storm.smart");
		set.add("com.baidu.iknow");
		set.add("com.baidu.netdisk");
		set.add("com.baidu.lbs.waimai");
		set.add("com.baidu.video");
		set.add("com.nuomi");
		set.add("cn.jingling.motu.photowonder");
		set.add("com.baidu.browser.apps");
		set.add("com.baidu.finance");
		set.add("com.baidu.baidutranslate");
		set.add("com.qiyi.video");
		set.add("com.baidu.yuedu");
		return set;
	}
	//  初始化关联启动列表到系统
		public static void initAssociationStart(Context context) {
			// Sends the built-in initAssAuto set to the system in one reflective call, copied into
			// a List to match the method's parameter type.
			Set<String> set = initAssAuto();
			List<String> list = new ArrayList<String>(set);
			ActivityManager am = (ActivityManager) context
					.getSystemService(Context.ACTIVITY_SERVICE);
			try {
				Method m = ActivityManager.class.getMethod(
						"initAssociationStart", List.class);
				if (m != null) {
					L_Log.logE("initAssociationStart list="+list);
					m.invoke(am, list);
				}
			} catch (Exception e) {
				L_Log.logE("initAssociationStart err : " + e.toString());
			}
		}
	// 插入每条数据
	public static void insertHistory(Context context, int state,String date,String packName,String cpackName,long currentTime){
		ContentValues cv = new ContentValues();
		cv.put(LA_AssociationDef.LA_H_CPACKNAME,cpackName);
		cv.put(LA_AssociationDef.LA_H_PACKNAME,packName);
		cv.put(LA_AssociationDef.LA_H_DATE,date);
		cv.put(LA_AssociationDef.LA_H_STATE,state);
		// A new row starts its counter at 1: state 0 sets the stop column and any other state the
		// start column, the same mapping as in updateHistoryData and updateTime. Exceptions from
		// the insert reach the caller.
		if(state==0){
			cv.put(LA_AssociationDef.LA_H_STOP,1);
		}else{
			cv.put(LA_AssociationDef.LA_H_START,1);
		}
		cv.put(LA_AssociationDef.LA_H_TIME,currentTime);
		context.getContentResolver().insert(LA_AssociationDef.CONTENT_HISTORY_URI,cv);
	}
		
	// 通过程序查询调用的程序
	public static Set<String> queryCallingApps(Context context, String packName) {
		Cursor cursor = null;
		Set<String> set = new HashSet<String>();
		try {
			String selection = LA_AssociationDef.LA_H_PACKNAME + " = ? ";
			String[] selectionArgs = new String[] { packName };
			cursor = context.getContentResolver()
					.query(LA_AssociationDef.CONTENT_HISTORY_URI,
							new String[] { LA_AssociationDef.LA_H_CPACKNAME },
							selection, selectionArgs, null);
			// Each matching row gives one calling package for packName; the set drops repeats
			// across days and states.
			if (cursor != null && cursor.getCount() > 0) {
				while (cursor.moveToNext()) {
					set.add(cursor.getString(cursor
							.getColumnIndex(LA_AssociationDef.LA_H_CPACKNAME)));
				}
			}
		} catch (Exception e) {
			L_Log.logE("queryCallingApps err : " + e.toString());
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
		}
		return set;
	}
	// 通过数据库得到数据
	public static List<LA_AppInfo> queryHistory(Context context,PackageManager pm){
		Cursor cursor = null;
		List<LA_AppInfo> mApps = new ArrayList<LA_AppInfo>();
		try {
			cursor = context.getContentResolver().query(LA_AssociationDef.CONTENT_HISTORY_URI, new String[]{LA_AssociationDef.LA_H_DATE,LA_AssociationDef.LA_H_PACKNAME,LA_AssociationDef.LA_H_STATE,LA_AssociationDef.LA_H_START,
					LA_AssociationDef.LA_H_STOP,LA_AssociationDef.LA_H_CPACKNAME,LA_AssociationDef.LA_H_TIME}, null, null, "h_time desc");
			if(cursor!=null&&cursor.getCount()>0){
				String cDate = getCurrentDate();
				while(cursor.moveToNext()){
					String tableDate = cursor.getString(cursor
							.getColumnIndex(LA_AssociationDef.LA_H_DATE));
					// type 2 marks rows from today and 1 marks older days. Today's string is taken
					// once before the loop, so a scan that crosses midnight still uses the
					// starting day.
					int type =1;
					if(cDate.equals(tableDate)){
						type = 2;
					}
					String packName = cursor.getString(cursor.getColumnIndex(LA_AssociationDef.LA_H_PACKNAME));
					PackageInfo packinfo = getPackageInfo(pm, packName);
					String cPackName = cursor.getString(cursor.getColumnIndex(LA_AssociationDef.LA_H_CPACKNAME));
					PackageInfo cpackinfo = getPackageInfo(pm, cPackName);
					// Rows whose started or calling package is no longer installed are left out of
					// the result.
					if(packinfo!=null&&cpackinfo!=null){
					LA_AppInfo appInfo = new LA_AppInfo(packinfo,tableDate,cursor.getInt(cursor
							.getColumnIndex(LA_AssociationDef.LA_H_STATE)),cursor
							.getInt(cursor.getColumnIndex(LA_AssociationDef.LA_H_START)),cursor
							.getInt(cursor.getColumnIndex(LA_AssociationDef.LA_H_STOP)),cpackinfo,type,cursor
							.getLong(cursor.getColumnIndex(LA_AssociationDef.LA_H_TIME)));
					mApps.add(appInfo);
					}
				}
			}
		} catch (Exception e) {
			L_Log.logE("queryHistory err =" +e.toString());
		}finally{
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
		}
		// On an error, the rows read so far are still returned.
		return mApps;
	}
	
	// 关联自启动
	public static void removeAssociationStart(ActivityManager activityManager,
			String packageName) {
		try {
			Method m = ActivityManager.class.getMethod("removeAssociationStart",
					String.class);
			if (m != null) {
				m.invoke(activityManager, packageName);
			}
		} catch (Exception e) {
			L_Log.logE("removeAssociationStart err : " + e.toString());
		}
	}
	public static void setAsState(Context context,boolean have){
		SharedPreferences sp = context.getSharedPreferences("LA_ASS",
				Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
		Editor mEditor = sp.edit();
		mEditor.putBoolean("la_have_as", have);
		// apply writes to disk in the background, while the value is visible in this process at
		// once.
		mEditor.apply();
	}
	public static void setDateTime(Context context,String datetime){
		SharedPreferences sp = context.getSharedPreferences("LA_ASS",
				Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
		Editor mEditor = sp.edit();
		mEditor.putString("la_check_date", datetime);
		mEditor.apply();
	}
	
	public static void setLaAssFirst(Context context,boolean first){
		SharedPreferences sp = context.getSharedPreferences("LA_ASS",
				Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
		Editor mEditor = sp.edit();
		mEditor.putBoolean("la_is_first2", first);
		mEditor.apply();
	}
	public static void setNotifyState(Context context,int state){
		SharedPreferences sp = context.getSharedPreferences("LA_ASS",
				Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
		Editor mEditor = sp.edit();
		mEditor.putInt("la_is_fNotify", state);
		mEditor.apply();
	}
	//  更新状态
	public static void updateHState(Context context,int state,String packname,String date){
		try {
			ContentValues cv = new ContentValues();
			ContentResolver cr = context.getContentResolver();
			cv.put(LA_AssociationDef.LA_H_STATE, state);
			// Changes the state on every row for that day and package, whatever the calling
			// package.
			cr.update(LA_AssociationDef.CONTENT_HISTORY_URI, cv,
					LA_AssociationDef.LA_H_DATE+" = ? "
							+" and "+LA_AssociationDef.LA_H_PACKNAME+" = ?",new String[] { date,packname });
		}catch (Exception e) {
			L_Log.logE("updateState err : "+e.toString());
		}
	}
	// 更新数据库
	public static void updateHistoryData(Context context, String cpackName, String packName, int state) {
		Cursor cursor = null;
		String date = getCurrentDate();
		long currentTime = System.currentTimeMillis();
		try {
			// Rows are keyed by day, started package, calling package and state, so each pair of
			// apps gets one counter per day and state.
			String selection = LA_AssociationDef.LA_H_DATE + " = ? "
					+ " and " + LA_AssociationDef.LA_H_PACKNAME + " = ? and "
					+ LA_AssociationDef.LA_H_CPACKNAME + " = ? and "
					+ LA_AssociationDef.LA_H_STATE + " = ?";
			String[] selectionArgs = new String[] { date, packName, cpackName,
					"" + state };
			cursor = context.getContentResolver().query(
					LA_AssociationDef.CONTENT_HISTORY_URI,
					new String[] { LA_AssociationDef.LA_H_START,
							LA_AssociationDef.LA_H_STOP }, selection,
					selectionArgs, null);
			// Example: the first report today of B started by A finds no row and inserts one with
			// stop=1 for state 0. The next report reads 1, raises it to 2 and writes it back with
			// the new time.
			if (cursor != null && cursor.getCount() > 0) {
				while (cursor.moveToNext()) {
					int number;
					if (state == 0) {
						number = cursor.getInt(cursor
								.getColumnIndex(LA_AssociationDef.LA_H_STOP));
					} else {
						number = cursor.getInt(cursor
								.getColumnIndex(LA_AssociationDef.LA_H_START));
					}
					number++;
					// updateTime reuses the same selection, so it rewrites every row that matched,
					// not just the current cursor row.
					updateTime(context, state, number, selection,
							selectionArgs,currentTime);
				}
			} else {
				// insert 数据
				insertHistory(context, state, date, packName, cpackName,currentTime);
			}
		} catch (Exception e) {
			L_Log.logE("updateHistoryData err : " + e.toString());
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
		}
	}


	// 更新数据库
	public static void updateTime(Context context, int state, int number,
			String selection, String[] selectionArgs,long currentTime) {
		try {
			ContentValues cv = new ContentValues();
			ContentResolver cr = context.getContentResolver();
			if (state == 0) {
				cv.put(LA_AssociationDef.LA_H_STOP, number);
			} else {
				cv.put(LA_AssociationDef.LA_H_START, number);
			}
			// The time is refreshed on each count, so it holds the latest event; it drives both
			// the history ordering and the two-month delete.
			cv.put(LA_AssociationDef.LA_H_TIME, currentTime);
			cr.update(LA_AssociationDef.CONTENT_HISTORY_URI, cv,
					selection, selectionArgs);
		} catch (Exception e) {
			L_Log.logE("updateState err : " + e.toString());
		}
	}


}
