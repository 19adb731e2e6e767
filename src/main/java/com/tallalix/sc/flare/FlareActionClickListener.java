package com.tallalix.sc.flare;

import android.content.Intent;
import android.view.View;

import com.tallalix.sc.clean.task.utils.CT_Utils;
import com.tallalix.sc.common.statistics.DataStatisticsManager;
import com.tallalix.sc.flare.databinding.LfActivitySettingBinding;
import com.tallalix.sc.smart.permission.SmartPermission_MainActivity;
import com.obtezo.security.lite.activity.DynamicislandNcActivity;
import com.obtezo.security.lite.activity.ShowVideoActivity;
import com.obtezo.security.lite.appmanager.AppManagerActivity;
import com.obtezo.security.lite.bean.PictureBean;

import java.io.File;

/**
 * Dispatches on actionType and casts target to the type that code expects. A target that does not
 * match its actionType throws ClassCastException on click, not at construction.
 */
public final class FlareActionClickListener implements View.OnClickListener {
    public final Object target;
    // 定义一个成员变量用来标识FlareActionClickListener类中onClick的方法体
    public final int actionType;

    public FlareActionClickListener(Object target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // Code 0 opens more time options on the settings binding, 1 closes the Dynamic Island
        // activity, 2 toggles select-all for videos, and any other code opens the permission
        // screen.
        switch (actionType) {
            case 0:
                SettingActivity.showMoreTimeOptions((LfActivitySettingBinding) target, v);
                break;
            case 1:
                ((DynamicislandNcActivity) target).finish();
                break;
            case 2: {
                // 切换全选状态，并刷新清理按钮的文字和颜色
                ShowVideoActivity activity = (ShowVideoActivity) target;
                // Reset before both branches so select-all recomputes the total from scratch and
                // cancel leaves it at 0.
                activity.selectedSize = 0L;
                if (activity.canSelectAll) {
                    activity.videoAdapter.selectMode = "all";
                    activity.canSelectAll = false;
                    for (int i = 0; i < activity.videoList.size(); i++) {
                        ((PictureBean) activity.videoList.get(i)).setSelect(true);
                        long size = activity.selectedSize;
                        // File.length() returns 0 for a missing file, so such a video is counted
                        // as selected but adds no size.
                        activity.selectedSize = new File(((PictureBean) activity.videoList.get(i)).getSrcPath()).length() + size;
                    }
                    activity.selectedCount = activity.videoList.size();
                    activity.selectAllIcon.setImageResource(com.ddu.security.R.drawable.sc_select_bt);
                    activity.clearButton.setTextColor(activity.getColor(com.ddu.security.R.color.sc_bt_select_text_color));
                } else {
                    activity.videoAdapter.selectMode = "cancle";
                    activity.canSelectAll = true;
                    for (int i = 0; i < activity.videoList.size(); i++) {
                        ((PictureBean) activity.videoList.get(i)).setSelect(false);
                    }
                    activity.selectedCount = 0;
                    activity.selectAllIcon.setImageResource(com.ddu.security.R.drawable.sc_unselect_bt);
                    activity.clearButton.setTextColor(activity.getColor(com.ddu.security.R.color.sc_bt_unselect_text_color));
                }
                // Runs after either branch, so after cancel the button shows the formatted size of
                // 0.
                activity.clearButton.setText(String.format(activity.getString(R.string.sc_tms_bt_clear_video_desc),
                        CT_Utils.transformShortType(activity.selectedSize, true)));
                activity.videoAdapter.notifyDataSetChanged();
                break;
            }
            default: {
                AppManagerActivity activity = (AppManagerActivity) target;
                DataStatisticsManager.onEventObject(activity, "app_a_4_c");
                activity.startActivity(new Intent(activity, SmartPermission_MainActivity.class));
                break;
            }
        }
    }
}
