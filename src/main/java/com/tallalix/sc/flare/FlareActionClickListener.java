/*
 * Holds one click listener whose action code, fixed at construction, picks between two behaviours.
 * The untyped target is cast to the type that behaviour expects only when a click arrives.
 */
package com.tallalix.sc.flare;

import android.content.Intent;
import android.view.View;

import com.obtezo.security.lite.appmanager.AppManagerActivity;
import com.tallalix.sc.common.statistics.DataStatisticsManager;
import com.tallalix.sc.smart.permission.SmartPermission_MainActivity;

import com.tallalix.sc.flare.databinding.LfActivitySettingBinding;

public final class FlareActionClickListener implements View.OnClickListener {
    /**
     * Must match actionType: a binding for code 0, an AppManagerActivity otherwise. A mismatch
     * surfaces as a ClassCastException at click time, not at construction.
     */
    public final Object target;
    // 定义一个成员变量用来标识FlareActionClickListener类中onClick的方法体
    public final int actionType;

    public FlareActionClickListener(Object target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // Code 0 shows the remaining interval options on the settings binding, and any other
        // code opens the permission screen.
        switch (actionType) {
            case 0:
                SettingActivity.showMoreIntervals((LfActivitySettingBinding) target, v);
                break;
            default: {
                AppManagerActivity activity = (AppManagerActivity) target;
                // The statistics event is recorded first, with the activity as context, then the
                // permission screen is launched from the same activity.
                DataStatisticsManager.onEventObject(activity, "app_a_4_c");
                activity.startActivity(new Intent(activity, SmartPermission_MainActivity.class));
                break;
            }
        }
    }
}
