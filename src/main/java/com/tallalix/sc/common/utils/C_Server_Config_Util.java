/*
 * Stores server-delivered configuration in two private SharedPreferences files and reads it back.
 * One JSON response string is kept under C_SERVER_RESPONSE in C_SERVER_CONFIG_FILE_NAME. Each
 * typed getter re-reads that string, parses it with Gson into C_ServerResponse and returns one
 * section of the first data element, so the string must be saved with setSecurityNetSP before any
 * getter can return data. Generic string, boolean and int accessors and an update timestamp share
 * that same file. The Ppermission data, the four P version numbers and their own timestamp live in
 * C_SERVER_PPERMISSION_FILE_NAME. No state is held in memory, and every call opens the preferences
 * again.
 */
package com.tallalix.sc.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.tallalix.sc.common.data.C_ServerResponse;
import com.tallalix.sc.common.logs.SC_Log;
import com.google.gson.Gson;

import java.util.List;

public class C_Server_Config_Util {

    // 安全中心设置的云配置表数据
    public static final String C_PROJECT_CONFIG = "security_project_config_data";
    /**
     * Preferences file that holds the server response, every key passed to the generic get/set
     * accessors, and the LastUpdateTime value.
     */
    public static final String C_SERVER_CONFIG_FILE_NAME = "C_Server_Config_From_Net";
    /**
     * Separate preferences file for getPpermissionData/setPpermissionData, the four P version keys
     * and PpermissionLastUpdateTime. A key written here cannot be read through the
     * C_SERVER_CONFIG_FILE_NAME accessors, even when the key name is the same.
     */
    public static final String C_SERVER_PPERMISSION_FILE_NAME = "C_Server_Ppermission_From_Net";

    // 安全中心后台设置的渠道号
    public static final String C_SERVER_CHANNEL = "security_server_channel2";

    // 安全中心后台设置的版本号
    public static final String C_SERVER_VERSION = "security_server_version";

    /**
     * Key of the full JSON response. Every list and bean getter below parses the string stored
     * here, so overwriting it changes what all of them return at once.
     */
    public static final String C_SERVER_RESPONSE = "server_response";

    // 悬浮窗上接口版本缓存
    public static final String C_SERVER_FLOAT_VERSION = "security_server_float_version";
    public static final String C_SERVER_AD_VERSION = "security_server_ad_version";
    public static final String C_SERVER_AUTO_VERSION = "security_server_auto_version";
    public static final String C_SERVER_VIRUS_ON_OFF = "security_virus_on_off";
    // 清理加速上接口版本缓存
    public static final String C_SERVER_AC_VERSION = "security_server_ac_version";
    // 垃圾清理上接口版本缓存
    public static final String C_SERVER_CLEAN_TASK_VERSION = "security_server_clean_task_version";
    // 权限管理上接口版本缓存
    public static final String C_SERVER_GRANT_PERMISSION_VERSION = "security_server_grant_permission_version";
    // 权限管理弹窗上接口版本缓存
    public static final String C_SERVER_DIALOG_VERSION = "security_server_dialog_version";
    // 权限管理弹窗白名单上接口版本缓存
    public static final String C_SERVER_DIALOG_WHITE_VERSION = "security_server_dialog_white_version";
    // 用于更新安全插件评分显示值
    public static final String C_SERVER_RATE = "security_server_rate";

    // 安全中心后台设置的通知拦截中心的版本号
    public static final String C_SERVER_NOTIFICATION_VERSION = "security_server_notification_version";
    // 安全中心后台设置的清理上的一键安装后软件列表的版本
    public static final String C_SERVER_CHECK_INSTALL_APP_LIST_VERSION = "security_server_check_install_app_version";
    public static final String C_SERVER_CHECK_AUTO_START_APP_LIST_VERSION = "security_server_check_auto_start_app_version";
    public static final String C_SERVER_CHECK_SHORTCUT_APP_LIST_VERSION = "security_server_check_shortcut_app_version";
    // 安全中心后台设置的动态岛通知拦截APP列表
    public static final String C_SERVER_CHECK_DYNAMICISLANDNC_APP_LIST_VERSION = "security_server_check_dynamicislandnc_app_version";
    // 安全中心后台配置的主页展示
    public static final String C_SERVER_CHECK_HOME_VERSION = "security_server_check_home_version";

