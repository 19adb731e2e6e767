package com.tallalix.sc.common.buried;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.tallalix.lite.ui.dialog.JumpInfo;
import com.tallalix.lite.ui.dialog.PermissionInfo;
import com.tallalix.lite.ui.dialog.PrivacyDialog;
import com.tallalix.lite.ui.dialog.PrivacyInterface;
import com.tallalix.sc.common.R;
import com.tallalix.sc.common.buried.useragreement.C_UserAgreement;
import com.tallalix.sc.common.statistics.DataStatisticsManager;
import com.tallalix.sc.common.utils.CommonSharedP;

import java.util.ArrayList;
import java.util.List;

public class C_GlobalActivity extends AppCompatActivity implements PrivacyInterface {

    public String mNotification = "";
    public String mStartFrom = "";
    public boolean showUserAgreementDialog = true;
    public Context mContext;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        mContext = this;
        com.blankj.utilcode.util.BarUtils.transparentStatusBar(this);
        super.onCreate(savedInstanceState);
        if (showUserAgreementDialog) {
            initUserAgreementNew(this, null);
        }

        Intent intent = getIntent();
        if (intent != null) {
            mNotification = intent.getStringExtra("NOTIFICATION");
            if ("action.start.guardHome".equals(mNotification)) {
                DataStatisticsManager.onEventObject(this, "notice_guard_home_c");
            } else if ("action.start.cleanScanner".equals(mNotification)) {
                DataStatisticsManager.onEventObject(this, "notice_clean_scanner_c");
            } else if ("action.start.virusScanner".equals(mNotification)) {
                DataStatisticsManager.onEventObject(this, "notice_virus_scanner_c");
            } else if ("action.start.appManager".equals(mNotification)) {
                DataStatisticsManager.onEventObject(this, "notice_app_manager_c");
            } else if ("action.start.oneOptimization".equals(mNotification)) {
                DataStatisticsManager.onEventObject(this, "notice_one_optimization_c");
            } else if ("action.start.setting".equals(mNotification)) {
                DataStatisticsManager.onEventObject(this, "notice_setting_c");
            }
            mStartFrom = intent.getStringExtra("start_from");
            if(!TextUtils.isEmpty(mStartFrom)) {
                DataStatisticsManager.onEventObject(mContext, "SecurityFusionEvent", "SecurityFusionStartCount", mStartFrom);
            }
        }
    }

    public void initUserAgreementNew(Activity activity, C_UserAgreement.PrivacyCallback callback) {
        if (C_UserAgreement.hasDoBootWizard(activity) && Build.VERSION.SDK_INT >= 30) {
            C_UserAgreement.confirm(activity);
            if (callback != null) {
                new Handler(Looper.getMainLooper()).post(callback::agree);
            }
        } else if (!C_UserAgreement.isAgreed()) {
            PrivacyDialog privacyDialog = new PrivacyDialog();
            privacyDialog.show(getSupportFragmentManager());
        }
    }
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (C_UserAgreement.isAgreed()) {
            doAfterAgree();
        }
    }

    @Override
    public boolean onPrivacyAgree(boolean b) {
        C_UserAgreement.confirm(this);
        doAfterAgree();
        return true;
    }

    public void doAfterAgree() {

    }

    @Override
    public boolean onPrivacyDisagree() {
        finish();
        return false;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int style() {
        return R.style.brower;
    }

    @Override
    public boolean titleIsCenterAligned() {
        return true;
    }

    @Override
    public boolean fadeScrollbars() {
        return false;
    }

    @Override
    public boolean defAutoDownloadApk() {
        return false;
    }

    @Override
    public boolean needAutoDownload() {
        return false;
    }

    @Override
    public int getPrivacyContentId() {
        return R.string.vip_privacy_content;
    }

    @Override
    public int getSecondTitleId() {
        return R.string.vip_privacy_second_title;
    }

    @Override
    public int getTitleId() {
        return R.string.sc_app_name;
    }

    @NonNull
    @Override
    public List<JumpInfo> getJumpInfos() {
        List<JumpInfo> jumpInfos = new ArrayList<>();
        String privacyUrl = CommonSharedP.get(this, "key_privacy_policy_url", C_UserAgreement.EN_PRIVACY_STATEMENT_URL);
        String userAgreementUrl = CommonSharedP.get(this, "key_privacy_user_url", C_UserAgreement.EN_USER_AGREEMENT_URL);
        jumpInfos.add(new JumpInfo(R.string.vip_privacy_2, R.string.vip_privacy_title2, privacyUrl));
        jumpInfos.add(new JumpInfo(R.string.vip_privacy_3, R.string.vip_privacy_title3, userAgreementUrl));
        // trustlook privacy

        jumpInfos.add(new JumpInfo(R.string.vip_privacy_4, R.string.vip_privacy_title4, "https://www.trustlook.com/privacy-policy"));
        return jumpInfos;
    }


    @NonNull
    @Override
    public List<PermissionInfo> getPermissionInfos() {
        List<PermissionInfo> permissionInfos = new ArrayList<>();
        return permissionInfos;
    }
}
