/*
 * Keeps a set of process-wide flags and permission-sync values in one private SharedPreferences
 * file named by C_GLOBAL_CONFIG_FILE_NAME. The first getInstance call builds the single instance.
 * Its constructor seeds the three display flags from system properties, but only for keys not yet
 * stored, so values written by setters win over the properties on every later start. After that,
 * each getter reads one key with a fixed default, and each setter writes one key through apply.
 * The class also defines a block of integer message ids.
 */
package com.tallalix.sc.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.tallalix.sc.common.logs.SL_Log;

public class C_GlobalConfigUtils {
    /**
     * These property names are read only during first-time seeding: KEY_SL_System_Property feeds
     * KEY_SHOW_SL, and KEY_SL_PHONE_TYPE_Property feeds KEY_SHOW_PHONE_SL.
     */
    public static final String KEY_SL_System_Property = "ro.tallalix.sl_showsl_onoff";
    public static final String KEY_SL_PHONE_TYPE_Property = "ro.tallalix.sl_typephone";
    /**
     * The four properties below are merged into the single KEY_SHOW_AUTO value in
     * initSharedPreferences.
     */
    public static final String KEY_SYSTEM_SHOW_AUTO_1 = "ro.tyd_security_mreceiver";
    public static final String KEY_SYSTEM_SHOW_AUTO_2 = "ro.fo_security_mreceiver";
    public static final String KEY_SYSTEM_SHOW_AUTO_3 = "ro.tallalix.ss_filter";
    public static final String KEY_SYSTEM_SHOW_AUTO_4 = "ro.tallalix.ss_filter2";
    /**
     * Every method opens this one file in MODE_PRIVATE, so all keys below share a single store.
     */
    public static final String C_GLOBAL_CONFIG_FILE_NAME = "C_Global_Config";
    /**
     * The three show keys hold strings, and their getters treat only the exact value "1" as on.
     */
    public static final String KEY_SHOW_SL = "sc_show_sl";
    public static final String KEY_SHOW_AUTO = "sc_show_auto";
    public static final String KEY_SHOW_PHONE_SL = "sc_show_phone_sl";
    /**
     * The permission keys read back as false, "", 0 and 0 when they have never been set.
     */
    public static final String SMART_PERMISSION_LOCAL_INIT = "smart_permission_local_init";
    public static final String SMART_PERMISSION_SERVER_DATA = "smart_permission_server_data";
    public static final String SMART_PERMISSION_SERVER_DATA_VERSION = "smart_permission_server_data_version";
    public static final String SMART_PERMISSION_SERVER_DATA_TIME = "smart_permission_server_data_time";
    public static final String SECURITY_NEED_PERMISSION = "security_need_permission2";
    public static final String SECURITY_NEED_PERMISSION_FOR_MULTIPKG = "security_need_permission2_for_multipkg";
    private static final String DEFAULT_SHOW_SL = "0";
    private static final String DEFAULT_SHOW_AUTO = "0";
    /**
     * These ids are consecutive from 92000, each adding its offset; for example, MSG_FINGER_FAILED
     * is 92000 + 7 = 92007, so a new id should take the next offset to stay distinct.
     */
    public static final int MSG_LOW_MEM_CLEAN_TASK = 92000;//low mem，clean task
    public static final int MSG_SCREEN_OFF_CLEAN_TASK = MSG_LOW_MEM_CLEAN_TASK + 1;//screen off，clean task
    public static final int MSG_ADD_FLOAT_WINDOW = MSG_LOW_MEM_CLEAN_TASK + 2;//add float window
    public static final int MSG_LOCK_SUCCESS = MSG_LOW_MEM_CLEAN_TASK + 3;//lock success
    public static final int MSG_KEY_REMOVE = MSG_LOW_MEM_CLEAN_TASK + 4;//key is removed
    public static final int MSG_SET_STATE_AUTO = MSG_LOW_MEM_CLEAN_TASK + 5;
    public static final int MSG_FINGER_SUCCESS = MSG_LOW_MEM_CLEAN_TASK + 6;//finger is success
    public static final int MSG_FINGER_FAILED = MSG_LOW_MEM_CLEAN_TASK + 7;//finger is failed
    public static final int MSG_FINGER_REMOVE_LISTEN = MSG_LOW_MEM_CLEAN_TASK + 8;//finger is removed
    public static final int MSG_FROM_FLARE = MSG_LOW_MEM_CLEAN_TASK + 9;
    private final Context mContext;
    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    private static C_GlobalConfigUtils C_GlobalConfigUtilsSingleton;

