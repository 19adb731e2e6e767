/*
 * Saves the automatic virus scan switch for an AutoClearVirusActivity. On the first change, when
 * no scan time exists yet, it also sets up a default 07:30 schedule and shows that time on the
 * switch.
 */
package com.tallalix.sc.flare;

import android.text.TextUtils;
import android.widget.CompoundButton;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.Utils;
import com.tallalix.sc.common.buried.C_GlobalActivity;
import com.tallalix.sc.common.utils.CommonSharedP;
import com.tallalix.sc.common.view.SuperTextView;
import com.obtezo.security.lite.activity.AutoClearVirusActivity;

import store.AlarmScheduler;

/**
 * The automatic virus scan's switch (type 1). Type 0 went to FlareAdSettingActivity, which now
 * listens through its own method.
 */
public final class SwitchCheckedChangeListener implements SuperTextView.OnSwitchCheckedChangeListener {
    public final int type;
    public final C_GlobalActivity activity;

    public SwitchCheckedChangeListener(C_GlobalActivity c_globalActivity, int i) {
        this.type = i;
        this.activity = c_globalActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Every type reaches the default branch, so activity must be an AutoClearVirusActivity for
        // any type.
        switch (this.type) {
            default:
                AutoClearVirusActivity autoClearVirusActivity = (AutoClearVirusActivity) this.activity;
                // The flag is written on every change, on or off.
                CommonSharedP.set(autoClearVirusActivity, "key_auto_scan_virus_switch", isChecked);
                // An empty save_settings_time marks first use. The setup below then runs whatever
                // isChecked is, and later changes only write the flag.
                if (TextUtils.isEmpty(CommonSharedP.get(Utils.getApp(), "save_settings_time", ""))) {
                    AlarmScheduler.schedule(autoClearVirusActivity, "alarm_intent_action", AlarmScheduler.getTriggerTime(7, 30));
                    CommonSharedP.set(Utils.getApp(), "clear_day", GsonUtils.toJson(AutoClearVirusActivity.buildDayItems()));
                    CommonSharedP.set(autoClearVirusActivity, "save_settings_time", String.format("%02d:%02d", 7, 30));
                    // The time just saved is read back and split, so "07:30" gives 7 and 30 for
                    // the clear_virus_time text.
                    String[] split = TextUtils.split(CommonSharedP.get(autoClearVirusActivity, "save_settings_time", ""), ":");
                    autoClearVirusActivity.binding.switchView.setLeftBottomString(String.format(autoClearVirusActivity.mContext.getString(com.ddu.security.R.string.clear_virus_time), Integer.valueOf(Integer.parseInt(split[0])), Integer.valueOf(Integer.parseInt(split[1]))));
                    return;
                }
                return;
        }
    }
}
