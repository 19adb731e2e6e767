package com.tallalix.sc.common.utils;

import android.text.TextUtils;

import com.tallalix.sc.common.logs.SC_Log;

import java.lang.reflect.Method;

/** Hands config lists to the framework package manager, which keeps them under the given paths. */
public class CommonSaveFrameworkConfig {
    public static final String app_ManagerPath = "/data/droiSecurity/app_manager";
    public static final String hideapp_managerPath = "/data/droiSecurity/hideapp_manager";
    public static final String ignoreDeletApp_Path = "/data/droiSecurity/ignore_delete_app";

    /** An empty config is not sent; a failure is only logged. */
    public static void saveSecurityStateDroi(String config, String path) {
        if (TextUtils.isEmpty(config)) {
            return;
        }
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            Object pm = activityThread.getMethod("getPackageManager").invoke(null);
            Method method = pm.getClass().getMethod("saveSecurityStateDroi",
                    C_C_Util.getParameterTypes(pm.getClass(), "saveSecurityStateDroi"));
            method.invoke(pm, config, path);
        } catch (Throwable e) {
            SC_Log.logE("saveSecurityStateDroi err:" + e);
        }
    }
}