    private C_GlobalConfigUtils(Context context) {
        // Keeping the application context rather than the one passed in stops the long-lived
        // singleton from holding a shorter-lived context such as an Activity.
        mContext = context.getApplicationContext();

        // Seeding runs only when the instance is built, inside the synchronized getInstance, so it
        // happens once per process.
        initSharedPreferences();
    }

    /**
     * Synchronized so that concurrent first calls still build only one instance; the context
     * passed on later calls is ignored.
     */
    public static synchronized C_GlobalConfigUtils getInstance(Context context) {
        if (C_GlobalConfigUtilsSingleton == null) {
            C_GlobalConfigUtilsSingleton = new C_GlobalConfigUtils(context);
        }

        return C_GlobalConfigUtilsSingleton;
    }

    /**
     * Fills in missing flags only; any key already present, including one written by a setter, is
     * left as it is.
     */
    private void initSharedPreferences() {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(C_GLOBAL_CONFIG_FILE_NAME, Context
                .MODE_PRIVATE);

        if (!sharedPreferences.contains(KEY_SHOW_SL)) {
            // The lookup gets "0" as its fallback argument, and whatever string comes back is
            // stored unchanged.
            String mShowSL = C_C_Util.getReflectSystemPropertyValue(KEY_SL_System_Property, DEFAULT_SHOW_SL);
            SL_Log.logD("initSharedPreferences  mShowSL is " + mShowSL);
            setShowSL(mShowSL);
        }
        if (!sharedPreferences.contains(KEY_SHOW_PHONE_SL)) {
            String phoneType = C_C_Util.getReflectSystemPropertyValue(KEY_SL_PHONE_TYPE_Property, DEFAULT_SHOW_SL);
            SL_Log.logD("initSharedPreferences  " + KEY_SHOW_PHONE_SL + " phoneType is " + phoneType);
            setPhoeTypeSL(phoneType);
        }
        if (!sharedPreferences.contains(KEY_SHOW_AUTO)) {
            String mShowAuto = C_C_Util.getReflectSystemPropertyValue(KEY_SYSTEM_SHOW_AUTO_1, DEFAULT_SHOW_SL);
            String mShowAuto2 = C_C_Util.getReflectSystemPropertyValue(KEY_SYSTEM_SHOW_AUTO_2, DEFAULT_SHOW_SL);
            String mShowAuto3 = C_C_Util.getReflectSystemPropertyValue(KEY_SYSTEM_SHOW_AUTO_3, DEFAULT_SHOW_SL);
            String mShowAuto4 = C_C_Util.getReflectSystemPropertyValue(KEY_SYSTEM_SHOW_AUTO_4, DEFAULT_SHOW_SL);

            // The first property's value is kept unless any of the other three is exactly "1",
            // which forces "1". For example, "0","0","1","0" stores "1", while "2","0","0","0"
            // stores "2", which getShowAuto still reads as false.
            if ("1".equals(mShowAuto2) || "1".equals(mShowAuto3) || "1".equals(mShowAuto4)) {
                mShowAuto = "1";
            }

            SL_Log.logD("initSharedPreferences  mShowAuto is " + mShowAuto);
            // apply updates the in-memory values at once and writes the file in the background, so
            // getters in this process see the seeded value right away.
            setShowAuto(mShowAuto);
        }
    }

    /**
     * Returns "" until setSmartPermissionServerData has stored a value.
     */
    public String getSmartPermissionServerData() {
        return mContext.getSharedPreferences(C_GLOBAL_CONFIG_FILE_NAME, Context.MODE_PRIVATE).getString
                (SMART_PERMISSION_SERVER_DATA, "");
    }

    /**
     * Replaces the whole stored string; jsonStr is neither parsed nor checked here.
     */
    public void setSmartPermissionServerData(String jsonStr) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(C_GLOBAL_CONFIG_FILE_NAME, Context
                .MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(SMART_PERMISSION_SERVER_DATA, jsonStr);
        editor.apply();
    }

    public int getSmartPermissionServerDataVersion() {
        return mContext.getSharedPreferences(C_GLOBAL_CONFIG_FILE_NAME, Context.MODE_PRIVATE).getInt
                (SMART_PERMISSION_SERVER_DATA_VERSION, 0);
    }

    public void setSmartPermissionServerDataVersion(int version) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(C_GLOBAL_CONFIG_FILE_NAME, Context
                .MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(SMART_PERMISSION_SERVER_DATA_VERSION, version);
        editor.apply();
    }

