/*
 * Screen with a single switch for the UM_AND_GOPUSH_ADS config entry. onCreate binds the switch,
 * sets it from ConfigSwitchUtils, and registers a SwitchCheckedListener of kind 0, which sends
 * each toggle back into the static handleCheckedChange. Turning the switch on commits at once.
 * Turning it off opens a DurationDialog, and only its OK commits a change, while cancel or back
 * restores the switch from the stored state. The resulting state is also written to the system
 * setting key_gopush_ads_switch_state.
 */
package com.tallalix.sc.light.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CompoundButton;

import androidx.appcompat.app.ActionBar;

import com.blankj.utilcode.util.StringUtils;
import com.ixvirex.libbase.utils.ConfigSwitchUtils;
import com.tallalix.sc.common.buried.C_GlobalActivity;
import com.tallalix.sc.common.statistics.DataStatisticsManager;
import com.tallalix.sc.common.utils.CommonApplication;
import com.tallalix.sc.common.utils.CommonSharedP;
import com.tallalix.sc.common.utils.CommonStatistic;
import com.tallalix.sc.common.utils.SettingsWrap;
import com.tallalix.sc.common.utils.log.CommonLog;
import com.tallalix.sc.common.view.SuperTextView;
import com.tallalix.sc.light.R;

import dialog.DurationDialog;

import java.util.HashMap;

public class LN_NotificationRecommendActivity extends C_GlobalActivity {
    private SuperTextView mSwitchBtn;
    private DurationDialog mDialog;

    public static void startAction(Context context) {
        context.startActivity(new Intent(context, LN_NotificationRecommendActivity.class));
    }

    @Override
    public void onBackPressed() {
        // While the duration dialog is still up, the off toggle has not been committed, so the
        // switch is reset to the stored state before leaving.
        if (mDialog != null && mDialog.isShowing()) {
            mSwitchBtn.setSwitchIsChecked(ConfigSwitchUtils.isSwitchOn(ConfigSwitchUtils.SwitchType.UM_AND_GOPUSH_ADS));
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_recommend);

        mSwitchBtn = findViewById(R.id.stv_notification_recommend);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(StringUtils.getString(R.string.light_notification_common_set));
        }

        initView();
        initListener();
    }

    private void initView() {
        mSwitchBtn.setSwitchIsChecked(ConfigSwitchUtils.isSwitchOn(ConfigSwitchUtils.SwitchType.UM_AND_GOPUSH_ADS));
    }

    private void initListener() {
        mSwitchBtn.setSwitchCheckedChangeListener(new SwitchCheckedListener(this, 0));
    }

    /**
     * Static so the listener can work on the activity's private mSwitchBtn and mDialog through the
     * passed instance. On the "on" path the status becomes true, the first-time flag false and the
     * duration 0, all before the click_on event is sent.
     */
    public static void handleCheckedChange(final LN_NotificationRecommendActivity activity, final CompoundButton buttonView, final boolean isChecked) {
        if (isChecked) {
            Context context=activity.mContext;
            ConfigSwitchUtils.SwitchType switchType=ConfigSwitchUtils.SwitchType.UM_AND_GOPUSH_ADS;
            CommonSharedP.set(context, switchType.currentStatusKey, true);
            CommonSharedP.set(context,switchType.isFirstKey,false);
            // The duration key is written through the application context, while the other two
            // keys use the activity's context.
            CommonSharedP.set(CommonApplication.getContext(),switchType.setDurationKey,0);
            HashMap<String, String> statusCountEvent = new HashMap<>();
            statusCountEvent.put(switchType.umCountKey, "click_on");
            CommonStatistic.onEvent(context, switchType.umEvent, statusCountEvent);
            // In the system setting, 1 marks the switch as on; onOk writes the same key.
            SettingsWrap.System.putInt(activity.getContentResolver(), "key_gopush_ads_switch_state", 1);
        } else {
                // Nothing is persisted on the "off" path until the dialog resolves; the switch
                // stays shown as off meanwhile.
                activity.mDialog = new DurationDialog(activity.mContext, new DurationDialog.DurationDialogListener() {
                    @Override
                    public void onCancel() {
                        activity.mSwitchBtn.setSwitchIsChecked(ConfigSwitchUtils.isSwitchOn(ConfigSwitchUtils.SwitchType.UM_AND_GOPUSH_ADS));
                    }

                    @Override
                    public void onOk(int duration) {
                        CommonLog.i("FLARE_SET", "duration == " + duration + ",IsChecked-----" + ConfigSwitchUtils.isSwitchOn(ConfigSwitchUtils.SwitchType.UM_AND_GOPUSH_ADS));
                        new ConfigSwitchUtils(activity.mContext).updateSwitchStatus(ConfigSwitchUtils.SwitchType.UM_AND_GOPUSH_ADS, isChecked, duration);
                        SettingsWrap.System.putInt(activity.mContext.getContentResolver(), "key_gopush_ads_switch_state", duration == 0 ? 1 : 0);
                        activity.mSwitchBtn.setSwitchIsChecked(duration == 0);
                        DataStatisticsManager.onEventObject(activity, duration == 0 ? "tool_notification_manager_on_c" : "tool_notification_manager_off_c");

                    }
                });

                activity.mDialog.show();
                // Registered after show, so a cancel by back or an outside touch also restores the
                // stored state, as onCancel does.
                activity.mDialog.setOnCancelListener(dialog -> {
                    activity.mSwitchBtn.setSwitchIsChecked(ConfigSwitchUtils.isSwitchOn(ConfigSwitchUtils.SwitchType.UM_AND_GOPUSH_ADS));
                });
        }
    }
}
