/*
 * Adapts three listener interfaces to one held object. Each callback casts target to a different
 * activity type, so an instance must be given only to the listener slot that matches its target.
 * Otherwise the callback throws ClassCastException. Item clicks open a viewer by matching the item
 * title against label strings. Switch pre-change calls go to GuardActivity, and the text-row click
 * starts a manual update check.
 */
package com.android.ui.home.guard;

import android.content.Intent;
import android.view.View;

import com.android.ui.view.CustomSwitch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ddu.security.R;
import com.obtezo.security.lite.activity.ClearFinishActivity;
import com.obtezo.security.lite.activity.ShowFileActivity;
import com.obtezo.security.lite.activity.ShowPictureActivity;
import com.obtezo.security.lite.activity.ShowVideoActivity;
import com.obtezo.security.lite.activity.ShowVoiceActivity;

import bean.RubbishTypeItem;
import com.tallalix.sc.common.view.SuperTextView;
import com.tallalix.updateself.update.UpdateMonitor;
import com.obtezo.security.lite.agreement.AboutMeActivity;

/**
 * Forwards several callback interfaces to the wrapped target object.
 */
public final class CallbackDelegate implements CustomSwitch.CallBack, OnItemClickListener,
        SuperTextView.OnSuperTextViewClickListener {
    /**
     * Stored untyped. Each callback casts it when it fires, not at construction.
     */
    public final Object target;

    public CallbackDelegate(Object obj) {
        this.target = obj;
    }

    @Override // OnItemClickListener
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        ClearFinishActivity clearFinishActivity = (ClearFinishActivity) this.target;
        // Titles are compared with the label on the left, so a null title matches nothing. A title
        // that matches no label opens nothing.
        RubbishTypeItem rubbishTypeItem = (RubbishTypeItem) baseQuickAdapter.getItem(position);
        if (clearFinishActivity.getString(R.string.sc_picture_label).equals(rubbishTypeItem.title)) {
            // All four viewer launches use the same request code, 1.
            clearFinishActivity.startActivityForResult(new Intent(clearFinishActivity.mContext, ShowPictureActivity.class), 1);
        } else if (clearFinishActivity.getString(R.string.sc_video_label).equals(rubbishTypeItem.title)) {
            clearFinishActivity.startActivityForResult(new Intent(clearFinishActivity.mContext, ShowVideoActivity.class), 1);
        } else if (clearFinishActivity.getString(R.string.sc_file_label).equals(rubbishTypeItem.title)) {
            clearFinishActivity.startActivityForResult(new Intent(clearFinishActivity.mContext, ShowFileActivity.class), 1);
        } else if (clearFinishActivity.getString(R.string.sc_voice_label).equals(rubbishTypeItem.title)) {
            clearFinishActivity.startActivityForResult(new Intent(clearFinishActivity.mContext, ShowVoiceActivity.class), 1);
        }
    }

    @Override // com.android.ui.view.CustomSwitch.CallBack
    public final boolean beforChange() {
        // Returns true when the guard switch was on and the confirmation dialog is shown, and
        // false when it was off.
        return GuardActivity.onChargeGuardToggle((GuardActivity) this.target);
    }

    @Override // com.tallalix.sc.common.view.SuperTextView.OnSuperTextViewClickListener
    public final void onClickListener(SuperTextView superTextView) {
        AboutMeActivity aboutMeActivity = (AboutMeActivity) this.target;
        // The About screen's "check update" row.
        UpdateMonitor.doManualUpdate(aboutMeActivity);
    }
}
