package callback;

import android.widget.CompoundButton;

import com.ixvirex.libbase.utils.ConfigSwitchUtils;
import com.obtezo.security.lite.activity.WifiConnectSetActivity;
import com.tallalix.sc.common.view.SuperTextView;

import dialog.DurationDialog;

/**
 * The Wi-Fi connection tips switch: turning it on is stored at once; turning it off asks for how
 * many days first, and cancelling puts the switch back to the stored state.
 */
public final class WifiSwitchListener implements SuperTextView.OnSwitchCheckedChangeListener {
    public final WifiConnectSetActivity activity;

    public WifiSwitchListener(WifiConnectSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ConfigSwitchUtils.SwitchType type = ConfigSwitchUtils.SwitchType.WIFI_ADS;
        if (isChecked) {
            new ConfigSwitchUtils(activity).updateSwitchStatus(type, true, 0);
            return;
        }
        activity.mDurationDialog = new DurationDialog(activity, new DurationDialog.DurationListener() {
            @Override
            public void onCancel() {
                activity.binding.switchItem.setSwitchIsChecked(ConfigSwitchUtils.isSwitchOn(type));
            }

            @Override
            public void onOk(int duration) {
                new ConfigSwitchUtils(activity).updateSwitchStatus(type, false, duration);
                activity.binding.switchItem.setSwitchIsChecked(duration == 0);
            }
        });
        activity.mDurationDialog.show();
        activity.mDurationDialog.setOnCancelListener(dialog ->
                activity.binding.switchItem.setSwitchIsChecked(ConfigSwitchUtils.isSwitchOn(type)));
    }
}
