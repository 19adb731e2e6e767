package com.tallalix.sc.flare;

import android.view.View;

import com.android.ui.dialog.TextDlg;
import com.tallalix.sc.flare.fragments.FlareManagerFragment;
import com.obtezo.security.lite.activity.ShowVideoActivity;

import video.DeleteVideoListener;

/**
 * The class of target depends on type. Type 0 needs an AppRecordActivity, 1 a
 * FlareManagerFragment, and anything else a ShowVideoActivity.
 */
public final class MiscActionClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public MiscActionClickListener(Object target, int i) {
        this.type = i;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                AppRecordActivity.onActionClick((AppRecordActivity) this.target, view);
                return;
            case 1:
                FlareManagerFragment.onActionClick((FlareManagerFragment) this.target, view);
                return;
            default:
                ShowVideoActivity showVideoActivity = (ShowVideoActivity) this.target;
                // The delete confirmation appears only when spareSize is non-zero, and a zero size
                // ignores the click. Confirming is handled by DeleteVideoListener.
                if (showVideoActivity.spareSize != 0) {
                    new TextDlg(showVideoActivity.mContext, showVideoActivity.mContext.getString(R.string.sc_delete_title), showVideoActivity.mContext.getString(R.string.sc_delete_file_desc), showVideoActivity.mContext.getString(R.string.sc_bt_delete), showVideoActivity.mContext.getString(R.string.sc_bt_cancle), new DeleteVideoListener(showVideoActivity)).show();
                    return;
                }
                return;
        }
    }
}
