/*
 * Binds the installed-app rows to switches, and turns each switch change into a notification
 * permission change for that row's package.
 */
package com.tallalix.sc.light.push;

import android.app.NotificationManager;
import android.content.Context;
import android.widget.CompoundButton;

import com.tallalix.sc.common.view.SuperTextView;
import com.tallalix.sc.light.Light_Adapter;
import com.tallalix.sc.light.Light_AppInfo;

import java.util.List;

public class LN_PushAdapt extends Light_Adapter {

    public LN_PushAdapt(Context context, List appInfoList) {
        super(context, appInfoList);
    }

    @Override
    public SuperTextView.OnSwitchCheckedChangeListener setListener() {
        // Expects each switch's tag to hold its row's Light_AppInfo. The new value is the inverse
        // of that entry's stored state, not the checked flag b. It is stored on the entry before
        // it is written to the NotificationManager.
        return new SuperTextView.OnSwitchCheckedChangeListener() {
            // One reflection helper is shared by every row this listener serves.
            private LN_PushReflection mPr = new LN_PushReflection();

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                Light_AppInfo mAppInfo = (Light_AppInfo) compoundButton.getTag();
                if (mAppInfo.getState()) {
                    mAppInfo.setState(false);
                    mPr.setNotificationsEnabledForPackage((NotificationManager) (mContext.getSystemService(Context.NOTIFICATION_SERVICE)), mAppInfo.getPkgName(), false);
                } else {
                    mAppInfo.setState(true);
                    String pkgName = mAppInfo.getPkgName();
                    mPr.setNotificationsEnabledForPackage((NotificationManager) (mContext.getSystemService(Context.NOTIFICATION_SERVICE)), pkgName, true);
                }
            }
        };
    }
}