    /// p-permission project存储的数据
    public static final String P_Permission_Server_Data_Key = "p_permission_server_data_key";
    // p-permission project 配置文件相关内存key
    private static final String KEY_P_LOCAL_PERMISSION_VER = "p_permiission_key";
    /**
     * Private keys that only the P version getters and setters below use; each getter returns 0
     * until its key has been written.
     */
    private static final String KEY_P_LOCAL_AUTO_START_VER = "p_auto_start_key";
    private static final String KEY_P_LOCAL_NOTIFICATION_VER = "p_notification_key";
    private static final String KEY_P_LOCAL_P_PLUGS_VER = "p_plugs_key";

    /**
     * The two timestamp keys play the same role in different files: this one lives in
     * C_SERVER_PPERMISSION_FILE_NAME and LastUpdateTime in C_SERVER_CONFIG_FILE_NAME, so the two
     * update times are tracked independently.
     */
    private static final String PpermissionLastUpdateTime = "config_permissionlast_update_time";
    private static final String LastUpdateTime = "config_last_update_time";



    //home配置数据
    public static List<C_ServerResponse.DataBean.HomeBean> getCheckHomeNetSP(Context mContext) {
        // Reads the stored response, falling back to the empty default when nothing has been
        // saved, and parses it on every call. Nothing is cached, so repeated calls repeat the
        // whole parse.
        String jsonData = getSecurityNetSP(mContext, C_Server_Config_Util.C_SERVER_RESPONSE);
        Gson gson = new Gson();
        try {
            C_ServerResponse jsonBean = gson.fromJson(jsonData, C_ServerResponse.class);
            // A null parse result skips to the null return. A response whose data list is null or
            // empty throws inside the try, is logged, and reaches the same null return.
            if (jsonBean != null) {
                // Only the first element of data is consulted; any further elements in the
                // response are ignored.
                return jsonBean.getData().get(0).getHome();
            }
        } catch (Exception e) {
            SC_Log.logD("getCheckHomeNetSP err:" + e.toString());
        }
        // Null stands for no usable response, unparsable JSON or a missing data element alike. A
        // parsed response without a home section returns whatever getHome yields.
        return null;
    }

    /**
     * Follows the same read, parse and pick-data[0] steps as getCheckHomeNetSP and returns its
     * lockscreen section, or null after any exception.
     */
    public static List<C_ServerResponse.DataBean.LockscreenBean> getLockScreenNetSP(Context mContext) {
        String jsonData = getSecurityNetSP(mContext, C_Server_Config_Util.C_SERVER_RESPONSE);
        Gson gson = new Gson();
        try {
            C_ServerResponse jsonBean = gson.fromJson(jsonData, C_ServerResponse.class);
            if (jsonBean != null) {
                return jsonBean.getData().get(0).getLockscreen();
            }
        } catch (Exception e) {
            SC_Log.logD("getLockScreenNetSP err:" + e.toString());
        }
        return null;
    }

    /**
     * Returns the lock-screen white list from data[0]. Failures are logged at debug level and
     * mapped to null.
     */
    public static List<C_ServerResponse.DataBean.LockscreenWhiteListBean> getLockScreenWhiteListNetSP(Context mContext) {
        String jsonData = getSecurityNetSP(mContext, C_Server_Config_Util.C_SERVER_RESPONSE);
        Gson gson = new Gson();
        try {
            C_ServerResponse jsonBean = gson.fromJson(jsonData, C_ServerResponse.class);
            if (jsonBean != null) {
                return jsonBean.getData().get(0).getLockscreenWhiteList();
            }
        } catch (Exception e) {
            SC_Log.logD("getLockScreenWhiteListNetSP err:" + e.toString());
        }
        return null;
    }

    /**
     * Returns the lock-screen hide list from data[0], or null when parsing or indexing fails.
     */
    public static List<C_ServerResponse.DataBean.LockscreenHideListBean> getLockScreenHideListNetSP(Context mContext) {
        String jsonData = getSecurityNetSP(mContext, C_Server_Config_Util.C_SERVER_RESPONSE);
        Gson gson = new Gson();
        try {
            C_ServerResponse jsonBean = gson.fromJson(jsonData, C_ServerResponse.class);
            if (jsonBean != null) {
                return jsonBean.getData().get(0).getLockscreenHideList();
            }
        } catch (Exception e) {
            SC_Log.logD("getLockScreenHideListNetSP err:" + e.toString());
        }
        return null;
    }

