/*
 * Keeps one shared instance that probes, on first access, whether the platform offers certain
 * hidden framework methods, and reads and writes the "share_light" preferences file. Probe results
 * sit in static flags that getInstance fills once. An install event runs on a background task
 * that, for install code 1, updates three per-app utilities and then always marks KEY_FIRST_INIT.
 * App lists sort entries whose getState() is true first, then by title.
 */
package com.tallalix.sc.light;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.tallalix.sc.common.logs.L_Log;
import com.tallalix.sc.common.utils.C_C_Util;
import com.tallalix.sc.light.la.LA_Utils;
import com.tallalix.sc.light.lf.LF_FloatUtils;
import com.tallalix.sc.light.push.LN_PushConfig;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.text.Collator;
import java.text.RuleBasedCollator;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

public class Light_Utils {
    private String TAG = "Light";
    public Map<String, Light_HandlerAndRunnable> handlerMap = new HashMap<String, Light_HandlerAndRunnable>();
    public static final String shareFileName = "share_light";
    /**
     * Set to true by AsyncTaskInstallRemoveLight after every install event, whatever its install
     * code.
     */
    public static final String KEY_FIRST_INIT = "first_init_v11";
    public static final String KEY_FIRST_CHECK_SP = "first_check_sp";
    public static final String KEY_DO_PATCH = "do_patch";
    public static final String KEY_WHITE_LIST_ENABLE = "noti_flag";
    public final String BOOT_COMPLETED_FIRST = "boot_completed_first_v2";
    public static boolean isSupportAutoRun_L_plus;
    /**
     * getInstance overwrites these true defaults only while their int companions are still 0.
     */
    public static boolean is_KK_system = true;
    public static boolean is_Float_system = true;
    public static int is_KK_system_int, is_Float_system_int;
    /**
     * Guards the probe block in getInstance so it runs once per process unless the flag is reset.
     */
    public static boolean isFirst = false;


    /**
     * The JVM creates la_Utils lazily, when this holder class is first referenced.
     */
    public static class Light_UtilsHolder {
        public static Light_Utils la_Utils = new Light_Utils();

        private Light_UtilsHolder() {
        }
    }

    public static Light_Utils getInstance() {
        if (!isFirst) {
            // The KK flag is not probed here: it is forced to false and its int set to 1 so this
            // branch runs once.
            if (is_KK_system_int == 0) {
                is_KK_system = false;
                is_KK_system_int = 1;
            }
            if (is_Float_system_int == 0) {
                is_Float_system = Light_UtilsHolder.la_Utils.testFloat_system();
            }

            // Re-evaluated only when already true; it then stays true only if the property, chosen
            // by the API 23+ check, reads exactly "1".
            if (isSupportAutoRun_L_plus) {
                isSupportAutoRun_L_plus = "1".equals(C_C_Util.getReflectSystemPropertyValue(C_C_Util.isAndroidSdk_api_23_plus()
                        ? "ro.fo_security_mreceiver" : "ro.tyd_security_mreceiver"));
            }
            isFirst = true;
        }
        return Light_UtilsHolder.la_Utils;
    }

    private Light_Utils() {
    }

    /**
     * True only if the hidden getPermissionListByPackageName_special can be found and called on
     * ActivityThread's package manager; any exception is printed and gives false.
     */
    public boolean TestKK_system(String packageName, int userId) {
        boolean flag = true;
        try {
            String cname = "android.app.ActivityThread";
            Class<?> clz;
            clz = Class.forName(cname);
            Method method = clz.getMethod("getPackageManager", LA_Utils.getInstance().getParamTypes(clz, "getPackageManager"));
            Object pm = method.invoke(clz);
            clz = pm.getClass();
            method = clz.getMethod("getPermissionListByPackageName_special",
                    LA_Utils.getInstance().getParamTypes(clz, "getPermissionListByPackageName_special"));
            method.invoke(pm, packageName, userId);
        } catch (Exception e) {
            e.printStackTrace();
            flag = false;
        }
        L_Log.logD("---TestKK_system--" + flag);
        return flag;
    }

