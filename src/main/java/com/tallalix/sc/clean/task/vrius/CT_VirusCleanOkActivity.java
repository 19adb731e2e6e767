/*
 * Shows the result screen after a virus scan and offers follow-up actions. onCreate logs a view
 * event and inflates the layout through data binding. It then runs initView, which wires three
 * buttons and picks the result text from the launching intent, and loadAd, which requests the
 * SE_VIRUS_SCAN_END placement. The back key and the load callback share the isAdReady and isAdShow
 * flags. The first back press after a successful load calls show on ad instead of leaving, and the
 * screen finishes when the dismiss callback fires.
 */
package com.tallalix.sc.clean.task.vrius;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.tallalix.libadsprovider.TallalixAdHelper;
import com.tallalix.libadsprovider.base.callback.SimpleTallalixAdCallback;
import com.tallalix.libadsprovider.base.config.TallalixAdConfig;
import com.tallalix.libadsprovider.base.core.Ad;
import com.tallalix.libadsprovider.utils.TallalixAdUtils;
import com.tallalix.sc.clean.task.R;
import com.tallalix.sc.clean.task.databinding.ActivityVriusCleanOkBinding;
import com.tallalix.sc.common.buried.C_GlobalActivity;
import com.tallalix.sc.common.statistics.DataStatisticsManager;

import app.common.Launcher;

/**
 * 清理完成
 */
public class CT_VirusCleanOkActivity extends C_GlobalActivity {
    public ActivityVriusCleanOkBinding binding;
    private Ad ad;
    /**
     * Set only from onAdLoadSuccess; it stays false when loading fails or the placement is
     * disabled, so back then behaves normally.
     */
    private boolean isAdReady = false;
    /**
     * Prevents a second show, so once it is set, later back presses fall through to the default
     * behaviour.
     */
    private boolean isAdShow = false;

    private void initView() {
        // Each button logs its own event name before launching; the first two start an activity in
        // this app's package by a fixed class name string.
        binding.ctNetworkDetectionBtn.setOnClickListener(v -> {
            DataStatisticsManager.onEventObject(CT_VirusCleanOkActivity.this, "virus_button_i_c");
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(getPackageName(),
                    "com.obtezo.security.lite.activity.WifiScannerActivity"));
            mContext.startActivity(intent);
        });

        binding.ctCleanGarbageBtn.setOnClickListener(v -> {
            DataStatisticsManager.onEventObject(CT_VirusCleanOkActivity.this, "virus_button_c_c");
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(getPackageName(),
                    "com.tallalix.sc.clean.task.deepclean.DeepCleanActivity"));
            mContext.startActivity(intent);
        });
        binding.ctUninstallAppBtn.setOnClickListener(v -> {
            DataStatisticsManager.onEventObject(CT_VirusCleanOkActivity.this, "virus_button_a_c");
            Launcher.openAppStore(CT_VirusCleanOkActivity.this, "ddumarket://appuninstall/",
                    "com.ddu.appstore.module.splash.SplashActivity");
        });
        Intent intent = getIntent();
        // A missing extra reads as 0 and leaves the layout's default text and logo, while any
        // count above 0, such as 3, swaps in the detected-virus string and the failed logo.
        int virusSize = intent.getIntExtra("virusSize", 0);
        if (virusSize > 0) {
            binding.tvCleanVirusDescInfo.setText(getString(R.string.c_tms_virus_detect));
            binding.ivCleanVirusLogo.setImageResource(R.drawable.optimize_finish_small_failed);
        }
    }

    private void loadAd() {
        if (TallalixAdUtils.isEnabled(this, "SE_VIRUS_SCAN_END")) {
            TallalixAdConfig config = TallalixAdHelper.getADConfig("SE_VIRUS_SCAN_END");
            ad = TallalixAdHelper.getTallalixAd().load(this, config, new SimpleTallalixAdCallback() {
                @Override
                public void onAdDismiss() {
                    super.onAdDismiss();
                    // Dismissal ends this screen, so the back press that triggered show also works
                    // as the exit.
                    finish();
                }

                @Override
                public void onAdLoadSuccess(@NonNull Ad ad) {
                    super.onAdLoadSuccess(ad);
                    isAdReady = true;
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        if (ad != null && isAdReady && !isAdShow) {
            ad.show(this);
            isAdShow = true;
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataStatisticsManager.onEventObject(mContext,"virus_end_s");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_vrius_clean_ok);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        initView();
        loadAd();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
