/*
 * Reads and changes which apps may show floating (overlay) windows, plus two related system
 * requests, mostly through hidden platform members reached by reflection. The float list has two
 * backends chosen per call by VersionUtils.isOptimize(): rows keyed by pkgname in the content
 * provider at LF_FloatUtils.FLOAT_WHITELIST_URI, or list methods on the window manager service
 * obtained through WindowManagerGlobal. The overlay permission itself is read and written as the
 * OP_SYSTEM_ALERT_WINDOW app op for the uid that getAppUid resolves, with getParamTypes supplying
 * parameter types for methods looked up by name. The float-list and app-op methods catch and log
 * their own exceptions, so a failure shows only as a default return value or as no change.
 */
package com.tallalix.sc.light.lf;

import android.app.AppOpsManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.text.TextUtils;

import com.tallalix.sc.common.logs.L_Log;
import com.tallalix.sc.common.logs.SC_Log;
import com.tallalix.sc.common.utils.C_C_Util;
import com.tallalix.sc.common.utils.CommonAppopsUtils;
import com.tallalix.sc.common.utils.CommonApplication;
import com.tallalix.sc.common.utils.VersionUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LF_ReflectionUtils {

    public static String float_ManagerPath = "/data/droiSecurity/float_manager";

    /**
     * Adds packageN to the float list; a null or empty name does nothing. Which backend receives
     * it is decided again on every call by isOptimize().
     */
    public static void SetBlackFloatList(String packageN, Context context) {
        if (!TextUtils.isEmpty(packageN)) {
            if(VersionUtils.isOptimize()){
                Cursor cursor = null;
                try {
                    // An existing row is looked up first so a package already present is updated
                    // in place rather than inserted again, which keeps one pkgname row per package
                    // as far as this method is concerned.
                    cursor = context.getContentResolver().query(LF_FloatUtils.FLOAT_WHITELIST_URI,
                            null, "pkgname=?",
                            new String[]{packageN}, null);

                    ContentValues values = new ContentValues();
                    values.put("pkgname", packageN);

                    if(cursor != null && cursor.moveToFirst()){
                        context.getContentResolver().update(LF_FloatUtils.FLOAT_WHITELIST_URI,
                                values, "pkgname=?", new String[]{packageN});
                    }else{
                        context.getContentResolver().insert(LF_FloatUtils.FLOAT_WHITELIST_URI, values);
                    }
                } catch (Exception e) {
                    L_Log.logE("Light_Float LF_ReflectionUtils ->SetBlackFloatList err:" + e);
                } finally {
                    // Runs whether the update or insert succeeded or threw, so the cursor is
                    // released on both paths.
                    if (cursor != null && !cursor.isClosed()) {
                        cursor.close();
                    }
                }
            }else{
                try {
                    // The private WindowManagerGlobal constructor is made accessible and an
                    // instance is built only to call getWindowManagerService, which yields the
                    // IWindowManager proxy. setBlackListFloat(String) is then looked up on that
                    // interface by exact signature; if the platform has no such method, the
                    // NoSuchMethodException is caught and logged.
                    Class<?> windowManagerGlobalCls = Class.forName("android.view.WindowManagerGlobal");
                    Method methodGetService = windowManagerGlobalCls.getDeclaredMethod("getWindowManagerService");
                    methodGetService.setAccessible(true);
                    Constructor constructor = windowManagerGlobalCls.getDeclaredConstructor();
                    constructor.setAccessible(true);
                    Object windowManagerGlobal = constructor.newInstance();
                    Object mIWindow = methodGetService.invoke(windowManagerGlobal);
                    Class<?> windowCls = Class.forName("android.view.IWindowManager");
                    Method method = windowCls.getDeclaredMethod("setBlackListFloat", String.class);
                    method.setAccessible(true);
                    method.invoke(mIWindow, packageN);
                } catch (Exception e) {
                    L_Log.logE("Light_Float LF_ReflectionUtils ->SetBlackFloatList err:" + e);
                }
            }
        }
    }

    private static int getAppUid(String packageN) {
        // uid stays 0 when the package is not installed; callers pass that 0 straight into app-op
        // calls, so a missing package is never reported to them.
        int uid = 0;
        PackageManager pm = CommonApplication.getContext().getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(packageN, 0);
            if (packageInfo != null) {
                uid = packageInfo.applicationInfo.uid;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return uid;
    }

    /**
     * Returns the float list as a map whose keys and values are both package names. With
     * isOptimize() the map is filled from every provider row. Otherwise whatever getBlackListFloat
     * on the window manager returns, null included, replaces the map.
     */
    public static HashMap<String, String> getFloatBlackList() {
        HashMap<String, String> map = new HashMap<>();
        if (VersionUtils.isOptimize()) {
            try {
                ContentResolver resolver = CommonApplication.getContext().getContentResolver();
                Cursor cursor = null;
                try {
                    cursor = resolver.query(LF_FloatUtils.FLOAT_WHITELIST_URI, null,
                            null, null, null);

                    if (cursor != null && cursor.moveToFirst()) {
                        do {
                            L_Log.logD("getFloatBlackList pkg == " + cursor.getString(
                                    cursor.getColumnIndex("pkgname")));
                            // A cursor without a pkgname column makes getColumnIndex return -1 and
                            // getString throw; the catch below then keeps whatever rows were
                            // already added.
                            String packageN = cursor.getString(cursor.getColumnIndex("pkgname"));
                            map.put(packageN, packageN);
                        } while (cursor.moveToNext());
                    }
                } catch (Exception err) {
                    SC_Log.logII("setFloatEnabled->err: " + err.getStackTrace());
                } finally {
                    if (cursor != null && !cursor.isClosed()) {
                        cursor.close();
                    }
                }
                // The map is returned even after a read error, holding only the rows read before
                // it.
                return map;
            } catch (Exception e) {
                return null;
            }
        } else {
            try {
                Class<?> windowManagerGlobalCls = Class.forName("android.view.WindowManagerGlobal");
                Method methodGetService = windowManagerGlobalCls.getDeclaredMethod("getWindowManagerService");
                methodGetService.setAccessible(true);
                Constructor constructor = windowManagerGlobalCls.getDeclaredConstructor();
                constructor.setAccessible(true);
                Object windowManagerGlobal = constructor.newInstance();
                Object mIWindow = methodGetService.invoke(windowManagerGlobal);
                Class<?> windowCls = Class.forName("android.view.IWindowManager");
                Method method = windowCls.getDeclaredMethod("getBlackListFloat");
                method.setAccessible(true);
                // The cast checks only for HashMap; a different Map type throws ClassCastException
                // before the assignment, so the empty map created above is returned.
                map = (HashMap<String, String>) method.invoke(mIWindow);
            } catch (Exception e) {
                L_Log.logE("getFloatBlackList -err:" + e);
            }
        }
        return map;
    }

    /**
     * Reads the current OP_SYSTEM_ALERT_WINDOW mode for packageName. The result starts at 3 and is
     * returned unchanged whenever a lookup throws, the returned package list is empty, or its
     * first record has no op entries. Only the first package record and its first op entry are
     * read, matching the single op code passed as the filter.
     */
    public static int getOverlayOpMode(String packageName) {
        int uid = getAppUid(packageName);
        int mode = 3;
        try {
            if (Build.VERSION.SDK_INT >= 30) {
                Class iBinderCls = Class.forName("android.app.AppOpsManager");
                Method methodGetBinder = iBinderCls.getDeclaredMethod("getService", getParamTypes(iBinderCls, "getService"));
                methodGetBinder.setAccessible(true);
                // Passing the Class object as receiver works only because getService is invoked as
                // a static method, for which Method.invoke ignores the receiver.
                Object mBinder = methodGetBinder.invoke(iBinderCls);
                Field field = iBinderCls.getDeclaredField("OP_SYSTEM_ALERT_WINDOW");
                field.setAccessible(true);
                // getInt(null) reads a static field, giving the numeric op code that
                // getOpsForPackage expects in its int[] filter.
                int app_ops_usage_stats = field.getInt(null);
                L_Log.logD("getOverlayOpMode app_ops_usage_stats == " + app_ops_usage_stats);
                Class serviceCls = mBinder.getClass();
                Method method = serviceCls.getMethod("getOpsForPackage", getParamTypes(serviceCls, "getOpsForPackage"));
                L_Log.logD("getOverlayOpMode method == " + method.getName());
                // This inner catch keeps failures in the binder call or in walking its result away
                // from the outer log; mode then stays 3.
                try {
                    // uid may be 0 here when getAppUid could not find the package.
                    List list = (List) method.invoke(mBinder, uid, packageName, new int[]{app_ops_usage_stats});
                    L_Log.logD("getOverlayOpMode list == " + list.size());
                    if (list.size() > 0) {
                        Object object = list.get(0);
                        L_Log.logD("getOverlayOpMode object == " + object.getClass());
                        Method method1 = object.getClass().getDeclaredMethod("getOps");
                        method1.setAccessible(true);
                        List<Object> list1 = (List<Object>) method1.invoke(object);
                        if (list1 != null && list1.size() > 0) {
                            Object object1 = list1.get(0);
                            L_Log.logD("getOverlayOpMode object1 == " + object1.getClass());
                            Method method2 = object1.getClass().getMethod("getMode");
                            method2.setAccessible(true);
                            mode = (int) method2.invoke(object1);
                            L_Log.logD("getOverlayOpMode mode == " + mode);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Below API 30 the AppOpsManager system service object is used directly, but
                // getOpsForPackage and the op-code field are still reached by reflection. A null
                // list here throws inside the outer try and is only logged, leaving mode at 3.
                AppOpsManager mAppOps = (AppOpsManager) CommonApplication.getContext().getSystemService(Context.APP_OPS_SERVICE);
                Method method = mAppOps.getClass().getMethod("getOpsForPackage", getParamTypes(mAppOps.getClass(), "getOpsForPackage"));
                Field field = mAppOps.getClass().getDeclaredField("OP_SYSTEM_ALERT_WINDOW");
                field.setAccessible(true);
                int app_ops_usage_stats = field.getInt(null);
                List list = (List) method.invoke(mAppOps, uid, packageName, new int[]{app_ops_usage_stats});
                L_Log.logD("getOverlayOpMode list == " + list.size());
                if (list.size() > 0) {
                    Object object = list.get(0);
                    L_Log.logD("getOverlayOpMode object == " + object.getClass());
                    Method method1 = object.getClass().getDeclaredMethod("getOps");
                    method1.setAccessible(true);
                    List<Object> list1 = (List<Object>) method1.invoke(object);
                    if (list1 != null && list1.size() > 0) {
                        Object object1 = list1.get(0);
                        L_Log.logD("getOverlayOpMode object1 == " + object1.getClass());
                        Method method2 = object1.getClass().getMethod("getMode");
                        method2.setAccessible(true);
                        mode = (int) method2.invoke(object1);
                        L_Log.logD("getOverlayOpMode mode == " + mode);
                    }
                }
            }
        } catch (Exception e) {
            L_Log.logE("getOverlayOpMode->err:" + e.toString());
        }
        return mode;
    }

    /**
     * Scans the public methods of cls, inherited ones included, for the name mName and returns the
     * parameter types of the match. With several overloads of that name the last one in the array
     * wins, and Class.getMethods gives no fixed order; with no match the result is null, which
     * getMethod and getDeclaredMethod treat as an empty parameter list.
     */
    public static Class<?>[] getParamTypes(Class<?> cls, String mName) {
        Class<?>[] cs = null;
        Method[] mtd = cls.getMethods();

        for (int i = 0; i < mtd.length; i++) {
            if (!mtd[i].getName().equals(mName)) {
                continue;
            }
            cs = mtd[i].getParameterTypes();
        }
        return cs;
    }

    /**
     * A packageName equal to the foreground package name is replaced before the request is sent,
     * so the foreground app is not named in clearMemory. The request goes as a service intent to
     * com.android.settings with toast display turned off.
     */
    public static void killAPP(String packageName, Context context) {
        // packageName must not be null because equals is called on it; a null topPck simply never
        // matches.
        String topPck = C_C_Util.getTopActivityPackageName(context);
        String pckN = packageName.equals(topPck) ? "test.test.test.test" : packageName;
        SC_Log.logII("Light LF topName = " + topPck + " , pckN = " + pckN);
        SC_Log.logII("Light LF isNewCleanTaskVersion = 3,do kill App  pkg = " + pckN);
        Intent intent = new Intent("com.security.callbackfunction.ISecurityInterface");
        intent.putExtra("clearMemory", pckN);
        intent.putExtra("needShowToast", false);
        intent.setPackage("com.android.settings");
        // Nothing here catches a failure of startService, so any exception it throws reaches the
        // caller.
        context.startService(intent);
    }

    /**
     * Forwards config and s to a saveSecurityStateDroi method on the package manager object
     * returned by ActivityThread.getPackageManager; a null or empty config returns before any
     * reflection. The target is found by name alone through getParamTypes, so if it does not
     * accept exactly these two arguments, invoke throws and the error is only logged.
     */
    public static void saveSecurityStateDroi(String config, String s) {
        L_Log.logD("saveSecurityStateDroi config=" + config);
        if (TextUtils.isEmpty(config)) {
            return;
        }
        try {
            Class iBinderCls = Class.forName("android.app.ActivityThread");
            Method methodGetBinder = iBinderCls.getMethod("getPackageManager",
                    getParamTypes(iBinderCls, "getPackageManager"));
            // getPackageManager is invoked as a static method, so the Class object passed as
            // receiver is ignored.
            Object mBinder = methodGetBinder.invoke(iBinderCls);

            Class appOpsCls = mBinder.getClass();
            Method method = appOpsCls.getMethod("saveSecurityStateDroi", getParamTypes(appOpsCls,
                    "saveSecurityStateDroi"));

            method.invoke(mBinder, config, s);
        } catch (Exception e) {
            L_Log.logE("Light_Float LF_ReflectionUtils ->saveSecurityStateDroi err:" + e.toString());
        }
    }

    /**
     * Removes packageN from the backend isOptimize() selects: provider rows with that pkgname are
     * deleted, or removeBlackListFloat is called on the window manager service obtained as in
     * SetBlackFloatList. Deleting a name that is not present matches zero rows and raises nothing
     * here.
     */
    public static void removeBlackFloatList(String packageN, Context context) {
        if (!TextUtils.isEmpty(packageN)) {
            if(VersionUtils.isOptimize()){
                try {
                    context.getContentResolver().delete(LF_FloatUtils.FLOAT_WHITELIST_URI,
                            "pkgname=?", new String[]{packageN});
                }catch (Exception e){
                    L_Log.logE("Light_Float LF_ReflectionUtils ->removeBlackFloatList err:" + e);
                    e.printStackTrace();
                }
            }else{
                try {
                    Class<?> windowManagerGlobalCls = Class.forName("android.view.WindowManagerGlobal");
                    Method methodGetService = windowManagerGlobalCls.getDeclaredMethod("getWindowManagerService");
                    methodGetService.setAccessible(true);
                    Constructor constructor = windowManagerGlobalCls.getDeclaredConstructor();
                    constructor.setAccessible(true);
                    Object windowManagerGlobal = constructor.newInstance();
                    Object mIWindow = methodGetService.invoke(windowManagerGlobal);
                    Class<?> windowCls = Class.forName("android.view.IWindowManager");
                    Method method = windowCls.getDeclaredMethod("removeBlackListFloat", String.class);
                    method.setAccessible(true);
                    method.invoke(mIWindow, packageN);
                }catch (Exception e){
                    L_Log.logE("Light_Float LF_ReflectionUtils ->removeBlackFloatList err:" + e);
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Grants or revokes the overlay app op for packageN: true maps to MODE_ALLOWED, false to
     * MODE_ERRORED. Each API range calls setMode its own way, and if the first call throws it is
     * retried once with MODE_ERRORED, so a failed grant is followed by an attempt to deny. If the
     * retry throws too, the outer catch logs it.
     */
    public static void setFloatEnabled(String packageN, boolean newState) {
        if (TextUtils.isEmpty(packageN)) {
            return;
        }
        L_Log.logD("setFloatEnabled packageN == " + packageN + ", newState == " + newState);
        int mode = newState ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED;
        int uid = getAppUid(packageN);
        try {
            // From API 30 setMode goes to the binder from getService with the numeric op code; its
            // parameter types come from CommonAppopsUtils, not from this class's getParamTypes.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Class iBinderCls = Class.forName("android.app.AppOpsManager");
                Method methodGetBinder = iBinderCls.getDeclaredMethod("getService", getParamTypes(iBinderCls, "getService"));
                methodGetBinder.setAccessible(true);
                Field field = iBinderCls.getDeclaredField("OP_SYSTEM_ALERT_WINDOW");
                field.setAccessible(true);
                int op = field.getInt(null);
                Object mBinder = methodGetBinder.invoke(iBinderCls);
                Class appOpsCls = mBinder.getClass();
                Method method = appOpsCls.getMethod("setMode", CommonAppopsUtils.getParamTypes(appOpsCls, "setMode"));
                try {
                    method.invoke(mBinder, op, uid, packageN, mode);
                } catch (Exception e) {
                    e.printStackTrace();
                    method.invoke(mBinder, op, uid, packageN, AppOpsManager.MODE_ERRORED);
                }
            } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1 && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                AppOpsManager mAppOps = (AppOpsManager) CommonApplication.getContext().getSystemService(Context.APP_OPS_SERVICE);
                Method method = mAppOps.getClass().getMethod("setMode", getParamTypes(mAppOps.getClass(), "setMode"));
                try {
                    method.invoke(mAppOps, "android:system_alert_window", uid, packageN, mode);
                } catch (Exception e) {
                    e.printStackTrace();
                    method.invoke(mAppOps, "android:system_alert_window", uid, packageN, AppOpsManager.MODE_ERRORED);
                }
            } else {
                AppOpsManager mAppOps = (AppOpsManager) CommonApplication.getContext().getSystemService(Context.APP_OPS_SERVICE);
                Method method = mAppOps.getClass().getMethod("setMode", getParamTypes(mAppOps.getClass(), "setMode"));

                Field field = mAppOps.getClass().getDeclaredField("OP_SYSTEM_ALERT_WINDOW");
                field.setAccessible(true);
                int op = field.getInt(null);
                try {
                    method.invoke(mAppOps, op, uid, packageN, mode);
                } catch (Exception e) {
                    e.printStackTrace();
                    method.invoke(mAppOps, op, uid, packageN, AppOpsManager.MODE_ERRORED);
                }
            }
        } catch (Exception e) {
            L_Log.logE("setFloatEnabled->err:" + e);
        }
    }

    /**
     * Hands the whole map to the window manager's resetBlackToWindowFloat, then re-adds each map
     * value one by one with setBlackListFloat. The reset call runs even when map is null or empty;
     * only values are re-added and keys are ignored. The re-add loop has its own try, so one
     * failing call stops the remaining entries while the reset stays in effect.
     */
    public static void resetBlackToWindow(Map<String, String> map, Context context) {
        try {
            Class<?> windowManagerGlobalCls = Class.forName("android.view.WindowManagerGlobal");
            Method methodGetService = windowManagerGlobalCls.getDeclaredMethod("getWindowManagerService");
            methodGetService.setAccessible(true);
            Constructor constructor = windowManagerGlobalCls.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object windowManagerGlobal = constructor.newInstance();
            Object mIWindow = methodGetService.invoke(windowManagerGlobal);
            Class<?> windowCls = Class.forName("android.view.IWindowManager");
            Method method = windowCls.getDeclaredMethod("resetBlackToWindowFloat", Map.class);
            method.setAccessible(true);
            method.invoke(mIWindow, map);

            if (map != null && map.size() > 0) {
                try {
                    Method sldM = windowCls.getDeclaredMethod("setBlackListFloat", String.class);
                    sldM.setAccessible(true);
                    // Maps built by getFloatBlackList hold the package name as both key and value,
                    // so iterating values sends each package once.
                    for (String v : map.values()) {
                        sldM.invoke(mIWindow, v);
                        L_Log.logII("Light_Float setBlackListFloat check  v ;" + v);
                    }
                } catch (Exception e) {
                    L_Log.logE("Light_Float setBlackListFloat check err : " + e.toString());
                }
            }
        } catch (Exception e) {
            L_Log.logE("Light_Float resetBlackToWindow ->Exception : " + e.toString());
            e.printStackTrace();
        }
    }
}
