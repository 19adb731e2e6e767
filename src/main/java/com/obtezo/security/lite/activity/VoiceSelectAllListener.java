package com.obtezo.security.lite.activity;

import android.view.View;

import com.ddu.security.R;
import com.tallalix.sc.clean.task.utils.CT_Utils;
import com.obtezo.security.lite.bean.PictureBean;

import java.io.File;

/** The select-all circle of the voice screen: ticks every voice message, or clears every tick. */
public final class VoiceSelectAllListener implements View.OnClickListener {
    public final ShowVoiceActivity activity;

    public VoiceSelectAllListener(ShowVoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 切换全选状态，并刷新清理按钮的文字和颜色
        ShowVoiceActivity activity = this.activity;
        // Reset before both branches so select-all recomputes the total from scratch and cancel
        // leaves it at 0.
        activity.spareSize = 0L;
        if (activity.isFirstLoad) {
            activity.voiceAdapter.selectMode = "all";
            activity.isFirstLoad = false;
            for (int i = 0; i < activity.voiceItems.size(); i++) {
                ((PictureBean) activity.voiceItems.get(i)).setSelect(true);
                // File.length() returns 0 for a missing file, so such a message is counted as
                // selected but adds no size.
                activity.spareSize += new File(((PictureBean) activity.voiceItems.get(i)).getSrcPath()).length();
            }
            activity.spareCount = activity.voiceItems.size();
            activity.totalCircleImage.setImageResource(R.drawable.sc_select_bt);
            activity.deleteView.setTextColor(activity.getColor(R.color.sc_bt_select_text_color));
        } else {
            activity.voiceAdapter.selectMode = "cancle";
            activity.isFirstLoad = true;
            for (int i = 0; i < activity.voiceItems.size(); i++) {
                ((PictureBean) activity.voiceItems.get(i)).setSelect(false);
            }
            activity.spareCount = 0;
            activity.totalCircleImage.setImageResource(R.drawable.sc_unselect_bt);
            activity.deleteView.setTextColor(activity.getColor(R.color.sc_bt_unselect_text_color));
        }
        activity.deleteView.setText(String.format(activity.getString(R.string.sc_tms_bt_clear_voice_desc),
                CT_Utils.transformShortType(activity.spareSize, true)));
        activity.voiceAdapter.notifyDataSetChanged();
    }
}
