package com.tallalix.sc.common.buried.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import java.io.File;

/**
 * Every preference helper uses the same private file named by sharedFile. That field is public and
 * not final, so reassigning it redirects later reads and writes.
 */
public class BS_Utils {

	public static String	TAG								= "BuriedStatistics";				// 日志tag
	public static String	sharedFile						= "buriedStatistics";				// SharedPreferences 文件名
	public static String	businessCode						="001002";	// 业务编码

	/**
	 * This is built once, at class load, from businessCode. Changing businessCode later leaves
	 * saveFile unchanged.
	 */
	public static String	saveFile							= "/.security/User_improvement/" + File.separator + businessCode;
	
	
	public static void T(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
		return;
	}

	public static boolean containsKey(String key, Context context) {
		SharedPreferences sp = context.getSharedPreferences(sharedFile, Context.MODE_PRIVATE);
		return sp.contains(key);
	}

	public static void deleteKey(String key, Context context) {
		SharedPreferences sp = context.getSharedPreferences(sharedFile, Context.MODE_PRIVATE);
		if (sp.contains(key)) {
			SharedPreferences.Editor shared = sp.edit();
			shared.remove(key);
			// apply writes to disk asynchronously, but reads through the same SharedPreferences
			// see the change at once.
			shared.apply();
		}
	}

	public static String getStringShpf(String key, Context context) {
		SharedPreferences sp = context.getSharedPreferences(sharedFile, Context.MODE_PRIVATE);
		// A missing key reads as "", the same as a stored empty string. Use containsKey to tell
		// them apart.
		return sp.getString(key, "");
	}

	public static void setStringSharedPreference(String key, String value, Context context) {
		SharedPreferences sp = context.getSharedPreferences(sharedFile, Context.MODE_PRIVATE);
		SharedPreferences.Editor shared = sp.edit();
		shared.putString(key, value);
		shared.apply();

	}

   
}
