/*
 * Screen with two switches: charging guard and lock-screen show. Both are persisted as booleans in
 * SharePreferenceUtil under the key constants below. Turning the guard off first goes through
 * CallbackDelegate to onChargeGuardToggle, which opens a confirmation dialog. Turning it on only
 * reports an event. The back and more buttons use index-dispatch listeners that call the static
 * helpers at the bottom. The more menu leads to ChargAdSetActivity.
 */
package com.android.ui.home.guard;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.android.battery.R;
import com.android.battery.databinding.ActivityGuardBindingImpl;
import com.android.common.dialog.CommonDialog;
import com.android.common.util.SharePreferenceUtil;
import com.android.third.UMeng;
import com.android.ui.BaseActivity;
import com.android.ui.dialog.TextDlg;
import com.tallalix.sc.common.utils.C_SystemInfoUtils;
import com.tallalix.sc.common.view.CustomPopWindow;

public class GuardActivity extends BaseActivity {

    /**
     * Preference keys. The first two are read in onCreate and written by the switch listeners and
     * the dialog.
     */
    public static final String CHARGINGGUARD = "charging_guard";
    public static final String CHARGINGLOCKSHOW = "charging_lock_show";

    public static final String CHARGING_GUARD_LAST_TIME = "chargingGuardLastTime";

    private ActivityGuardBindingImpl binding;

    @Override
    public void serviceConnected() {

    }

    @Override
    public void powerChange() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_guard);
        // With no stored value, the guard defaults to on only when the screen is not small and
        // closing the charge animation is not supported.
        boolean chargeguard = SharePreferenceUtil.getBoolean(CHARGINGGUARD,
                !C_SystemInfoUtils.isSmallScreen() && !C_SystemInfoUtils.isSupportCloseChargeAnimation());
        binding.batSwitchChargeGuard.setChecked(chargeguard);

        boolean chargelockbool = SharePreferenceUtil.getBoolean(CHARGINGLOCKSHOW, true);
        binding.batSwitchChargeLockShow.setChecked(chargelockbool);

        binding.batSwitchChargeLockShow.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SharePreferenceUtil.put(CHARGINGLOCKSHOW, isChecked);
            boolean show = SharePreferenceUtil.getBoolean(CHARGINGLOCKSHOW, true);
        });
        // CallbackDelegate casts its target to GuardActivity and forwards beforChange to
        // onChargeGuardToggle.
        binding.batSwitchChargeGuard.setCallBack(new CallbackDelegate(this));
        // Saves every checked change the switch reports under CHARGINGGUARD.
        binding.batSwitchChargeGuard.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SharePreferenceUtil.put(CHARGINGGUARD, isChecked);
        });

        // Index 0 in SwitchClickListener calls onBackClick, and index 0 in IndexedClickListener
        // calls onMoreClick.
        binding.back.setOnClickListener(new SwitchClickListener(this, 0));
        binding.more.setOnClickListener(new IndexedClickListener(this, 0));
    }

    /**
     * On OK the dialog unchecks the guard, stores false and reports click_off. Cancel changes
     * nothing, so the guard stays on.
     */
    private void showDlg() {
        TextDlg dlg = new TextDlg(this, getString(R.string.bat_dlg_remind_title), getString(R.string.bat_dlg_charge_guard_hint),
                new CommonDialog.Callback() {
                    public void onOk() {
                        binding.batSwitchChargeGuard.setChecked(false);
                        SharePreferenceUtil.put(CHARGINGGUARD, false);
                        UMeng.getInstance().clickMoreEventCount("ChargeGuardClickCountEvent", "charge_charging_protection_count", "click_off");
                    }

                    public void onCancle() {
                    }
                });
        dlg.show();
    }


    public void onPopupButtonClick(View button) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.bat_pop_menu, null);
        // The popup drops down from the more button, offset 13 pixels down.
        CustomPopWindow popWindow = new CustomPopWindow.PopupWindowBuilder(this).setView(contentView).create().showAsDropDown(binding.more, 0, 13);


        TextView bat_setting = (TextView) contentView.findViewById(R.id.bat_setting);
        // The settings entry opens the charging-ads screen and then closes the popup.
        bat_setting.setOnClickListener(v -> {
            Intent intent = new Intent(GuardActivity.this, ChargAdSetActivity.class);
            startActivity(intent);
            popWindow.dissmiss();
        });
    }

    /**
     * A checked switch means the user is turning it off, so the dialog is shown and true is
     * returned. An unchecked switch reports click_on and returns false.
     */
    public static boolean onChargeGuardToggle(GuardActivity guardActivity) {
        if (guardActivity.binding.batSwitchChargeGuard.isChecked()) {
            guardActivity.showDlg();
            return true;
        } else {
            UMeng.getInstance().clickMoreEventCount("ChargeGuardClickCountEvent", "charge_charging_protection_count", "click_on");
            return false;
        }
    }


    public static void onMoreClick(GuardActivity guardActivity, View view) {
        guardActivity.onPopupButtonClick(view);
    }


    public static void onBackClick(GuardActivity guardActivity, View view) {
        guardActivity.finish();
    }
}