    /**
     * Returns the virus-kill list from the first data element, or null when parsing or indexing
     * fails.
     */
    public static List<C_ServerResponse.DataBean.VirusKillListBean> getVirusKillNetSP(Context mContext) {
        String jsonData = getSecurityNetSP(mContext, C_Server_Config_Util.C_SERVER_RESPONSE);
        Gson gson = new Gson();
        try {
            C_ServerResponse jsonBean = gson.fromJson(jsonData, C_ServerResponse.class);
            if (jsonBean != null) {
                return jsonBean.getData().get(0).getVirusKillList();
            }
        } catch (Exception e) {
            SC_Log.logD("getApplicationCleanNetSP err:" + e.toString());
        }
        return null;
    }

    /**
     * Returns the application-clean section of data[0], with the same guarded parse and null
     * fallback.
     */
    public static List<C_ServerResponse.DataBean.ApplicationCleanBean> getApplicationCleanNetSP(Context mContext) {
        String jsonData = getSecurityNetSP(mContext, C_Server_Config_Util.C_SERVER_RESPONSE);
        Gson gson = new Gson();
        try {
            C_ServerResponse jsonBean = gson.fromJson(jsonData, C_ServerResponse.class);
            if (jsonBean != null) {
                return jsonBean.getData().get(0).getApplicationClean();
            }
        } catch (Exception e) {
            SC_Log.logD("getApplicationCleanNetSP err:" + e.toString());
        }
        return null;
    }

    /**
     * Returns the installed-app list from data[0], or null on any parse or index failure.
     */
    public static List<C_ServerResponse.DataBean.InstallAppListBean> getInstallAppListNetSP(Context mContext) {
        String jsonData = getSecurityNetSP(mContext, C_Server_Config_Util.C_SERVER_RESPONSE);
        Gson gson = new Gson();
        try {
            C_ServerResponse jsonBean = gson.fromJson(jsonData, C_ServerResponse.class);
            if (jsonBean != null) {
                return jsonBean.getData().get(0).getInstallAppList();
            }
        } catch (Exception e) {
            SC_Log.logD("getInstallAppListNetSP err:" + e.toString());
        }
        return null;
    }

    /**
     * Returns the auto-start app list from data[0], or null on any parse or index failure.
     */
    public static List<C_ServerResponse.DataBean.AutoStartAppListBean> getAutoStartAppListNetSP(Context mContext) {
        String jsonData = getSecurityNetSP(mContext, C_Server_Config_Util.C_SERVER_RESPONSE);
        Gson gson = new Gson();
        try {
            C_ServerResponse jsonBean = gson.fromJson(jsonData, C_ServerResponse.class);
            if (jsonBean != null) {
                return jsonBean.getData().get(0).getAutoStartAppList();
            }
        } catch (Exception e) {
            SC_Log.logD("getAutoStartAppListNetSP err:" + e.toString());
        }
        return null;
    }

    /**
     * Returns the DynamicIslandnc app list from data[0]. Its element type has no Bean suffix,
     * unlike the other sections.
     */
    public static List<C_ServerResponse.DataBean.DynamicIslandnc> getDynamicIslandncAppListNetSP(Context mContext) {
        String jsonData = getSecurityNetSP(mContext, C_Server_Config_Util.C_SERVER_RESPONSE);
        Gson gson = new Gson();
        try {
            C_ServerResponse jsonBean = gson.fromJson(jsonData, C_ServerResponse.class);
            if (jsonBean != null) {
                return jsonBean.getData().get(0).getDynamicIslandncAppList();
            }
        } catch (Exception e) {
            SC_Log.logD("getDynamicIslandncAppListNetSP err:" + e.toString());
        }
        return null;
    }

