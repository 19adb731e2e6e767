/*
 * Builds an about screen from a view binding: it shows the app version, gives each settings row a
 * click listener, and hides rows whose feature is off. The static showDebugInfo counts its calls
 * on an activity instance. Past fifteen calls it writes build and device details into a text view
 * and posts a test notification. openAgreement resolves an entrance key either to a URL opened in
 * WebActivity, keeping that URL in webUrl, or to UserAgreementActivity, which picks the page
 * itself.
 */
package com.obtezo.security.lite.agreement;

import android.app.AppOpsManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.android.common.R;
import com.tallalix.healthcontrol.external.HCManager;
import com.tallalix.lite.ui.activity.WebActivity;
import com.tallalix.sc.common.buried.C_GlobalActivity;
import com.tallalix.sc.common.buried.useragreement.C_UserAgreement;
import com.tallalix.sc.common.logs.SC_Log;
import com.tallalix.sc.common.utils.CommonDeviceInfo;
import com.tallalix.sc.common.utils.UserMessagingManager;
import com.tallalix.sc.common.utils.log.CommonLog;

import agreement.AboutRowListener;
import agreement.EmptySuperTextClickListener;
import click.AgreeClickListener;
import app.databinding.AboutMeBinding;
import com.tallalix.sc.light.setting.SwitchCheckedListener;
import preference.RecommendPreference;

import java.lang.reflect.Method;

public class AboutMeActivity extends C_GlobalActivity {