    /**
     * The unit is whatever the caller passed to setSmartPermissionServerDataTime.
     */
    public long getSmartPermissionServerDataTime() {
        return mContext.getSharedPreferences(C_GLOBAL_CONFIG_FILE_NAME, Context.MODE_PRIVATE).getLong
                (SMART_PERMISSION_SERVER_DATA_TIME, 0);
    }

    public void setSmartPermissionServerDataTime(long lastUpdateTime) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(C_GLOBAL_CONFIG_FILE_NAME, Context
                .MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(SMART_PERMISSION_SERVER_DATA_TIME, lastUpdateTime);
        editor.apply();
    }

    public boolean getSmartPermissionLocalInit() {
        return mContext.getSharedPreferences(C_GLOBAL_CONFIG_FILE_NAME, Context.MODE_PRIVATE).getBoolean
                (SMART_PERMISSION_LOCAL_INIT, false);
    }

    public void setSmartPermissionLocalInit(boolean state) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(C_GLOBAL_CONFIG_FILE_NAME, Context
                .MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(SMART_PERMISSION_LOCAL_INIT, state);
        editor.apply();
    }

    /**
     * A missing key falls back to "0", so this is false until a "1" is stored.
     */
    public boolean getShowAuto() {
        String showAuto = mContext.getSharedPreferences(C_GLOBAL_CONFIG_FILE_NAME, Context.MODE_PRIVATE).getString
                (KEY_SHOW_AUTO, DEFAULT_SHOW_SL);

        return "1".equals(showAuto);
    }

    /**
     * Takes the raw string so that seeding can store property values unchanged; a caller turning
     * the flag on must pass "1", because any other text reads back as false.
     */
    public void setShowAuto(String showSL) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(C_GLOBAL_CONFIG_FILE_NAME, Context
                .MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(KEY_SHOW_AUTO, showSL);
        editor.apply();
    }

    /**
     * Follows the same rule as getShowAuto, applied to KEY_SHOW_PHONE_SL.
     */
    public boolean getPhoeTypeSL() {
        String showSL = mContext.getSharedPreferences(C_GLOBAL_CONFIG_FILE_NAME, Context.MODE_PRIVATE).getString
                (KEY_SHOW_PHONE_SL, DEFAULT_SHOW_SL);

        return "1".equals(showSL);
    }

    public void setPhoeTypeSL(String showSL) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(C_GLOBAL_CONFIG_FILE_NAME, Context
                .MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(KEY_SHOW_PHONE_SL, showSL);
        editor.apply();
    }

    public boolean getShowSL() {
        String showSL = mContext.getSharedPreferences(C_GLOBAL_CONFIG_FILE_NAME, Context.MODE_PRIVATE).getString
                (KEY_SHOW_SL, DEFAULT_SHOW_SL);

        return "1".equals(showSL);
    }

    /**
     * Any text other than "1", such as "true", makes getShowSL return false.
     */
    public void setShowSL(String showSL) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(C_GLOBAL_CONFIG_FILE_NAME, Context
                .MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(KEY_SHOW_SL, showSL);
        editor.apply();
    }

    public boolean getSecurityNeedPermissionState() {
        return mContext.getSharedPreferences(C_GLOBAL_CONFIG_FILE_NAME, Context.MODE_PRIVATE)
                .getBoolean(SECURITY_NEED_PERMISSION, false);
    }

    /**
     * state must not be null: putBoolean takes a primitive, so unboxing a null Boolean throws
     * NullPointerException.
     */
    public void setSecurityNeedPermissionState(Boolean state) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(C_GLOBAL_CONFIG_FILE_NAME, Context
                .MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(SECURITY_NEED_PERMISSION, state);
        editor.apply();
    }

    /**
     * Uses a key separate from SECURITY_NEED_PERMISSION, so the two flags are read and written
     * independently, each false by default.
     */
    public boolean getSecurityNeedPermissionStateForMultiPkg() {
        return mContext.getSharedPreferences(C_GLOBAL_CONFIG_FILE_NAME, Context.MODE_PRIVATE)
                .getBoolean(SECURITY_NEED_PERMISSION_FOR_MULTIPKG, false);
    }

    /**
     * The same null rule as setSecurityNeedPermissionState applies to state here.
     */
    public void setSecurityNeedPermissionStateForMultiPkg(Boolean state) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(C_GLOBAL_CONFIG_FILE_NAME, Context
                .MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(SECURITY_NEED_PERMISSION_FOR_MULTIPKG, state);
        editor.apply();
    }
}
