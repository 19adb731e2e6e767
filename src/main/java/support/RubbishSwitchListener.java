package support;

import android.text.TextUtils;
import android.widget.CompoundButton;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.Utils;
import com.ddu.security.R;
import com.obtezo.security.lite.activity.AutoClearRubbishActivity;
import com.tallalix.sc.common.utils.CommonSharedP;
import com.tallalix.sc.common.view.SuperTextView;

import store.AlarmScheduler;

/**
 * The automatic clean's switch, as the virus scan's: the state is stored on every toggle; the
 * first time it has no time yet, every day at 07:30 is stored and its alarm set.
 */
public final class RubbishSwitchListener implements SuperTextView.OnSwitchCheckedChangeListener {
    public final AutoClearRubbishActivity activity;

    public RubbishSwitchListener(AutoClearRubbishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        CommonSharedP.set(activity, "key_auto_scan_rubbish_switch", isChecked);
        if (TextUtils.isEmpty(CommonSharedP.get(Utils.getApp(), "rubbish_save_settings_time", ""))) {
            AlarmScheduler.schedule(activity, "rubbish_alarm_intent_action", AlarmScheduler.getTriggerTime(7, 30));
            CommonSharedP.set(Utils.getApp(), "rubbish_clearday", GsonUtils.toJson(AutoClearRubbishActivity.buildDayItems()));
            CommonSharedP.set(activity, "rubbish_save_settings_time", String.format("%02d:%02d", 7, 30));
            activity.binding.switchView.setLeftBottomString(String.format(activity.mContext.getString(R.string.clear_virus_time), 7, 30));
        }
    }
}
