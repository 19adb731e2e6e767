/*
 * Toggles a whole file-type group when its group checkbox is clicked, then updates
 * ShowFileActivity the same way FileItemClickListener does. It recomputes the select-all image and
 * flag from groups 0 and 1, the byte total of the clicked group, and the delete button's colour
 * and label. The group's singleTotalFlag decides the direction. Every entry's selected flag and
 * the group's select count are set to match before the inner list is redrawn.
 */
package com.obtezo.security.lite.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ddu.security.R;
import com.tallalix.sc.clean.task.utils.CT_Utils;
import com.obtezo.security.lite.activity.ShowFileActivity;
import com.obtezo.security.lite.bean.FileTypeBean;

public final class SelectAllClickListener implements View.OnClickListener {
    public final FileTypeAdapter owner;
    public final FileTypeBean bean;
    public final ImageView checkIcon;
    public final FileTypeItemAdapter adapter;
    public final BaseViewHolder holder;

    public SelectAllClickListener(FileTypeAdapter fileTypeAdapter, FileTypeBean fileTypeBean, ImageView imageView, FileTypeItemAdapter fileTypeItemAdapter, BaseViewHolder baseViewHolder) {
        owner = fileTypeAdapter;
        bean = fileTypeBean;
        checkIcon = imageView;
        adapter = fileTypeItemAdapter;
        holder = baseViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // A full group is cleared, and a partial or empty group becomes full; for example, 2 of 5
        // selected becomes 5 of 5.
        if (bean.singleTotalFlag) {
            for (int i = 0; i < bean.getList().size(); i++) {
                bean.getList().get(i).selected = false;
            }
            checkIcon.setImageResource(R.drawable.sc_unselect_bt);
            bean.setSingleTotalFlag(false);
            bean.setSelect(0);
        } else {
            for (int i2 = 0; i2 < bean.getList().size(); i2++) {
                bean.getList().get(i2).selected = true;
            }
            checkIcon.setImageResource(R.drawable.sc_select_bt);
            bean.setSingleTotalFlag(true);
            FileTypeBean fileTypeBean = bean;
            // The count is set to the list size so later single taps in FileItemClickListener
            // compare against the right number.
            fileTypeBean.setSelect(fileTypeBean.getList().size());
        }
        // One full refresh redraws every row's check image.
        adapter.notifyDataSetChanged();
        FileTypeAdapter.FileTypeAdapterListener host = owner.listener;
        int adapterPosition = holder.getAdapterPosition();
        boolean isSingleTotalFlag = bean.singleTotalFlag;
        ShowFileActivity showFileInstance = (ShowFileActivity) host;
        if (showFileInstance.fileTypeList.get(0).singleTotalFlag && showFileInstance.fileTypeList.get(1).singleTotalFlag) {
            showFileInstance.totalCircleImage.setImageResource(R.drawable.sc_select_bt);
            showFileInstance.allSelected = true;
            showFileInstance.fileAdapter.notifyDataSetChanged();
        } else {
            showFileInstance.totalCircleImage.setImageResource(R.drawable.sc_unselect_bt);
            showFileInstance.allSelected = false;
            showFileInstance.fileAdapter.notifyDataSetChanged();
        }
        // A full group takes its getSize(), and a cleared group drops to 0 bytes, so the total no
        // longer depends on earlier taps. For example, clearing the first group while the second
        // holds 400 leaves 400 and keeps the selected colour.
        if (isSingleTotalFlag) {
            if (adapterPosition == 0) {
                showFileInstance.firstGroupSize = showFileInstance.fileTypeList.get(adapterPosition).getSize();
            } else {
                showFileInstance.secondGroupSize = showFileInstance.fileTypeList.get(adapterPosition).getSize();
            }
        } else if (adapterPosition == 0) {
            showFileInstance.firstGroupSize = 0L;
        } else {
            showFileInstance.secondGroupSize = 0L;
        }
        if (showFileInstance.firstGroupSize + showFileInstance.secondGroupSize == 0) {
            showFileInstance.deleteView.setTextColor(showFileInstance.getColor(R.color.sc_bt_unselect_text_color));
        } else {
            showFileInstance.deleteView.setTextColor(showFileInstance.getColor(R.color.sc_bt_select_text_color));
        }
        showFileInstance.deleteView.setText(String.format(showFileInstance.getString(R.string.sc_tms_bt_clear_file_desc), CT_Utils.transformShortType(showFileInstance.firstGroupSize + showFileInstance.secondGroupSize, true)));
    }
}
