/*
 * Per-process singleton wrapping a private SharedPreferences file with two boolean flags. One flag
 * records whether the agreement dialog still has to be shown and the other holds an update
 * notification status; both read as true until written.
 */
package com.tallalix.sc.common.buried.useragreement;

import android.content.Context;
import android.content.SharedPreferences;

public class C_SettingPreference {
    /**
     * volatile so that the double-checked locking in getINSTANCE publishes a fully built instance
     * to other threads.
     */
    private static volatile C_SettingPreference INSTANCE;

    private Context context;

    private static final String SETTING_CONFIG = "setting__config";

    private static final String SHOW_XY = "show_xy";

    private static final String UPDATE_NOTIFI = "update_notification";

    private SharedPreferences preference;

    private C_SettingPreference(Context context) {
        this.context = context;
        this.preference = context.getSharedPreferences(SETTING_CONFIG, Context.MODE_PRIVATE);
    }

    /**
     * Only the first context passed is kept; later callers get that same instance whatever context
     * they pass.
     */
    public static C_SettingPreference getINSTANCE(Context context) {
        if (INSTANCE == null) {
            synchronized (C_SettingPreference.class) {
                if (INSTANCE == null) {
                    INSTANCE = new C_SettingPreference(context);
                }
            }
        }
        return INSTANCE;
    }

    public boolean getShowXY() {
        return preference.getBoolean(SHOW_XY, true);
    }

    public boolean getUpdateNotificationStatus() {
        return preference.getBoolean(UPDATE_NOTIFI, true);
    }

    public void save(String key, boolean value) {
        SharedPreferences.Editor editor = this.preference.edit();
        editor.putBoolean(key, value);
        // apply writes to disk in the background, while a read right after it already sees the new
        // value in memory.
        editor.apply();
    }

    public void setShowXy(boolean value) {
        save(SHOW_XY, value);
    }

    public void setUpdateNotificationStatus(boolean value) {
        save(UPDATE_NOTIFI, value);
    }
}
