package handlers;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.android.common.dialog.CommonDialog;
import com.android.ui.dialog.TextDlg;
import com.ddu.security.R;
import com.tallalix.sc.clean.task.utils.CT_Utils;
import com.obtezo.security.lite.activity.ShowFileActivity;
import com.obtezo.security.lite.bean.FileTypeBean;

import java.io.File;
import java.util.Iterator;

/** The file screen's delete button and its confirmation: deletes the ticked files of both groups and reports the freed size. */
public final class ClickHandler implements View.OnClickListener, CommonDialog.Callback {
    public final ShowFileActivity activity;

    public ClickHandler(ShowFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ShowFileActivity a = activity;
        // Nothing ticked: the click is ignored.
        if (a.firstGroupSize + a.secondGroupSize != 0) {
            new TextDlg(a.mContext, a.getString(R.string.sc_delete_title), a.getString(R.string.sc_delete_file_desc), a.getString(R.string.sc_bt_delete), a.getString(R.string.sc_bt_cancle), this).show();
        }
    }

    @Override
    public void onOk() {
        ShowFileActivity a = activity;
        long freed = 0;
        for (FileTypeBean group : a.fileTypeList) {
            for (Iterator<FileTypeBean.FileEntry> it = group.getList().iterator(); it.hasNext(); ) {
                FileTypeBean.FileEntry entry = it.next();
                if (entry.selected) {
                    File file = new File(entry.path);
                    long size = file.length();
                    // A file that can't be deleted stays listed, unticked.
                    if (file.delete()) {
                        freed += size;
                        group.size -= size;
                        it.remove();
                    } else {
                        entry.selected = false;
                    }
                }
            }
            group.setSelect(0);
            group.setSingleTotalFlag(false);
        }
        a.totalSize -= freed;
        a.deletedSize += freed;
        a.setResult(Activity.RESULT_OK, new Intent().putExtra("hasDelete", true).putExtra("deleteFileSize", a.deletedSize));
        a.firstGroupSize = 0;
        a.secondGroupSize = 0;
        a.allSelected = false;
        a.totalSizeView.setText(CT_Utils.transformShortType(a.totalSize, true));
        a.totalCircleImage.setImageResource(R.drawable.sc_unselect_bt);
        a.deleteView.setTextColor(a.getColor(R.color.sc_bt_unselect_text_color));
        a.deleteView.setText(String.format(a.getString(R.string.sc_tms_bt_clear_file_desc), CT_Utils.transformShortType(0, true)));
        a.fileAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCancle() {
    }
}