    public static final int INITIAL_VALUE = 0;
    /**
     * Set in onCreate and read by showDebugInfo, so any listener that reaches views through it
     * must run after onCreate.
     */
    public AboutMeBinding binding;
    public String webUrl;
    /**
     * Counts showDebugInfo calls for this activity instance; it starts at zero and is never reset,
     * so every call after the threshold repeats the whole report.
     */
    public int clickCount;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AboutMeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.setTitleTextSize(18);
        binding.toolbar.setLeftImageOnClickListener(new AboutRowListener(this, 0));
        // The resource string is a format that String.format fills with the version name.
        String versionFormat = getResources().getString(com.ddu.security.R.string.current_version_new);
        String versionName;
        try {
            // Queries this app's own package; any failure, such as a missing package, falls back
            // to the fixed "1.1".
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception e) {
            SC_Log.logE(e.toString());
            versionName = "1.1";
        }
        binding.checksum.setText(String.format(versionFormat, versionName));
        // The switch starts from the stored RecommendPreference value, and the change listener is
        // attached only after that state is set.
        binding.switchRecommendNew.setSwitchIsChecked(RecommendPreference.isEnabled(this));
        binding.switchRecommendNew.setSwitchCheckedChangeListener(new SwitchCheckedListener(this, 1));
        binding.superAgreement.setOnSuperTextViewClickListener(new com.android.ui.NavItemSelectedHandler(this));
        binding.superThirdpartyPrivacy.setOnSuperTextViewClickListener(
                new AboutRowListener(this, 1));
        binding.superPrivacyConcise.setOnSuperTextViewClickListener(new AboutRowListener(this, 2));
        // The privacy row stays only when the messaging manager enables its button; GONE removes
        // it from the layout entirely.
        if (UserMessagingManager.INSTANCE.isPrivacySettingsButtonEnabled(this)) {
            binding.superPrivacy.setOnSuperTextViewClickListener(new AboutRowListener(this, 3));
        } else {
            binding.superPrivacy.setVisibility(View.GONE);
        }
        binding.superElectronTerminal.setOnSuperTextViewClickListener(new com.tallalix.sc.clean.task.DelegatingCallback
                (this));
        // The contact, alpha-test and email rows get an empty listener.
        binding.superContactUs.setOnSuperTextViewClickListener(new EmptySuperTextClickListener());
        binding.superAlphaTestUs.setOnSuperTextViewClickListener(new EmptySuperTextClickListener());
        binding.superEmailUs.setOnSuperTextViewClickListener(new EmptySuperTextClickListener());
        binding.superCheckUpdate.setOnSuperTextViewClickListener(new com.android.ui.home.guard.CallbackDelegate(this));
        binding.checksum.setOnClickListener(new AgreeClickListener(this, 4));
        // The teen-mode row is hidden when HCManager reports teen mode already enabled or
        // supported by the phone; otherwise it gets AboutRowListener with index 4.
        if (HCManager.getInstance().isTeenEnable(this) || HCManager.getInstance().isTeenPhoneSupport()) {
            binding.superTeenMode.setVisibility(View.GONE);
        } else {
            binding.superTeenMode.setOnSuperTextViewClickListener(new AboutRowListener(this, 4));
        }
        // ilChecksum gets an empty listener; showDebugInfo is what makes it visible.
        binding.ilChecksum.setOnSuperTextViewClickListener(new EmptySuperTextClickListener());
    }

    /**
     * Static and handed the activity, so a listener can call it with the activity it holds; each
     * call bumps that instance's counter.
     */
    public static void showDebugInfo(final AboutMeActivity activity) {
        activity.clickCount++;
        // Does nothing until the sixteenth call, then rebuilds the report and reposts the
        // notification on each later call.
        if (activity.clickCount > 15) {

            // The checksum row is revealed only when CommonLog's tools switch for "securityTAG" is
            // on.
            if (CommonLog.INSTANCE.getAdsToolsSwitch("securityTAG")){
                activity.binding.ilChecksum.setVisibility(View.VISIBLE);
            }
            String strDebugInfo;
            strDebugInfo = "git_version:5db76a10";

            boolean hasFloatPermission = false;

            Context appContext = activity.getApplicationContext();
            // Calls AppOpsManager.checkOp(int, int, String) by reflection with op 24, the calling
            // uid and this package; any exception, such as a missing method or a denied check,
            // leaves hasFloatPermission false.
            try {
                Object appOpsObj = appContext.getSystemService(Context.APP_OPS_SERVICE);
                if (appOpsObj != null) {
                    Method method = appOpsObj.getClass().getMethod("checkOp", int.class, int.class,
                            String.class);
                    if (method != null) {
                        // invoke returns an Integer, which the cast unboxes; only MODE_ALLOWED
                        // counts as granted.
                        int mode = (int) method.invoke(appOpsObj, 24,
                                android.os.Binder.getCallingUid(), appContext.getPackageName());
                        if (mode == AppOpsManager.MODE_ALLOWED) {
                            hasFloatPermission = true;
                        }
                    }
                }
            } catch (Exception ignored) {
            }
            // Each detail is appended on its own line, so the text view shows one "label:value"
            // pair per line.
            strDebugInfo += ("\nfloat windows permission:" + hasFloatPermission);

            strDebugInfo += ("\nbrand:" + Build.BRAND);
            strDebugInfo += ("\nmodel:" + Build.MODEL);
            strDebugInfo += ("\nmanufacturer:" + Build.MANUFACTURER);
            strDebugInfo += ("\nandroid sdk version:" + Build.VERSION.SDK_INT);
            strDebugInfo += ("\nudid:" + CommonDeviceInfo.getUDID());
            strDebugInfo += ("\nchipid:" + CommonDeviceInfo.getChipId(true));
            activity.binding.ilUpdateInfo.setText(strDebugInfo);

            NotificationManager notificationManager = (NotificationManager) activity.getSystemService(Context
                    .NOTIFICATION_SERVICE);

            Notification.Builder builder = null;
            // From API 26 a notification must name a channel, so the channel is created first;
            // creating it again on later calls reuses the same id.
            if(Build.VERSION.SDK_INT >= 26){
                //api>=26
                NotificationChannel channel = new NotificationChannel("channel_id_1",
                        "channel_name_1",NotificationManager.IMPORTANCE_HIGH);
                notificationManager.createNotificationChannel(channel);
                builder = new Notification.Builder(activity, "channel_id_1");
            }else{
                //api<26
                builder = new Notification.Builder(activity);
            }
            builder.setWhen(System.currentTimeMillis())//设置时间，一般不变
                    .setLargeIcon(BitmapFactory.decodeResource(activity.getResources(),
                            R.drawable.sc_logo))//设置通知栏大图标
                    .setSmallIcon(R.drawable.sc_logo)//设置通知栏小图标
                    .setContentTitle("test notification")//设置内容标题
                    .setContentText("test notification 1")//设置内容
                    .setTicker("test notification 2")//设置状态栏标题
                    .setAutoCancel(true);
            // Because the notification always uses id 555, each repost replaces the earlier test
            // notification rather than adding another.
            Notification notification = builder.build();
            notificationManager.notify(555, notification);
        }
    }

    /**
     * Only the user agreement and privacy statement keys are resolved here; for those two, webUrl
     * keeps the last URL opened.
     */
    public final void openAgreement(String entrance) {
        if (TextUtils.equals(entrance, C_UserAgreement.USER_AGREEMENT)) {
            webUrl = C_UserAgreement.EN_USER_AGREEMENT_URL;
        } else if (TextUtils.equals(entrance, C_UserAgreement.PRIVACY_STATEMENT)) {
            webUrl = C_UserAgreement.EN_PRIVACY_STATEMENT_URL;
        } else {
            // The other policy pages are UserAgreementActivity's, picked by the entrance.
            startActivity(new Intent(mContext, UserAgreementActivity.class).putExtra(C_UserAgreement.ENTRANCE, entrance));
            return;
        }

        // The chosen URL goes to WebActivity under the "web_url" extra.
        Intent intent = new Intent(mContext, WebActivity.class);
        intent.putExtra("web_url", webUrl);
        startActivity(intent);
    }
}
