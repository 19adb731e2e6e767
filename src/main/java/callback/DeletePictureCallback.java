package callback;

import android.app.Activity;
import android.content.Intent;

import com.android.common.dialog.CommonDialog;
import com.ddu.security.R;
import com.tallalix.sc.clean.task.utils.CT_Utils;
import com.obtezo.security.lite.activity.ShowPictureActivity;
import com.obtezo.security.lite.bean.PictureBean;

/** The picture screen's delete confirmation: deletes the ticked pictures and reports the freed size to the result screen. */
public final class DeletePictureCallback implements CommonDialog.Callback {
    public final ShowPictureActivity activity;

    public DeletePictureCallback(ShowPictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOk() {
        ShowPictureActivity a = activity;
        long freed = PictureBean.deleteSelected(a.pictureItems);
        a.totalSize -= freed;
        a.deletedSize += freed;
        a.setResult(Activity.RESULT_OK, new Intent().putExtra("hasDelete", true).putExtra("deletePictureSize", a.deletedSize));
        a.spareSize = 0;
        a.spareCount = 0;
        a.isFirstLoad = true;
        a.pictureAdapter.selectMode = "";
        a.totalSizeView.setText(CT_Utils.transformShortType(a.totalSize, true));
        a.totalCircleImage.setImageResource(R.drawable.sc_unselect_bt);
        a.deleteView.setTextColor(a.getColor(R.color.sc_bt_unselect_text_color));
        a.deleteView.setText(String.format(a.getString(R.string.sc_tms_bt_clear_picture_desc), CT_Utils.transformShortType(0, true)));
        a.updateEmptyState();
        a.pictureAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCancle() {
    }
}
