/*
 * Holds the keys and addresses of agreement documents and drives first-run consent.
 * initUserAgreementNew either confirms automatically when a boot-wizard flag is set or shows
 * C_CustomDialog until the user agrees. confirm stores consent in C_SettingPreference, where
 * isAgreed reads it back, and then starts statistics, optional services and battery setup. The
 * caller's callback runs only after confirm has finished.
 */
package com.tallalix.sc.common.buried.useragreement;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.android.App;
import com.blankj.utilcode.util.Utils;
import com.tallalix.sc.common.R;
import com.tallalix.sc.common.utils.C_C_Util;
import com.tallalix.sc.common.utils.SettingsWrap;
import com.tallalix.statistic.Statistics;
import com.google.firebase.FirebaseApp;

public final class C_UserAgreement {
    public static String ENTRANCE = "entrance";

    public static String USER_AGREEMENT = "user_agreement";

    public static final String USER_AGREEMENT_CLASS = "com.obtezo.security.lite.agreement.UserAgreementActivity";

    /**
     * The time query value is taken once, when the class loads, so it stays the same for the whole
     * process.
     */
    public static String USER_AGREEMENT_URL = "https://policy.docs.example/protocols/phone_manager/user_agreement.html?time=" + System.currentTimeMillis();

    public static String EN_USER_AGREEMENT_URL = "https://cdn.static.example/web/useragreement/v1/en/useragreement.html";

    public static String PRIVACY_STATEMENT = "privacy_statement";

    public static String PRIVACY_STATEMENT_URL = "https://policy.docs.example/protocols/phone_manager/privacy.html?time=" + System.currentTimeMillis();

    public static String EN_PRIVACY_STATEMENT_URL = "https://cdn.static.example/web/privacy/v1/en/privacy.html";

    public static String QUALIFICATION_STATEMENT = "qualification_certificate";

    public static String QUALIFICATION_URL = "https://h5.pages.example/activity/fenshen/zizhi.html?time=" + System.currentTimeMillis();

    public static String PRIVACY_CONCISE = "privacy_concise";

    public static String PRIVACY_CONCISE_URL = "https://policy.docs.example/protocols/phone_manager/privacy_concise.html";

    public static String UNION_ACCOUNT = "unified_account";

    public static String UNION_ACCOUNT_URL = "https://policy.docs.example/protocols/vendor_phone_manager/union_account_system.html";

    public static String PERSON_INFO_LIST = "person_info_list";

    public static String PERSON_INFO_LIST_URL = "https://policy.docs.example/protocols/phone_manager/person_info_list.html";

    public static String THIRDPARTY = "thirdparty";

    public static String THIRDPARTY_URL = "https://policy.docs.example/protocols/phone_manager/thirdparty.html";

    public static String APP_PRIVILEGE = "app_privilege";

    public static String APP_PRIVILEGE_URL = "https://policy.docs.example/protocols/phone_manager/app_privilege.html";

    /**
     * Records consent. After setShowXy(false), isAgreed returns true and the dialog is no longer
     * shown. The battery service starts, as the battery build's consent starts it.
     */
    public static void confirm(Context context) {
        FirebaseApp.initializeApp(context);
        C_SettingPreference.getINSTANCE(context).setShowXy(false);
        SettingsWrap.Secure.putInt(context.getContentResolver(), "show_install_advertisement", 1);
        Statistics.INSTANCE.init(context, false);
        // The property is read with a default of "0", so the dynamic island setting and service
        // are touched only where it is exactly "1".
        if ("1".equals(C_C_Util.getReflectSystemPropertyValue("ro.vendor.tallalix.dynamicislandnc_support", "0"))) {
            SettingsWrap.System.putInt(Utils.getApp().getContentResolver(), "tallalix_dynamicislandnc_enable", 1);
            context.startService(new Intent().setClassName(context, "com.tallalix.dynamicisland.service.DynamicIslandService"));
        }
        try {
            // Any exception from starting PrivacyService is ignored, so the battery initialization
            // below still runs.
            if (Build.VERSION.SDK_INT >= 26) {
                Intent intent = new Intent();
                intent.setClassName(context, "com.obtezo.security.lite.PrivacyService");
                context.startService(intent);
            }
        } catch (Exception e) {
        }
        ((App) context.getApplicationContext()).initBattery();
    }

    /**
     * Returns true only when the secure setting equals 1 and this package holds
     * WRITE_SECURE_SETTINGS, where a checkPermission result of 0 means granted. It then writes the
     * setting back to 0, so a second call returns false.
     */
    public static boolean hasDoBootWizard(Context context) {
        ContentResolver contentResolver = context.getContentResolver();
        if ((Settings.Secure.getInt(contentResolver, "ddu_service_manager_en", 0) == 1) && context
                .getPackageManager().checkPermission("android.permission.WRITE_SECURE_SETTINGS", context
                        .getPackageName()) == 0) {
            SettingsWrap.Secure.putInt(context.getContentResolver(), "ddu_service_manager_en", 0);
            return true;
        }
        return false;
    }

    public static void initUserAgreementNew(Activity activity, PrivacyCallback call) {
        // hasDoBootWizard runs first and clears its flag even below API 30, and in that case the
        // dialog path follows. On the automatic path the callback is posted to the main looper
        // rather than called directly.
        if (hasDoBootWizard(activity) && Build.VERSION.SDK_INT >= 30) {
            confirm(activity);
            if (call != null)
                (new Handler(Looper.getMainLooper())).post(call::agree);
            return;
        }
        // When consent was already given, nothing is shown and the callback is not called.
        if (C_SettingPreference.getINSTANCE(activity).getShowXY()) {
            Dialog agreementDialog = new C_CustomDialog(activity, view -> onAgreementButtonClick(activity, call, view));
            // Cancelling the dialog, for example with the back key, finishes the activity without
            // storing consent.
            agreementDialog.setOnCancelListener(dialog -> {
                dialog.dismiss();
                activity.finish();
            });
            agreementDialog.show();
        }
    }

    public static boolean isAgreed() { return !C_SettingPreference.getINSTANCE(Utils.getApp()).getShowXY(); }

    private static void onAgreementButtonClick(Activity activity, PrivacyCallback call, View v) {
        // Cancel finishes the activity without storing anything, so the dialog appears again on
        // the next call. Agree confirms and then calls the callback directly on the click thread.
        if (v.getId() == R.id.cancel)
            activity.finish();
        if (v.getId() == R.id.agree) {
            confirm(activity);
            if (call != null)
                call.agree();
        }
    }

    public interface PrivacyCallback { void agree(); }

}
