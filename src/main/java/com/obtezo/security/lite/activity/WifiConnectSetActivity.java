/*
 * Settings screen with one switch that mirrors the WIFI_ADS config switch. onCreate inflates the
 * layout through data binding, hides the action bar, sets the switch from ConfigSwitchUtils and
 * then attaches a WifiSwitchListener built from this activity. onBackPressed checks
 * mDurationDialog, a public field that is only read in this class, to decide whether to set the
 * switch again from the stored value before leaving.
 */
package com.obtezo.security.lite.activity;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import app.databinding.WifiConnectSetBinding;
import callback.WifiSwitchListener;
import com.blankj.utilcode.util.StringUtils;
import com.ddu.security.R;
import com.ixvirex.libbase.utils.ConfigSwitchUtils;
import com.tallalix.sc.common.buried.C_GlobalActivity;
import dialog.DurationDialog;

public class WifiConnectSetActivity extends C_GlobalActivity {

    public WifiConnectSetBinding binding;

    /**
     * Stays null until something outside this class assigns it; the back-press check treats null
     * the same as a closed dialog.
     */
    public DurationDialog mDurationDialog;

    public static final int DEFAULT_INDEX = 0;

    @Override
    public final void onBackPressed() {
        // If back is pressed while the duration dialog is still open, the switch is set again from
        // the stored Wi-Fi tips switch so it shows the stored state rather than its toggled position.
        if (mDurationDialog != null && mDurationDialog.isShowing()) {
            binding.switchItem.setSwitchIsChecked(ConfigSwitchUtils.isSwitchOn(ConfigSwitchUtils.SwitchType.WIFI_ADS));
        }
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wifi_connect_set);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(StringUtils.getString(R.string.sc_wifi_connection_tips_setting));
        }
        // The switch is set before its listener is attached, so this initial value cannot reach
        // WifiSwitchListener.
        binding.switchItem.setSwitchIsChecked(ConfigSwitchUtils.isSwitchOn(ConfigSwitchUtils.SwitchType.WIFI_ADS));
        binding.switchItem.setSwitchCheckedChangeListener(new WifiSwitchListener(WifiConnectSetActivity.this));
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
