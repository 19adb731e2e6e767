/*
 * Supplies the switch listener for each row of the float protection list. A toggle flips the row's
 * stored state, passes the new state to LF_ReflectionUtils and then asks it to kill that app.
 */
package com.tallalix.sc.light.lf;

import android.content.Context;
import android.widget.CompoundButton;

import com.tallalix.sc.common.view.SuperTextView;
import com.tallalix.sc.light.Light_Adapter;
import com.tallalix.sc.light.Light_AppInfo;

import java.util.List;

public class LF_FloatManagerAdapt extends Light_Adapter {

    public LF_FloatManagerAdapt(Context context, List items) {
        super(context, items);
    }

    @Override
    public SuperTextView.OnSwitchCheckedChangeListener setListener() {
        return (switchButton, isChecked) -> {
            //开关点击事件
            Light_AppInfo info = (Light_AppInfo) switchButton.getTag();
            // The new state is found by inverting info.getState() rather than by reading
            // isChecked, so the item and the switch must start in step; the item comes from the
            // switch tag.
            if (info.getState()) {
                info.setState(false);
                LF_ReflectionUtils.setFloatEnabled(info.getPkgName(), false);
            } else {
                info.setState(true);
                LF_ReflectionUtils.setFloatEnabled(info.getPkgName(), true);
            }
            LF_ReflectionUtils.killAPP(info.getPkgName(), mContext);
        };
    }
}
