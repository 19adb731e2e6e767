/*
 * Settings screen for the charging-ads switch. onCreate sets the initial checked state from
 * ConfigSwitchUtils, then installs a pre-change callback. The callback writes the new on or off
 * status and related keys to CommonSharedP and reports a click_on or click_off statistics event.
 */
package com.android.ui.home.guard;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import com.android.battery.R;
import com.android.battery.databinding.ActivityChargAdSetBinding;
import com.android.ui.BaseActivity;
import com.android.ui.view.CustomSwitch;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.ixvirex.libbase.utils.ConfigSwitchUtils;
import com.tallalix.sc.common.utils.CommonApplication;
import com.tallalix.sc.common.utils.CommonSharedP;
import com.tallalix.sc.common.utils.CommonStatistic;

import actions.BackAction;

import java.util.HashMap;

public class ChargAdSetActivity extends BaseActivity {


    public ActivityChargAdSetBinding binding;

    @Override
    public void serviceConnected() {

    }

    @Override
    public void powerChange() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_charg_ad_set);
        // The action bar is hidden, but its up button and title are still set if it exists.
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(StringUtils.getString(R.string.bat_charging_protection_tips_set));

        }

        initView();
        initListener();
    }

    private void initListener() {
        binding.back.setOnClickListener(new BackAction(this, 1));
        binding.chargAdSwitch.setCallBack(new CustomSwitch.CallBack() {
            @Override
            public boolean beforChange() {

                // The off path unchecks the switch itself and returns true. The on path only
                // records the change and returns false, leaving the checked state untouched here.
                if (binding.chargAdSwitch.isChecked()) {
                    binding.chargAdSwitch.setChecked(false);
                    Application application = Utils.getApp();
                    // Both branches reset the first-time flag to false and the duration key to 0.
                    // Only the current-status value differs between them.
                    CommonSharedP.set(application, ConfigSwitchUtils.SwitchType.CHARGING_ADS.currentStatusKey, false);
                    CommonSharedP.set(application, ConfigSwitchUtils.SwitchType.CHARGING_ADS.isFirstKey, false);
                    // The duration key is written through CommonApplication's context, while the
                    // other two keys use Utils.getApp() here and the activity in the on path.
                    CommonSharedP.set(CommonApplication.getContext(), ConfigSwitchUtils.SwitchType.CHARGING_ADS.setDurationKey, 0);
                    HashMap map = new HashMap<>();
                    map.put(ConfigSwitchUtils.SwitchType.CHARGING_ADS.umCountKey, "click_off");
                    CommonStatistic.onEvent(application, ConfigSwitchUtils.SwitchType.CHARGING_ADS.umEvent, map);
                    return true;
                } else {
                    Context context = ChargAdSetActivity.this;
                    CommonSharedP.set(context, ConfigSwitchUtils.SwitchType.CHARGING_ADS.currentStatusKey, true);
                    CommonSharedP.set(context, ConfigSwitchUtils.SwitchType.CHARGING_ADS.isFirstKey, false);
                    CommonSharedP.set(CommonApplication.getContext(), ConfigSwitchUtils.SwitchType.CHARGING_ADS.setDurationKey, 0);
                    HashMap map = new HashMap<>();
                    map.put(ConfigSwitchUtils.SwitchType.CHARGING_ADS.umCountKey, "click_on");
                    CommonStatistic.onEvent(context, ConfigSwitchUtils.SwitchType.CHARGING_ADS.umEvent, map);
                }


                return false;
            }
        });
    }

    private void initView() {
        ConfigSwitchUtils.SwitchType switchType = ConfigSwitchUtils.SwitchType.CHARGING_ADS;
        // The switch shows whatever isSwitchOpen reports for CHARGING_ADS at creation and is not
        // refreshed later.
        boolean isOpen = ConfigSwitchUtils.isSwitchOpen(switchType);
        binding.chargAdSwitch.setChecked(isOpen);

    }


    /**
     * Static helper that finishes the activity. The view argument is ignored.
     */
    public static void onBackClick(ChargAdSetActivity chargAdSetActivity, View view) {
        chargAdSetActivity.finish();
    }
}
