/*
 * Receives a JSON configuration broadcast, stores the raw text and several of its fields in shared
 * preferences, and passes the resulting install security switch to a hidden package manager method
 * reached by reflection. onReceive parses the payload and derives a boolean switch from its status
 * field. It hands that switch as "true" or "false" to saveInstallSecurityState, which builds its
 * reflective lookups with getParameterTypesByName.
 */
package com.obtezo.security.service.packageinstaller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.tallalix.sc.common.utils.CommonSharedP;

import com.tallalix.sc.common.utils.log.CommonLog;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class AllReceiver extends BroadcastReceiver{
	public Context	mContext	= null;
	
	/**
	 * Returns the parameter types of the last public method, inherited ones included, whose name
	 * matches, or null when none does. With overloads, the winner depends on the getMethods order,
	 * which the platform does not fix.
	 */
	public static Class<?>[] getParameterTypesByName(Class<?> clazz, String strMethodName) {
        Method[] methods = clazz.getMethods();
        Class<?>[] paramType = null;
        for (int j = 0; j < methods.length; j++) {
            String methodName = methods[j].getName();
                if (methodName.equals(strMethodName)) {
                    paramType = methods[j].getParameterTypes();                   
                }
        }
        return paramType;
    }
	
	// Stores the install security switch through the hidden PackageManager method saveSecurityStateDroi.
	public static void saveInstallSecurityState(String installState) {
		try {
			// Null or empty input stops here; onReceive always passes "true" or "false", so this
			// guards only other callers.
			if(TextUtils.isEmpty(installState)){
				return;
			}
			String METHOD_GET_PACKAGEMANAGER = "getPackageManager";
			Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");			
			Method getPackageManagerMethod = null;
			Object	activityThreadObj = null;	
			String[] params = { "saveSecurityStateDroi", "/data/droiSecurity/install_manager" };
			// When the lookup finds no method, its null array is treated by getMethod as an empty
			// parameter list.
			getPackageManagerMethod = activityThreadClass.getMethod(METHOD_GET_PACKAGEMANAGER, getParameterTypesByName(activityThreadClass,METHOD_GET_PACKAGEMANAGER));
			// The call is made without an instance, and the runtime class of the returned object
			// is what the next lookup inspects.
			activityThreadObj = getPackageManagerMethod.invoke(activityThreadClass);
			Class<?> pmClass = activityThreadObj.getClass();
			Method saveSecurityStateDroiMethod = pmClass.getMethod("saveSecurityStateDroi", getParameterTypesByName(pmClass,params[0]));	
			// Any reflective failure on the way here is caught below and only printed, so the
			// state is then not applied and the caller is not told.
			saveSecurityStateDroiMethod.invoke(activityThreadObj, installState, params[1]);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public final void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		// Overwritten on every broadcast, so it holds the context of the latest delivery.
		mContext = context;
		CommonLog.d("security_install", "onReceive action = " + action);

		if (action.equals("com.obtezo.security.net.ACTION")) {
			String resultJson = intent.getStringExtra("ZYSE051101");
			CommonLog.d("security_install", "onReceive xx strJson = " + resultJson);

			if (resultJson != null) {
				// The raw payload is saved before parsing, so it is kept even when a field below
				// is missing and parsing stops.
				CommonSharedP.set(context, "packageinstaller_shared", "ZYSE051101_CONFIG", resultJson);

				try {
					JSONObject jsonObject = new JSONObject(resultJson);
					// getString throws JSONException for a missing key, which skips every later
					// step. A payload lacking accountInterval or status changes nothing beyond the
					// raw copy. One lacking only version still has its interval and switch saved
					// and pushed.
					String accountInterval = jsonObject.getString("accountInterval");
					String flag = jsonObject.getString("status");

					boolean SWITCH = false;

					// Only the exact string "1" turns the switch on; "0", "true" or an empty value
					// leave it false.
					if ((!TextUtils.isEmpty(flag)) && (flag.equals("1"))) {
						SWITCH = true;
					}

					CommonSharedP.set(context, "packageinstaller_shared","account_interval", accountInterval);

					SharedPreferences sharedPreferences = context.getSharedPreferences("packageinstaller_shared",Context.MODE_PRIVATE);
					SharedPreferences.Editor editor = sharedPreferences.edit();
					editor.putBoolean("ZYSE051101S", SWITCH);

					editor.apply();
					// Concatenating a boolean with "" yields "true" or "false", which becomes the
					// state argument of the hidden method.
					saveInstallSecurityState(SWITCH+"");

					String version = jsonObject.getString("version");
					CommonSharedP.set(context, "SECURITY_NET", "ZYSE051101V", version);
					// The same local is reused for both lists, which go to separate keys in the
					// SECURITY_NET store.
					String vip = jsonObject.getString("vipApp");
					CommonSharedP.set(context, "SECURITY_NET", "vipApp", vip);
					vip = jsonObject.getString("callerVip");
					CommonSharedP.set(context, "SECURITY_NET", "callervipApp", vip);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		} else if (action.equals(Intent.ACTION_BOOT_COMPLETED)) {
		} else if (action.equals("android.intent.action.DOWNLOAD_COMPLETE")) {
		}
	}
}