    /**
     * Returns the shortcut app list from data[0], or null on any parse or index failure.
     */
    public static List<C_ServerResponse.DataBean.ShortcutAppListBean> getShortcutAppListNetSP(Context mContext) {
        String jsonData = getSecurityNetSP(mContext, C_Server_Config_Util.C_SERVER_RESPONSE);
        Gson gson = new Gson();
        try {
            C_ServerResponse jsonBean = gson.fromJson(jsonData, C_ServerResponse.class);
            if (jsonBean != null) {
                return jsonBean.getData().get(0).getShortcutAppList();
            }
        } catch (Exception e) {
            SC_Log.logD("getShortcutAppListNetSP err:" + e.toString());
        }
        return null;
    }

    /**
     * Unlike the list getters, this returns a single PermissionBean, and a failure is logged
     * through logE rather than logD.
     */
    public static C_ServerResponse.DataBean.PermissionBean getGrantPermissionNetSP(Context mContext) {
        String jsonData = getSecurityNetSP(mContext, C_Server_Config_Util.C_SERVER_RESPONSE);
        Gson gson = new Gson();
        try {
            C_ServerResponse jsonBean = gson.fromJson(jsonData, C_ServerResponse.class);
            if (jsonBean != null) {
                return jsonBean.getData().get(0).getPermission();
            }
        } catch (Exception e) {
            SC_Log.logE("getGrantPermissionNetSP err:" + e.toString());
        }
        return null;
    }

