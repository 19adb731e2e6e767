/*
 * Handles a tap on one file row inside a file-type group and keeps three levels of selection in
 * step: the row's selected flag, then the group's select count and singleTotalFlag with its check
 * icon, then ShowFileActivity's select-all image and allSelected flag, its two group byte totals
 * and its delete button. The click flips the row and updates the group first, then reads the
 * group's new state back to recompute the activity totals. The host listener from FileTypeAdapter
 * is cast to ShowFileActivity. The code reads fileTypeList entries 0 and 1 and treats every group
 * position other than 0 as the second group.
 */
package com.obtezo.security.lite.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ddu.security.R;
import com.tallalix.sc.clean.task.utils.CT_Utils;
import com.obtezo.security.lite.activity.ShowFileActivity;
import com.obtezo.security.lite.bean.FileTypeBean;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public final class FileItemClickListener implements OnItemClickListener {

    /**
     * owner supplies the host listener, adapter is the group's inner file list, and holder is the
     * group's row in owner.
     */
    public final FileTypeAdapter owner;
    public final FileTypeBean bean;
    public final ImageView checkIcon;
    public final FileTypeItemAdapter adapter;
    public final BaseViewHolder holder;

    public FileItemClickListener(FileTypeAdapter fileTypeAdapter, FileTypeBean fileTypeBean, ImageView imageView, FileTypeItemAdapter fileTypeItemAdapter, BaseViewHolder baseViewHolder) {
        owner = fileTypeAdapter;
        bean = fileTypeBean;
        checkIcon = imageView;
        adapter = fileTypeItemAdapter;
        holder = baseViewHolder;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        FileTypeAdapter fileTypeAdapter = owner;
        FileTypeBean fileTypeBean = bean;
        ImageView imageView = checkIcon;
        RecyclerView.Adapter adapter = this.adapter;
        RecyclerView.ViewHolder recyclerViewHolder = holder;
        // Deselecting any file clears the group's full-selection flag at once.
        if (fileTypeBean.getList().get(i).selected) {
            fileTypeBean.getList().get(i).selected = false;
            fileTypeBean.setSingleTotalFlag(false);
            imageView.setImageResource(R.drawable.sc_unselect_bt);
            fileTypeBean.setSelect(fileTypeBean.getSelect() - 1);
            adapter.notifyItemChanged(i);
        } else {
            // The group is marked full only when the running count reaches the list size. For
            // example, with 3 files and 2 already chosen, this tap raises select to 3 and sets
            // singleTotalFlag.
            fileTypeBean.getList().get(i).selected = true;
            fileTypeBean.setSelect(fileTypeBean.getSelect() + 1);
            adapter.notifyItemChanged(i);
            if (fileTypeBean.getSelect() == fileTypeBean.getList().size()) {
                imageView.setImageResource(R.drawable.sc_select_bt);
                fileTypeBean.setSingleTotalFlag(true);
                // The outer group row is refreshed only when the group has just become full.
                fileTypeAdapter.notifyItemChanged(recyclerViewHolder.getAdapterPosition());
            }
        }
        FileTypeAdapter.FileTypeAdapterListener host = owner.listener;
        int adapterPosition = holder.getAdapterPosition();
        boolean isSingleTotalFlag = bean.singleTotalFlag;
        boolean isBoolean = bean.getList().get(i).selected;
        // The cast throws if the listener is not a ShowFileActivity.
        ShowFileActivity showFileInstance = (ShowFileActivity) host;
        // Select-all turns on only when both groups are fully selected.
        if (showFileInstance.fileTypeList.get(0).singleTotalFlag && showFileInstance.fileTypeList.get(1).singleTotalFlag) {
            showFileInstance.totalCircleImage.setImageResource(R.drawable.sc_select_bt);
            showFileInstance.allSelected = true;
            showFileInstance.fileAdapter.notifyDataSetChanged();
        } else {
            showFileInstance.totalCircleImage.setImageResource(R.drawable.sc_unselect_bt);
            showFileInstance.allSelected = false;
            showFileInstance.fileAdapter.notifyDataSetChanged();
        }
        // A full group sets its total to the group's getSize() instead of adding the tapped file,
        // which replaces any running sum.
        if (isSingleTotalFlag) {
            if (adapterPosition == 0) {
                showFileInstance.firstGroupSize = showFileInstance.fileTypeList.get(adapterPosition).getSize();
            } else {
                showFileInstance.secondGroupSize = showFileInstance.fileTypeList.get(adapterPosition).getSize();
            }
        } else if (adapterPosition == 0) {
            if (isBoolean) {
                showFileInstance.firstGroupSize = showFileInstance.fileTypeList.get(adapterPosition).getList().get(i).size + showFileInstance.firstGroupSize;
            } else {
                showFileInstance.firstGroupSize = showFileInstance.firstGroupSize - showFileInstance.fileTypeList.get(adapterPosition).getList().get(i).size;
            }
        } else if (isBoolean) {
            showFileInstance.secondGroupSize = showFileInstance.fileTypeList.get(adapterPosition).getList().get(i).size + showFileInstance.secondGroupSize;
        } else {
            showFileInstance.secondGroupSize = showFileInstance.secondGroupSize - showFileInstance.fileTypeList.get(adapterPosition).getList().get(i).size;
        }
        // With zero bytes selected the delete text turns grey, but it still shows the formatted
        // size.
        if (showFileInstance.firstGroupSize + showFileInstance.secondGroupSize == 0) {
            showFileInstance.deleteView.setTextColor(showFileInstance.getColor(R.color.sc_bt_unselect_text_color));
        } else {
            showFileInstance.deleteView.setTextColor(showFileInstance.getColor(R.color.sc_bt_select_text_color));
        }
        showFileInstance.deleteView.setText(String.format(showFileInstance.getString(R.string.sc_tms_bt_clear_file_desc), CT_Utils.transformShortType(showFileInstance.firstGroupSize + showFileInstance.secondGroupSize, true)));
    }
}