    /**
     * Test if current system is support Float
     */
    public boolean testFloat_system() {
        boolean flag = true;
        try {
            String cname = "android.view.WindowManagerGlobal";
            Class<?> clz;
            clz = Class.forName(cname);
            Method method = clz.getDeclaredMethod("getWindowManagerService");
            method.setAccessible(true);
            Constructor<?> declare = clz.getDeclaredConstructor();
            declare.setAccessible(true);
            Object instance = declare.newInstance();
            Object pm = method.invoke(instance);

            cname = "android.view.IWindowManager";
            clz = Class.forName(cname);
            // Success means IWindowManager exposes removeBlackListFloat(String) and the call with
            // the probe string "test" threw nothing; any exception gives false.
            method = clz.getDeclaredMethod("removeBlackListFloat", String.class);
            method.setAccessible(true);
            method.invoke(pm, "test");
        } catch (Exception e) {
            e.printStackTrace();
            flag = false;
        }
        return flag;
    }


    public boolean getShareBoolean(Context context, String key) {
        boolean value = false;
        SharedPreferences sp = null;
        // MODE_MULTI_PROCESS makes reads reload values written by another process; missing keys
        // read as false.
        sp = context.getSharedPreferences(Light_Utils.shareFileName, Context.MODE_PRIVATE + Context.MODE_MULTI_PROCESS);
        value = sp.getBoolean(key, false);
        return value;
    }

    /**
     * Tells an absent key apart from one stored as false, which getShareBoolean cannot do.
     */
    public boolean hasContainsKey(Context context, String key) {
        boolean flag = true;
        SharedPreferences sp = context.getSharedPreferences(Light_Utils.shareFileName, Context.MODE_PRIVATE + Context.MODE_MULTI_PROCESS);
        flag = sp.contains(key);
        return flag;
    }


    public void setConfigInstall(Context context, String packageName, int install) {
        AsyncTaskInstallRemoveLight task = new AsyncTaskInstallRemoveLight(context, packageName, install);
        // Each call creates its own cached thread pool to run the task, so the caller returns
        // before any preference or per-app update happens.
        task.executeOnExecutor(Executors.newCachedThreadPool());
    }


    public void setShareBoolean(Context context, String key, boolean value) {
        SharedPreferences sp = context.getSharedPreferences(Light_Utils.shareFileName,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }


    public class AsyncTaskInstallRemoveLight extends AsyncTask<Void, Void, Void> {
        private int install;
        private String packageName;
        private Context con;

        public AsyncTaskInstallRemoveLight(Context con, String packageName, int install) {
            this.con = con;
            this.packageName = packageName;
            this.install = install;
        }

        @Override
        public Void doInBackground(Void... arg0) {
            L_Log.logI("AsyncTaskInstallRemoveLight-> packageName = " + packageName + "\t install = " + install);
            // Only install code 1 sets per-app defaults in the three utilities; any other code
            // skips to the flag write below.
            if (1 == install) {
                LA_Utils.getInstance().setDefaultAfterInstall(con, packageName);
                LN_PushConfig.getInstance().addNewInstalledApk(con, packageName);
                LF_FloatUtils.getInstance().addNewInstallApk(con, packageName);
            }

            L_Log.logD("Linght_Utils -> AsyncTaskInstallRemoveLight set autoStart first init is true");
            setShareBoolean(con, Light_Utils.KEY_FIRST_INIT, true);

            return null;
        }
    }

    public List<Light_AppInfo> sortList(List<Light_AppInfo> result, Context mContext) {
        // Sorts in place and returns the same list; null or empty lists pass through untouched.
        if (result != null && result.size() > 0)
            Collections.sort(result, new ComparatorNames(mContext));
        return result;
    }

    public class ComparatorNames implements Comparator<Light_AppInfo> {
        public RuleBasedCollator collator = (RuleBasedCollator) Collator.getInstance(Locale.CHINA);
        public Context context;

        public ComparatorNames(Context context) {
            this.context = context;
        }

        @Override
        public int compare(Light_AppInfo arg0, Light_AppInfo arg1) {
            // Subtracting the 0/1 states puts true before false: arg0 true and arg1 false gives 0
            // - 1 = -1, so arg0 sorts first; equal states fall back to comparing titles with the
            // Chinese-locale collator.
            int com = (arg1.getState() ? 1 : 0) - (arg0.getState() ? 1 : 0);
            if (com == 0) {
                String lang0 = arg0.getTitle();
                String lang1 = arg1.getTitle();
                return collator.compare(lang0, lang1);
            } else {
                return com;
            }
        }
    }

}
