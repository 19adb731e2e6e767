package com.obtezo.security.lite.activity;

import android.view.View;

import com.ddu.security.R;
import com.tallalix.sc.clean.task.utils.CT_Utils;
import com.obtezo.security.lite.bean.FileTypeBean;

/** The select-all circle of the file screen: ticks every file of both groups, or clears every tick. */
public final class FileSelectAllListener implements View.OnClickListener {
    public final ShowFileActivity activity;

    public FileSelectAllListener(ShowFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ShowFileActivity a = activity;
        boolean select = !a.allSelected;
        a.allSelected = select;
        for (int i = 0; i < a.fileTypeList.size(); i++) {
            FileTypeBean group = a.fileTypeList.get(i);
            for (FileTypeBean.FileEntry entry : group.getList()) {
                entry.selected = select;
            }
            group.setSingleTotalFlag(select);
            group.setSelect(select ? group.getList().size() : 0);
            // Row 0 feeds firstGroupSize and the other row secondGroupSize, as in FileItemClickListener.
            long size = select ? group.getSize() : 0L;
            if (i == 0) {
                a.firstGroupSize = size;
            } else {
                a.secondGroupSize = size;
            }
        }
        long chosen = a.firstGroupSize + a.secondGroupSize;
        a.totalCircleImage.setImageResource(select ? R.drawable.sc_select_bt : R.drawable.sc_unselect_bt);
        a.deleteView.setTextColor(a.getColor(chosen == 0 ? R.color.sc_bt_unselect_text_color : R.color.sc_bt_select_text_color));
        a.deleteView.setText(String.format(a.getString(R.string.sc_tms_bt_clear_file_desc), CT_Utils.transformShortType(chosen, true)));
        a.fileAdapter.notifyDataSetChanged();
    }
}
