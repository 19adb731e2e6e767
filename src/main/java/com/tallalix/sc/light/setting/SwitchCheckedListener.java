package com.tallalix.sc.light.setting;

import android.widget.CompoundButton;

import updater.SwitchStatusUpdater;

import com.tallalix.sc.common.buried.C_GlobalActivity;
import com.tallalix.sc.common.statistics.DataStatisticsManager;
import com.tallalix.sc.common.view.SuperTextView;

/**
 * Handles switch changes for two screens, chosen by kind.
 */
public final class SwitchCheckedListener implements SuperTextView.OnSwitchCheckedChangeListener {
    // any kind: the settings screen
    public final int kind;
    public final C_GlobalActivity activity;

    public SwitchCheckedListener(final C_GlobalActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        switch (this.kind) {
            default:
                // Any other kind: the settings (About) screen's recommendation switch.
                final C_GlobalActivity act = this.activity;
                DataStatisticsManager.onEventObject(act.mContext, isChecked ? "setting_2on_c" : "setting_2off_c");
                SwitchStatusUpdater switchStatusUpdater = new SwitchStatusUpdater(act.mContext);
                switchStatusUpdater.update(isChecked);
                break;
        }
    }
}
