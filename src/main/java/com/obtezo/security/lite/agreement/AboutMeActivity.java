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
import com.applovin.impl.ab;
import com.applovin.impl.k8_2;
import com.applovin.impl.mediation.q_2;
import com.applovin.impl.sdk.ad.g_2;
import com.applovin.impl.sdk.ad.h_2;
import com.applovin.impl.sdk.ad.i_2;
import com.applovin.impl.y8_2;
import com.tallalix.healthcontrol.external.HCManager;
import com.tallalix.lite.ui.activity.WebActivity;
import com.tallalix.sc.common.buried.C_GlobalActivity;
import com.tallalix.sc.common.buried.useragreement.C_UserAgreement;
import com.tallalix.sc.common.logs.SC_Log;
import com.tallalix.sc.common.utils.CommonDeviceInfo;
import com.tallalix.sc.common.utils.UserMessagingManager;
import com.tallalix.sc.common.utils.log.CommonLog;

import agreement.EmptySuperTextClickListener;
import click.AgreeClickListener;
import app.databinding.AboutMeBinding;
import listener.SwitchCheckedListener;
import preference.RecommendPreference;

import java.lang.reflect.Method;

public class AboutMeActivity extends C_GlobalActivity {

    public static final int INITIAL_VALUE = 0;
    public AboutMeBinding binding;
    public String webUrl;
    public int clickCount;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AboutMeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.setTitleTextSize(18);
        binding.toolbar.setLeftImageOnClickListener(new k8_2(this, 7));
        String versionFormat = getResources().getString(com.ddu.security.R.string.current_version_new);
        String versionName;
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception e) {
            SC_Log.logE(e.toString());
            versionName = "1.1";
        }
        binding.checksum.setText(String.format(versionFormat, versionName));
        binding.switchRecommendNew.setSwitchIsChecked(RecommendPreference.isEnabled(this));
        binding.switchRecommendNew.setSwitchCheckedChangeListener(new SwitchCheckedListener(this, 1));
        binding.superAgreement.setOnSuperTextViewClickListener(new com.android.ui.NavItemSelectedHandler(this));
        binding.superThirdpartyPrivacy.setOnSuperTextViewClickListener(
                new com.tallalix.libadsprovider.ads.admob.impl.DelegatingListener(this));
        binding.superPrivacyConcise.setOnSuperTextViewClickListener(new g_2(this));
        if (UserMessagingManager.INSTANCE.isPrivacySettingsButtonEnabled(this)) {
            binding.superPrivacy.setOnSuperTextViewClickListener(new h_2(this));
        } else {
            binding.superPrivacy.setVisibility(View.GONE);
        }
        binding.superElectronTerminal.setOnSuperTextViewClickListener(new com.tallalix.sc.clean.task.DelegatingCallback
                (this));
        binding.superContactUs.setOnSuperTextViewClickListener(new i_2(this, 6));
        binding.superAlphaTestUs.setOnSuperTextViewClickListener(new ab(this, 6));
        binding.superEmailUs.setOnSuperTextViewClickListener(new y8_2(this, 3));
        binding.superCheckUpdate.setOnSuperTextViewClickListener(new com.android.ui.home.guard.CallbackDelegate(this));
        binding.checksum.setOnClickListener(new AgreeClickListener(this, 4));
        if (HCManager.getInstance().isTeenEnable(this) || HCManager.getInstance().isTeenPhoneSupport()) {
            binding.superTeenMode.setVisibility(View.GONE);
        } else {
            binding.superTeenMode.setOnSuperTextViewClickListener(new q_2(this));
        }
        binding.ilChecksum.setOnSuperTextViewClickListener(new EmptySuperTextClickListener());
    }

    public static void showDebugInfo(final AboutMeActivity activity) {
        activity.clickCount++;
        if (activity.clickCount > 15) {

            if (CommonLog.INSTANCE.getAdsToolsSwitch("securityTAG")){
                activity.binding.ilChecksum.setVisibility(View.VISIBLE);
            }
            String strDebugInfo;
            strDebugInfo = "git_version:5db76a10";

            boolean hasFloatPermission = false;

            Context appContext = activity.getApplicationContext();
            try {
                Object appOpsObj = appContext.getSystemService(Context.APP_OPS_SERVICE);
                if (appOpsObj != null) {
                    Method method = appOpsObj.getClass().getMethod("checkOp", int.class, int.class,
                            String.class);
                    if (method != null) {
                        int mode = (int) method.invoke(appOpsObj, 24,
                                android.os.Binder.getCallingUid(), appContext.getPackageName());
                        if (mode == AppOpsManager.MODE_ALLOWED) {
                            hasFloatPermission = true;
                        }
                    }
                }
            } catch (Exception ignored) {
            }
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
            Notification notification = builder.build();
            notificationManager.notify(555, notification);
        }
    }

    public final void openAgreement(String entrance) {
        if (TextUtils.equals(entrance, C_UserAgreement.USER_AGREEMENT)) {
            webUrl = C_UserAgreement.EN_USER_AGREEMENT_URL;
        } else if (TextUtils.equals(entrance, C_UserAgreement.PRIVACY_STATEMENT)) {
            webUrl = C_UserAgreement.EN_PRIVACY_STATEMENT_URL;
        }

        Intent intent = new Intent(mContext, WebActivity.class);
        intent.putExtra("web_url", webUrl);
        startActivity(intent);
    }
}
