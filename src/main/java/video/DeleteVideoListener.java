package video;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.android.common.dialog.CommonDialog;
import com.android.ui.dialog.TextDlg;
import com.ddu.security.R;
import com.tallalix.sc.clean.task.utils.CT_Utils;
import com.obtezo.security.lite.activity.ShowVideoActivity;
import com.obtezo.security.lite.bean.PictureBean;

/** The video screen's delete button and its confirmation: deletes the ticked videos and reports the freed size. */
public final class DeleteVideoListener implements View.OnClickListener, CommonDialog.Callback {
    public final ShowVideoActivity activity;

    public DeleteVideoListener(ShowVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ShowVideoActivity showVideoActivity = activity;
        // The delete confirmation appears only when spareSize is non-zero, and a zero size
        // ignores the click.
        if (showVideoActivity.spareSize != 0) {
            new TextDlg(showVideoActivity.mContext, showVideoActivity.mContext.getString(R.string.sc_delete_title), showVideoActivity.mContext.getString(R.string.sc_delete_file_desc), showVideoActivity.mContext.getString(R.string.sc_bt_delete), showVideoActivity.mContext.getString(R.string.sc_bt_cancle), this).show();
        }
    }

    @Override
    public void onOk() {
        ShowVideoActivity a = activity;
        long freed = PictureBean.deleteSelected(a.videoItems);
        a.totalSize -= freed;
        a.deletedSize += freed;
        a.setResult(Activity.RESULT_OK, new Intent().putExtra("hasDelete", true).putExtra("deleteVideoSize", a.deletedSize));
        a.spareSize = 0;
        a.spareCount = 0;
        a.isFirstLoad = true;
        a.videoAdapter.selectMode = "";
        a.totalSizeView.setText(CT_Utils.transformShortType(a.totalSize, true));
        a.totalCircleImage.setImageResource(R.drawable.sc_unselect_bt);
        a.deleteView.setTextColor(a.getColor(R.color.sc_bt_unselect_text_color));
        a.deleteView.setText(String.format(a.getString(R.string.sc_tms_bt_clear_video_desc), CT_Utils.transformShortType(0, true)));
        a.updateEmptyState();
        a.videoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCancle() {
    }
}
