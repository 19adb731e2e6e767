package com.tallalix.sc.clean.task.clean;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import config.MarketGuide;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.tallalix.sc.clean.task.R;
import com.tallalix.sc.clean.task.databinding.CtClearDoneActivityBinding;
import com.tallalix.sc.clean.task.utils.CT_Utils;
import com.tallalix.sc.common.buried.C_GlobalActivity;
import com.tallalix.sc.common.statistics.DataStatisticsManager;
import com.tallalix.sc.common.utils.CommonPackage;

import app.common.Launcher;

/**
 * Screen shown after a clean. It reports the cleaned size, fades out the scanner result and offers
 * follow-up cleaning shortcuts.
 */
public class CT_CleanOkActivity extends C_GlobalActivity {
  private static final String TAG = "CT_CleanOkActivity";
  public CtClearDoneActivityBinding activityBinding;
  private CountDownTimer mDownTimer;
  private Intent mIntent = null;

  /**
   * AlphaAnimation restores the view's alpha when it ends, so the view is set to GONE afterwards.
   * Without that it would reappear, and it would keep taking layout space.
   */
  private void hideImageAnimated(final View targetView) {
    Animation animation = new AlphaAnimation(1F, 0F);
    animation.setDuration(1000);
    animation.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {

      }

      @Override
      public void onAnimationEnd(Animation animation) {
          targetView.setVisibility(View.GONE);
      }

      @Override
      public void onAnimationRepeat(Animation animation) {

      }
    });
    targetView.startAnimation(animation);
  }

  private void initShowAds() {
  }

  private void initView() {
    mIntent = getIntent();
    String text = getResources().getString(R.string.ct_no_extra_rubbish);
    if (mIntent != null) {
      // -1 marks "no size passed" and keeps the no-rubbish text. Any other value, 0 included,
      // shows the cleaned-up message.
      long size = mIntent.getLongExtra("CleanRubbishSize", -1L);
      if (size != -1) {
        text = String.format(getResources().getString(R.string.ct_successfully_cleaned_up),
            CT_Utils.transformShortType(size, true));
      }
    }
    activityBinding.cleanRubbishResult.setText(text);
    // Single one-second countdown with no per-tick work. The result stays fully visible for one
    // second, then fades over another second.
    mDownTimer = new CountDownTimer(1000, 1000) {
      public void onTick(long millisUntilFinished) {
      }

      public void onFinish() {
        hideImageAnimated(activityBinding.ctCleanScannerResultLayout);
      }
    };
    mDownTimer.start();

    activityBinding.ctCleanWeixinBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        DataStatisticsManager.onEventObject(mContext, "clean_button_1_c");
        // The scanner screen opens only when WeChat is installed. Otherwise the market guide is tried, and
        // the toast appears only when it returns false.
        if (CommonPackage.isAppExist(mContext, "com.tencent.mm")) {
          Intent intent = new Intent();
          intent.putExtra("subTitle", getString(R.string.ct_weixin_clear_title));
          intent.setComponent(new ComponentName(getPackageName(),
              "com.obtezo.security.lite.activity.ClearScannerActivity"));
          mContext.startActivity(intent);
        } else {
          if (!MarketGuide.showMarketGuide(mContext, "com.tencent.mm",
              mContext.getString(R.string.ct_wechat_app_name))) {
            ToastUtils.showShort(R.string.ct_weixin_clear_tips);
          }
        }
      }
    });

    activityBinding.ctCleanQqBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        DataStatisticsManager.onEventObject(mContext, "clean_button_2_c");
        // Same flow as the WeChat button, for QQ.
        if (CommonPackage.isAppExist(mContext, "com.tencent.mobileqq")) {
          Intent intent = new Intent();
          intent.putExtra("subTitle", getString(R.string.ct_qq_clear_title));
          intent.setComponent(new ComponentName(getPackageName(),
              "com.obtezo.security.lite.activity.ClearScannerActivity"));
          mContext.startActivity(intent);
        } else {
          if (!MarketGuide.showMarketGuide(mContext, "com.tencent.mobileqq",
              mContext.getString(R.string.ct_qq_app_name))) {
            ToastUtils.showShort(R.string.ct_qq_clear_tips);
          }
        }
      }
    });

    activityBinding.ctCleanVriusBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        DataStatisticsManager.onEventObject(mContext, "clean_button_3_c");
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(getPackageName(),
            "com.tallalix.sc.clean.task.vrius.CT_ScannerActivity"));
        mContext.startActivity(intent);
      }
    });

    activityBinding.ctUninstallAppBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        DataStatisticsManager.onEventObject(mContext, "clean_button_4_c");
        // Opens the store's uninstall page through Launcher rather than an in-app screen.
        Launcher.openAppStore(CT_CleanOkActivity.this, "ddumarket://appuninstall/",
            "com.ddu.appstore.module.splash.SplashActivity");
      }
    });
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    // Counts as a shortcut launch when mStartFrom is set and contains neither "appstore" nor
    // "market".
    boolean isFromShortcut = (!TextUtils.isEmpty(mStartFrom) && !mStartFrom.contains("appstore") && !mStartFrom.contains("market"));
    // super has already finished this screen. Launches from a notification or a shortcut open the
    // main screen after back, so the user lands there rather than leaving the app.
    if (!TextUtils.isEmpty(mNotification) || isFromShortcut) {
      Intent intent = new Intent();
      ComponentName cn = new ComponentName(getPackageName(),"com.obtezo.security.lite.newstyle.SC_MainActivity");
      intent.setComponent(cn);
      startActivity(intent);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The binding must exist before initView, which reads its views.
    activityBinding = DataBindingUtil.setContentView(this, R.layout.ct_clear_done_activity);
    DataStatisticsManager.onEventObject(mContext, "clean_end2_s");

    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
    initView();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Cancelling keeps onFinish from starting a fade on views of a destroyed activity.
    if (mDownTimer != null) {
      mDownTimer.cancel();
    }
  }
}
