/*
 * Holds one lazily built instance that wraps reflective helpers in C_SystemPropertiesUtils for
 * reading, setting and resetting a per-package list and a set of blocked broadcast actions.
 * Support for the second filter version is read once, from the system property
 * ro.tallalix.ss_filter2 with default false, when the instance is built. Each method passes its
 * context and arguments straight through, and intAllBlockActionForBCR builds a fixed action set
 * for setAllBlockActionForBCR.
 */
package com.tallalix.sc.light.la;

import android.content.Context;

import com.tallalix.sc.common.logs.L_Log;
import com.tallalix.sc.common.utils.C_SystemPropertiesUtils;

import java.util.HashMap;
import java.util.Map;

public class LA_IFiltIntentUtilsV2 {

    private boolean mSupportVersion_2 = C_SystemPropertiesUtils.getReflectSystemPropertyBooleanValue("ro.tallalix.ss_filter2", false);


    /**
     * The holder class is initialized on the first getInstance call, so the instance and its
     * property read are created then, and only once.
     */
    public static class LA_IFiltIntentUtilsHolder {
        private static LA_IFiltIntentUtilsV2 filterInstance = new LA_IFiltIntentUtilsV2();
    }

    public static LA_IFiltIntentUtilsV2 getInstance() {
        return LA_IFiltIntentUtilsHolder.filterInstance;
    }

    private LA_IFiltIntentUtilsV2() {
        L_Log.logI("LA_IFiltIntentUtilsV2  new");
    }

    public boolean isSupportV2() {
        return mSupportVersion_2;
    }

    public Map<String, String> getFiltPkgsNewInterface(Context context) {
        Map<String, String> listState = C_SystemPropertiesUtils.refrelectGetBlackListForBCR(context);
        return listState;
    }

    public Map getAllBlockActionForBCR(Context context) {
        Map<String, String> listState = C_SystemPropertiesUtils.refrelectGetAllBlockActionForBCR(context);
        return listState;
    }

    public void resetBlackListForBCR(Context context, Map state) {
        C_SystemPropertiesUtils.refrelectResetBlackListForBCR(context, state);
    }

    /**
     * True routes the package string to the set helper and false to the remove helper; tips is
     * passed on unchanged.
     */
    public void setAppState(Context context, String tips, boolean state) {
        if (state) {
            C_SystemPropertiesUtils.refrelectSetBlackAppForBCR(context, tips);
        } else {
            C_SystemPropertiesUtils.refrelectRemoveBlackAppForBCR(context, tips);
        }
    }

    public void setAllBlockActionForBCR(Context context, Map state) {
        C_SystemPropertiesUtils.refrelectSetAllBlockActionForBCR(context, state);
    }

    public void intAllBlockActionForBCR(Context context) {
        // Each of the 15 distinct actions is stored as both key and value, and the whole map is
        // passed to setAllBlockActionForBCR in one call.
        Map<String, String> marks = new HashMap<String, String>();
        String tac = "android.intent.action.PACKAGE_ADDED";
        marks.put(tac, tac);
        tac = "android.net.wifi.STATE_CHANGE";
        marks.put(tac, tac);
        tac = "android.intent.action.CLOSE_SYSTEM_DIALOGS";
        marks.put(tac, tac);
        tac = "android.net.conn.CONNECTIVITY_CHANGE";
        marks.put(tac, tac);
        tac = "android.intent.action.DATE_CHANGED";
        marks.put(tac, tac);
        tac = "android.intent.action.NEW_OUTGOING_CALL";
        marks.put(tac, tac);
        tac = "android.intent.action.TIME_SET";
        marks.put(tac, tac);
        tac = "android.intent.action.BOOT_COMPLETED";
        marks.put(tac, tac);
        tac = "android.intent.action.PACKAGE_REMOVED";
        marks.put(tac, tac);
        tac = "android.intent.action.PACKAGE_REPLACED";
        marks.put(tac, tac);
        tac = "android.intent.action.SERVICE_STATE";
        marks.put(tac, tac);
        tac = "android.net.wifi.WIFI_STATE_CHANGED";
        marks.put(tac, tac);
        tac = "android.intent.action.USER_PRESENT";
        marks.put(tac, tac);
        tac = "android.intent.action.ANY_DATA_STATE";
        marks.put(tac, tac);
        tac = "android.intent.action.MEDIA_MOUNTED";
        marks.put(tac, tac);
        setAllBlockActionForBCR(context, marks);
    }


}