    /**
     * Reads any string from C_SERVER_CONFIG_FILE_NAME and returns the empty string when the key is
     * absent. The three-argument overload lets the caller choose another fallback.
     */
    public static String getSecurityNetSP(Context mContext, String key) {
        SharedPreferences sp = mContext.getSharedPreferences(C_SERVER_CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        return sp.getString(key, "");
    }

    public static String getSecurityNetSP(Context mContext, String key, String defValue) {
        SharedPreferences sp = mContext.getSharedPreferences(C_SERVER_CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        return sp.getString(key, defValue);
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk asynchronously. A
     * getter called right after sees the new value, but a process that dies before the write
     * finishes may lose it.
     */
    public static void setSecurityNetSP(Context mContext, String key, String value) {
        SharedPreferences sp = mContext.getSharedPreferences(C_SERVER_CONFIG_FILE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * Boolean counterpart of getSecurityNetSP in the same file. A key must be read with the type
     * it was written with; otherwise SharedPreferences throws ClassCastException.
     */
    public static boolean getSecurityNetSPOnOff(Context mContext, String key, boolean defValue) {
        SharedPreferences sp = mContext.getSharedPreferences(C_SERVER_CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        return sp.getBoolean(key, defValue);
    }

    public static void setSecurityNetSPOnOff(Context mContext, String key, boolean value) {
        SharedPreferences sp = mContext.getSharedPreferences(C_SERVER_CONFIG_FILE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * Returns 0 for a key never written. For example, a fresh install reads 0, and after
     * setSecurityNetSPVersion(ctx, key, 5) it reads 5.
     */
    public static int getSecurityNetSPVersion(Context mContext, String key) {
        SharedPreferences sp = mContext.getSharedPreferences(C_SERVER_CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        return sp.getInt(key, 0);
    }

    public static void setSecurityNetSPVersion(Context mContext, String key, int value) {
        SharedPreferences sp = mContext.getSharedPreferences(C_SERVER_CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    /**
     * Tells an absent key apart from one stored as the empty string, since getSecurityNetSP
     * returns "" in both cases.
     */
    public static boolean hasSecurityNetSP(Context mContext, String key) {
        SharedPreferences sp = mContext.getSharedPreferences(C_SERVER_CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        return sp.contains(key);
    }

    /**
     * The time argument is only the fallback returned when LastUpdateTime has never been set; it
     * is not stored.
     */
    public static long getLastUpdateTime(Context context, long time) {
        SharedPreferences prefs =
                context.getSharedPreferences(C_SERVER_CONFIG_FILE_NAME,
                        Context.MODE_MULTI_PROCESS);
        return prefs.getLong(LastUpdateTime, time);
    }

    /**
     * Opens the same file name as the MODE_PRIVATE accessors, so the timestamp sits beside the
     * response and the version values. The mode flag does not change which file or keys are used.
     */
    public static void setLastUpdateTime(Context context, long time) {
        SharedPreferences prefs =
                context.getSharedPreferences(C_SERVER_CONFIG_FILE_NAME,
                        Context.MODE_MULTI_PROCESS);
        prefs.edit().putLong(LastUpdateTime, time).apply();
    }

    /**
     * Ppermission strings use their own file, so a value stored under P_Permission_Server_Data_Key
     * here is independent of anything under C_SERVER_CONFIG_FILE_NAME.
     */
    public static String getPpermissionData(Context mContext, String key) {
        SharedPreferences sp = mContext.getSharedPreferences(C_SERVER_PPERMISSION_FILE_NAME, Context.MODE_PRIVATE);
        return sp.getString(key, "");
    }

    public static void setPpermissionData(Context mContext, String key, String value) {
        SharedPreferences sp = mContext.getSharedPreferences(C_SERVER_PPERMISSION_FILE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * Each of the four P version setters writes an int under its own private key in the
     * Ppermission file. The matching getter returns 0 until the first write, e.g. 0 before and 3
     * after setPPermisisontVer(ctx, 3).
     */
    public static void setPPermisisontVer(Context context, int ver) {
        SharedPreferences prefs =
                context.getSharedPreferences(C_Server_Config_Util.C_SERVER_PPERMISSION_FILE_NAME,
                        Context.MODE_MULTI_PROCESS);
        prefs.edit().putInt(KEY_P_LOCAL_PERMISSION_VER, ver).apply();
    }

    public static int getPPermisisontVer(Context context) {
        SharedPreferences prefs =
                context.getSharedPreferences(C_Server_Config_Util.C_SERVER_PPERMISSION_FILE_NAME,
                        Context.MODE_MULTI_PROCESS);
        return prefs.getInt(KEY_P_LOCAL_PERMISSION_VER, 0);
    }

    public static void setPAutoStartVer(Context context, int ver) {
        SharedPreferences prefs =
                context.getSharedPreferences(C_Server_Config_Util.C_SERVER_PPERMISSION_FILE_NAME,
                        Context.MODE_MULTI_PROCESS);
        prefs.edit().putInt(KEY_P_LOCAL_AUTO_START_VER, ver).apply();
    }

    public static int getPAutoStartVer(Context context) {
        SharedPreferences prefs =
                context.getSharedPreferences(C_Server_Config_Util.C_SERVER_PPERMISSION_FILE_NAME,
                        Context.MODE_MULTI_PROCESS);
        return prefs.getInt(KEY_P_LOCAL_AUTO_START_VER, 0);
    }

    public static void setPNotitficationVer(Context context, int ver) {
        SharedPreferences prefs =
                context.getSharedPreferences(C_Server_Config_Util.C_SERVER_PPERMISSION_FILE_NAME,
                        Context.MODE_MULTI_PROCESS);
        prefs.edit().putInt(KEY_P_LOCAL_NOTIFICATION_VER, ver).apply();
    }

    public static int getPNotitficationVer(Context context) {
        SharedPreferences prefs =
                context.getSharedPreferences(C_Server_Config_Util.C_SERVER_PPERMISSION_FILE_NAME,
                        Context.MODE_MULTI_PROCESS);
        return prefs.getInt(KEY_P_LOCAL_NOTIFICATION_VER, 0);
    }

    public static void setPPlugsVer(Context context, int ver) {
        SharedPreferences prefs =
                context.getSharedPreferences(C_Server_Config_Util.C_SERVER_PPERMISSION_FILE_NAME,
                        Context.MODE_MULTI_PROCESS);
        prefs.edit().putInt(KEY_P_LOCAL_P_PLUGS_VER, ver).apply();
    }

    public static int getPPlugsVer(Context context) {
        SharedPreferences prefs =
                context.getSharedPreferences(C_Server_Config_Util.C_SERVER_PPERMISSION_FILE_NAME,
                        Context.MODE_MULTI_PROCESS);
        return prefs.getInt(KEY_P_LOCAL_P_PLUGS_VER, 0);
    }

    /**
     * Works like getLastUpdateTime but reads from the Ppermission file, returning time only when
     * no value is stored there.
     */
    public static long getpermissionLastUpdateTime(Context context, long time) {
        SharedPreferences prefs =
                context.getSharedPreferences(C_SERVER_PPERMISSION_FILE_NAME,
                        Context.MODE_MULTI_PROCESS);
        return prefs.getLong(PpermissionLastUpdateTime, time);
    }

    public static void setpermissionLastUpdateTime(Context context, long time) {
        SharedPreferences prefs =
                context.getSharedPreferences(C_SERVER_PPERMISSION_FILE_NAME,
                        Context.MODE_MULTI_PROCESS);
        prefs.edit().putLong(PpermissionLastUpdateTime, time).apply();
    }

    /**
     * This method has no try/catch. Malformed JSON throws Gson's JsonSyntaxException, and a null
     * or empty data list throws NullPointerException or IndexOutOfBoundsException; all of these
     * reach the caller instead of becoming null.
     */
    public static List<C_ServerResponse.DataBean.AsBean> getSecurityAutoNetSP(Context mContext) {
        String jsonData = getSecurityNetSP(mContext, C_SERVER_RESPONSE);
        Gson gson = new Gson();
        C_ServerResponse jsonBean = gson.fromJson(jsonData, C_ServerResponse.class);
        if (jsonBean != null) {
            // Picks the as section of the first data element. Null is returned only when the whole
            // parse produced null.
            List<C_ServerResponse.DataBean.AsBean> asBean = jsonBean.getData().get(0).getAs();
            return asBean;
        } else {
            return null;
        }
    }

    /**
     * Uses the same unguarded parse as getSecurityAutoNetSP and returns the ct section, so callers
     * must expect exceptions as well as null.
     */
    public static List<C_ServerResponse.DataBean.CtBean> getSecurityCleanNetSP(Context mContext) {
        String jsonData = getSecurityNetSP(mContext, C_SERVER_RESPONSE);
        Gson gson = new Gson();
        C_ServerResponse jsonBean = gson.fromJson(jsonData, C_ServerResponse.class);
        if (jsonBean != null) {
            List<C_ServerResponse.DataBean.CtBean> ctBean = jsonBean.getData().get(0).getCt();
            return ctBean;
        } else {
            return null;
        }
    }

    /**
     * Unguarded like the two methods above; returns the fm section of data[0].
     */
    public static List<C_ServerResponse.DataBean.FmBean> getSecurityFloatNetSP(Context mContext) {
        String jsonData = getSecurityNetSP(mContext, C_SERVER_RESPONSE);
        Gson gson = new Gson();
        C_ServerResponse jsonBean = gson.fromJson(jsonData, C_ServerResponse.class);
        if (jsonBean != null) {
            List<C_ServerResponse.DataBean.FmBean> fmBean = jsonBean.getData().get(0).getFm();
            return fmBean;
        } else {
            return null;
        }
    }

    /**
     * Guarded again: parse or index failures are logged and turned into null, unlike the
     * neighbouring fm and nm getters.
     */
    public static List<C_ServerResponse.DataBean.AdvertisingBean> getAdvertisingNetSP(Context mContext) {
        String jsonData = getSecurityNetSP(mContext, C_SERVER_RESPONSE);
        Gson gson = new Gson();
        try {
            C_ServerResponse jsonBean = gson.fromJson(jsonData, C_ServerResponse.class);
            if (jsonBean != null) {
                return jsonBean.getData().get(0).getAdvertising();
            }
        } catch (Exception e) {
            SC_Log.logD("getAdvertisingNetSP err:" + e.toString());
        }
        return null;

    }

    /**
     * Unguarded: a stored response that cannot be parsed, or that lacks data, throws to the
     * caller. Otherwise it returns the nm section, or null when parsing produced null.
     */
    public static List<C_ServerResponse.DataBean.NmBean> getSecurityNotificationNetSP(Context mContext) {
        String jsonData = getSecurityNetSP(mContext, C_SERVER_RESPONSE);
        Gson gson = new Gson();
        C_ServerResponse jsonBean = gson.fromJson(jsonData, C_ServerResponse.class);
        if (jsonBean != null) {
            List<C_ServerResponse.DataBean.NmBean> nmBean = jsonBean.getData().get(0).getNm();
            return nmBean;
        } else {
            return null;
        }
    }

}
