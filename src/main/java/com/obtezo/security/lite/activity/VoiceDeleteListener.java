package com.obtezo.security.lite.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.android.common.dialog.CommonDialog;
import com.android.ui.dialog.TextDlg;
import com.ddu.security.R;
import com.tallalix.sc.clean.task.utils.CT_Utils;
import com.obtezo.security.lite.bean.PictureBean;

/** The voice screen's delete button and its confirmation: deletes the ticked voice messages and reports the freed size. */
public final class VoiceDeleteListener implements View.OnClickListener, CommonDialog.Callback {
    public final ShowVoiceActivity activity;

    public VoiceDeleteListener(ShowVoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ShowVoiceActivity showVoiceActivity = activity;
        // The delete confirmation appears only when spareSize is non-zero, and a zero size
        // ignores the click.
        if (showVoiceActivity.spareSize != 0) {
            new TextDlg(showVoiceActivity.mContext, showVoiceActivity.mContext.getString(R.string.sc_delete_title), showVoiceActivity.mContext.getString(R.string.sc_delete_file_desc), showVoiceActivity.mContext.getString(R.string.sc_bt_delete), showVoiceActivity.mContext.getString(R.string.sc_bt_cancle), this).show();
        }
    }

    @Override
    public void onOk() {
        ShowVoiceActivity a = activity;
        long freed = PictureBean.deleteSelected(a.voiceItems);
        a.totalSize -= freed;
        a.deletedSize += freed;
        a.setResult(Activity.RESULT_OK, new Intent().putExtra("hasDelete", true).putExtra("deleteVoiceSize", a.deletedSize));
        a.spareSize = 0;
        a.spareCount = 0;
        a.isFirstLoad = true;
        a.voiceAdapter.selectMode = "";
        a.totalSizeView.setText(CT_Utils.transformShortType(a.totalSize, true));
        a.totalCircleImage.setImageResource(R.drawable.sc_unselect_bt);
        a.deleteView.setTextColor(a.getColor(R.color.sc_bt_unselect_text_color));
        a.deleteView.setText(String.format(a.getString(R.string.sc_tms_bt_clear_voice_desc), CT_Utils.transformShortType(0, true)));
        a.updateEmptyState();
        a.voiceAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCancle() {
    }
}
