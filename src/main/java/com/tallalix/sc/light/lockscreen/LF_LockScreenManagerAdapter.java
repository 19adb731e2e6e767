/*
 * Supplies the switch listener for the lock screen list rows, reading each row's Light_AppInfo
 * from the switch's tag. A state of true means the package is not on the blacklist. Flipping the
 * switch inverts the state, updates the window blacklist through LF_FloatUtils and the saved
 * blacklist through LS_Model, then kills the package.
 */
package com.tallalix.sc.light.lockscreen;

import android.content.Context;
import android.widget.CompoundButton;

import com.tallalix.sc.common.view.SuperTextView;
import com.tallalix.sc.light.Light_Adapter;
import com.tallalix.sc.light.Light_AppInfo;
import com.tallalix.sc.light.lf.LF_FloatUtils;
import com.tallalix.sc.light.lf.LF_ReflectionUtils;

import java.util.List;

public class LF_LockScreenManagerAdapter extends Light_Adapter {
    public LF_LockScreenManagerAdapter(Context context, List<Light_AppInfo> list) {
        super(context, list);
    }

    @Override
    public SuperTextView.OnSwitchCheckedChangeListener setListener() {
        return new SuperTextView.OnSwitchCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                Light_AppInfo light_AppInfo = (Light_AppInfo) compoundButton.getTag();
                if (light_AppInfo.getState()) {
                    light_AppInfo.setState(false);
                    LF_FloatUtils.getInstance().addBlackToWindow(0, light_AppInfo.getPkgName(), LF_LockScreenManagerAdapter.this.mContext);
                    // Passes force=true, so the whitelist check in addItemToBlackList is skipped
                    // and the user's choice is always saved.
                    LS_Model.getInstance().addItemToBlackList(LF_LockScreenManagerAdapter.this.mContext, light_AppInfo.getPkgName(), true);
                } else {
                    light_AppInfo.setState(true);
                    LF_FloatUtils.getInstance().removeBlackToWindow(light_AppInfo.getPkgName(), LF_LockScreenManagerAdapter.this.mContext);
                    LS_Model.getInstance().removeItemFromBlackList(LF_LockScreenManagerAdapter.this.mContext, light_AppInfo.getPkgName());
                }
                LF_ReflectionUtils.killAPP(light_AppInfo.getPkgName(), LF_LockScreenManagerAdapter.this.mContext);
            }
        };
    }
}
