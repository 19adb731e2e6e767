/*
 * Reads system properties and calls hidden methods on the system activity manager service through
 * reflection. Most reflective calls first get the service object from
 * refrelectActivityManagerService, which caches it in a static field. They then look up the target
 * method by name in methodMap and add it there on first use. Each call logs its result, catches
 * any exception and returns null on failure, so a null return can mean failure or a genuine null
 * result. resetBlackListForBCR alone skips both caches and fetches the service afresh on every
 * call.
 */
package com.tallalix.sc.common.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import com.tallalix.sc.common.logs.L_Log;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class C_SystemPropertiesUtils {

    // Reflected methods of the activity manager service, keyed by method name
    private static Map<String, Method> methodMap = new HashMap<String, Method>();
    /**
     * Service object shared by all calls once found; it stays null while lookups fail, so the next
     * call tries again.
     */
    private static Object mActivityManagerService = null;

    public C_SystemPropertiesUtils() {
    }

    /**
     * Returns true only when the property string is exactly "1"; values such as "true", "0", an
     * empty string or null all give false.
     */
    public static boolean getReflectSystemPropertyBooleanValue(String key, boolean defaultValue) {
        String value = getReflectSystemPropertyValue(key);
        return "1".equals(value);
    }

    public static String getReflectSystemPropertyValue(String key) {
        // Delegates the read to C_C_Util.
        return C_C_Util.getReflectSystemPropertyValue(key);
    }

    /**
     * Gets the system activity manager service object. It uses ActivityManager.getService on API
     * 26 and above and ActivityManagerNative.getDefault on older releases. Errors are logged and
     * leave the cached field null, so the lookup repeats on later calls.
     */
    private static Object refrelectActivityManagerService(Context context) {
        if (mActivityManagerService != null) {
            return mActivityManagerService;
        }
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        if (Build.VERSION.SDK_INT >= 26) {
            try {
                // getService is static, so the instance passed to invoke is ignored and only its
                // class is searched.
                Method activityManagerMethod = mActivityManager.getClass().getMethod("getService");
                mActivityManagerService = activityManagerMethod.invoke(mActivityManager);
            } catch (Exception e) {
                L_Log.logE("refrelectActivityManagerService 26 err : " + e.toString());
            }
        } else {
            try {
                Class ActivityManagerNativeClass = Class.forName("android.app.ActivityManagerNative");
                Method getDefaultAM = ActivityManagerNativeClass.getMethod("getDefault");
                // The receiver is null because getDefault is a static method.
                mActivityManagerService = getDefaultAM.invoke(null);
                L_Log.logE("refrelectActivityManagerService 25 mActivityManagerService=" + mActivityManagerService);
            } catch (Exception e) {
                L_Log.logE("refrelectActivityManagerService 25 err : " + e.toString());
                e.printStackTrace();
            }
        }
        return mActivityManagerService;
    }

    /**
     * Invokes the service's no-argument getAllBlockActionForBCR and returns its result as a Map.
     * It returns null if the service cannot be reached, the method is missing or the call throws.
     */
    public static Map refrelectGetAllBlockActionForBCR(Context context) {
        Object activityService = refrelectActivityManagerService(context);
        Object result = null;
        if (activityService != null) {
            Class activityServiceClass = activityService.getClass();
            try {
                Method method = null;
                // getMethod throws instead of returning null, so the map only ever holds methods
                // that were found; a missing method is looked up again, and fails again, on each
                // call.
                if(methodMap.containsKey("getAllBlockActionForBCR")) {
                    method = methodMap.get("getAllBlockActionForBCR");
                } else {
                    method = activityServiceClass.getMethod("getAllBlockActionForBCR");
                    methodMap.put("getAllBlockActionForBCR", method);
                }
                if (method != null) {
                    result = method.invoke(activityService);
                    L_Log.logE("getAllBlockActionForBCR result=" + result);
                }
            } catch (Exception e) {
                L_Log.logE("getAllBlockActionForBCR err=" + e.toString());
                e.printStackTrace();
            }
        }
        return (Map) result;
    }

    /**
     * Same lookup pattern as refrelectGetAllBlockActionForBCR, calling getBlackListForBCR with no
     * arguments.
     */
    public static Map refrelectGetBlackListForBCR (Context context) {
        Object activityService = refrelectActivityManagerService(context);
        Map result = null;
        if (activityService != null) {
            Class activityServiceClass = activityService.getClass();
            try {
                Method method = null;
                if (methodMap.containsKey("getBlackListForBCR")) {
                    method = methodMap.get("getBlackListForBCR");
                } else {
                    method = activityServiceClass.getMethod("getBlackListForBCR");
                    methodMap.put("getBlackListForBCR", method);
                }
                if (method != null) {
                    Object invoked = method.invoke(activityService);
                    L_Log.logE("removeBlackAppForBCR result=" + invoked);
                    // The cast is inside the try, so a return value that is not a Map is caught
                    // and null is returned.
                    result = (Map) invoked;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Calls removeBlackAppForBCR(String) with the package name and returns what it returns, boxed
     * if primitive; a void target method also yields null, as does any failure.
     */
    public static Object refrelectRemoveBlackAppForBCR(Context context, @NonNull String pkgName) {
        Object activityService = refrelectActivityManagerService(context);
        Object result = null;
        if (activityService != null) {
            Class activityServiceClass = activityService.getClass();
            try {
                Method method = null;
                if (methodMap.containsKey("removeBlackAppForBCR")) {
                    method = methodMap.get("removeBlackAppForBCR");
                } else {
                    // getMethod resolves by name and exact declared parameter types, so the target
                    // must be declared with a String parameter.
                    method = activityServiceClass.getMethod("removeBlackAppForBCR", String.class);
                    methodMap.put("removeBlackAppForBCR", method);
                }
                if (method != null) {
                    result = method.invoke(activityService, pkgName);
                    L_Log.logE("removeBlackAppForBCR result=" + result);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Passes the whole map to resetBlackListForBCR(Map) on the cached service; the map's contents
     * are not checked here.
     */
    public static Object refrelectResetBlackListForBCR(Context context, @NonNull Map backAppsMap) {
        Object activityService = refrelectActivityManagerService(context);
        Object result = null;
        if (activityService != null) {
            Class activityServiceClass = activityService.getClass();
            try {
                Method method = null;
                if (methodMap.containsKey("resetBlackListForBCR")) {
                    method = methodMap.get("resetBlackListForBCR");
                } else {
                    // Looked up with Map.class, so a service method declared with a narrower type
                    // such as HashMap would not be found.
                    method = activityServiceClass.getMethod("resetBlackListForBCR", Map.class);
                    methodMap.put("resetBlackListForBCR", method);
                }
                if (method != null) {
                    result = method.invoke(activityService, backAppsMap);
                    L_Log.logE("resetBlackListForBCR result=" + result);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Passes the map to setAllBlockActionForBCR(Map) on the service. Errors here are logged as
     * well as printed, unlike the remove, reset and set-black-app calls, which only print the
     * stack trace.
     */
    public static Object refrelectSetAllBlockActionForBCR(Context context, Map whiteActionsMap) {
        Object activityService = refrelectActivityManagerService(context);
        Object result = null;
        if (activityService != null) {
            Class SystemProperties = activityService.getClass();
            try {
                Method method = null;
                if(methodMap.containsKey("setAllBlockActionForBCR")) {
                    method = methodMap.get("setAllBlockActionForBCR");
                } else {
                    method = SystemProperties.getMethod("setAllBlockActionForBCR", Map.class);
                    methodMap.put("setAllBlockActionForBCR", method);
                }
                if (method != null) {
                    result = method.invoke(activityService, whiteActionsMap);
                    L_Log.logE("setAllBlockActionForBCR result=" + result);
                }
            } catch (Exception e) {
                L_Log.logE("setAllBlockActionForBCR err=" + e.toString());
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Calls setBlackAppForBCR(String) with the package name, returning the invoked result or null
     * on any failure.
     */
    public static Object refrelectSetBlackAppForBCR(Context context, @NonNull String pkgName) {
        Object activityService = refrelectActivityManagerService(context);
        Object result = null;
        if (activityService != null) {
            Class activityServiceClass = activityService.getClass();
            try {
                Method method = null;
                if (methodMap.containsKey("setBlackAppForBCR")) {
                    method = methodMap.get("setBlackAppForBCR");
                } else {
                    method = activityServiceClass.getMethod("setBlackAppForBCR", String.class);
                    methodMap.put("setBlackAppForBCR", method);
                }
                if (method != null) {
                    result = method.invoke(activityService, pkgName);
                    L_Log.logE("setBlackAppForBCR result=" + result);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Unlike refrelectResetBlackListForBCR, returns nothing and resolves the service and method
     * again on every call without using or filling either cache.
     */
    public static void resetBlackListForBCR(Context context, @NonNull Map backAppsMap) {
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        try {
            // Uses getService without an API level check; on releases before API 26
            // ActivityManager has no such method, so getMethod throws and the error is only
            // logged.
            Method activityManagerMethod = mActivityManager.getClass().getMethod("getService");
            Object activityManager = activityManagerMethod.invoke(mActivityManager);

            Method method = activityManager.getClass().getMethod("resetBlackListForBCR", Map.class);

            if (method != null) {
                Object result = method.invoke(activityManager, backAppsMap);
                L_Log.logE("resetBlackListForBCR result=" + result);
            }
        } catch (Exception e) {
            L_Log.logE("resetBlackListForBCR err : " + e.toString());
        }
    }

}
