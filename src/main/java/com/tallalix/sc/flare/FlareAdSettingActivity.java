/*
 * Settings screen with one switch that turns the FLARE_ADS config entry on or off. The switch
 * starts from the state ConfigSwitchUtils has stored. Turning it on writes that state straight to
 * CommonSharedP. Turning it off first asks for a duration in DurationDialog and stores it only on
 * OK. Cancel, cancelling the dialog, and back while the dialog shows all put the switch back to
 * the stored state.
 */
package com.tallalix.sc.flare;

import android.os.Bundle;
import android.widget.CompoundButton;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.StringUtils;
import com.ixvirex.libbase.utils.ConfigSwitchUtils;
import com.tallalix.sc.common.buried.C_GlobalActivity;
import com.tallalix.sc.common.statistics.DataStatisticsManager;
import com.tallalix.sc.common.utils.CommonApplication;
import com.tallalix.sc.common.utils.CommonSharedP;
import com.tallalix.sc.common.utils.CommonStatistic;
import com.tallalix.sc.common.utils.log.CommonLog;
import com.tallalix.sc.flare.databinding.ActivityFlareAdSettingBinding;

import dialog.DurationDialog;

import java.util.HashMap;

public class FlareAdSettingActivity extends C_GlobalActivity {

  private ActivityFlareAdSettingBinding binding;
  private DurationDialog mDialog;

  private void initListener() {
    binding.back.setOnClickListener(view -> finish());
    binding.stvFlareAdRecommend.setSwitchCheckedChangeListener(this::onRecommendSwitchChanged);
  }

  private void initView() {
    // The stored state is read before initListener attaches the listener, so setting the first
    // value does not run onRecommendSwitchChanged.
    binding.stvFlareAdRecommend.setSwitchIsChecked(ConfigSwitchUtils.isSwitchOn(ConfigSwitchUtils.SwitchType.FLARE_ADS));
  }

  /**
   * Turning on writes three preferences at once: current status true, the first-time flag false,
   * and a duration of 0. It then logs "click_on" under the type's count key.
   */
  private void onRecommendSwitchChanged(CompoundButton button, boolean isChecked) {
    if(isChecked) {
      ConfigSwitchUtils.SwitchType type = ConfigSwitchUtils.SwitchType.FLARE_ADS;
      CommonSharedP.set(mContext, type.currentStatusKey, isChecked);
      CommonSharedP.set(mContext, type.isFirstKey, false);
      CommonSharedP.set(CommonApplication.getContext(), type.setDurationKey, 0);
      HashMap map = new HashMap<>();
      map.put(type.umCountKey, "click_on");
      CommonStatistic.onEvent(mContext, type.umEvent, map);
    } else {
      // Nothing is stored until the user picks OK.
      mDialog = new DurationDialog(mContext, new DurationDialog.DurationListener() {
        @Override
        public void onCancel() {
          binding.stvFlareAdRecommend.setSwitchIsChecked(ConfigSwitchUtils.isSwitchOn(ConfigSwitchUtils.SwitchType.FLARE_ADS));
        }

        @Override
        public void onOk(int duration) {
          // OK passes isChecked, which is false on this path, and the chosen duration to
          // setSwitch. A duration of 0 shows the switch as on and logs privacy_settingon2_c. Any
          // other value, for example 30, leaves it off and logs privacy_settingoff2_c.
          StringBuilder builder = new StringBuilder("duration == ").append(duration).append(",IsChecked-----");
          ConfigSwitchUtils.SwitchType type = ConfigSwitchUtils.SwitchType.FLARE_ADS;
          CommonLog.i("FLARE_SET", builder.append(ConfigSwitchUtils.isSwitchOn(type)).toString());
          new ConfigSwitchUtils(FlareAdSettingActivity.this.mContext).setSwitch(type, isChecked, duration);
          binding.stvFlareAdRecommend.setSwitchIsChecked(duration == 0);
          DataStatisticsManager.onEventObject(FlareAdSettingActivity.this.mContext,
                                              duration == 0 ? "privacy_settingon2_c" : "privacy_settingoff2_c");
        }
      });
      mDialog.show();
      // Attached after show(), this listener handles the dialog being cancelled without OK and
      // restores the stored state.
      mDialog.setOnCancelListener(dialogInterface -> binding.stvFlareAdRecommend.setSwitchIsChecked(
          ConfigSwitchUtils.isSwitchOn(ConfigSwitchUtils.SwitchType.FLARE_ADS)));
    }
  }

  @Override
  public void onBackPressed() {
    // If back arrives while the dialog is up, the switch is restored first, so the screen closes
    // showing the stored state.
    if(mDialog != null && mDialog.isShowing()) {
      binding.stvFlareAdRecommend.setSwitchIsChecked(ConfigSwitchUtils.isSwitchOn(ConfigSwitchUtils.SwitchType.FLARE_ADS));
    }
    super.onBackPressed();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_flare_ad_setting);
    ActionBar actionBar = getSupportActionBar();
    // The bar is hidden, so the title and up arrow set next are not shown. The layout's own back
    // view handles leaving this screen.
    if(actionBar != null) {
      actionBar.hide();
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setTitle(StringUtils.getString(R.string.light_flare_ad_recommend_set));
    }
    initView();
    initListener();
  }
}
