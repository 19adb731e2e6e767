/*
 * Binds each BigFile to a file_item_layout row, choosing the checkbox icon from the checked flag
 * and showing the file name, formatted size and absolute path.
 */
package com.tallalix.sc.clean.task.deepclean.bigfileclean;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tallalix.sc.clean.task.R;
import com.tallalix.sc.clean.task.model.BigFile;
import com.tallalix.sc.clean.task.utils.FileSizeUtil;

import java.util.List;

public class BigFileAdapter extends BaseQuickAdapter<BigFile, BaseViewHolder> {

    public BigFileAdapter(@Nullable List<BigFile> data) {
        super(R.layout.file_item_layout, data);
    }

    @Override
    public void convert(BaseViewHolder helper, BigFile item) {
        if (item.isChecked()) {
            helper.setImageResource(R.id.im_checkbox, R.drawable.ct_virus_scanner_success_status);
        } else {
            helper.setImageResource(R.id.im_checkbox, R.drawable.ct_unselect_icon);
        }

        helper.setText(R.id.tv_title, item.getFile().getName());
        // Size is read again from the file here rather than taken from the value stored at load
        // time.
        helper.setText(R.id.tv_details_size, FileSizeUtil.FormetFileSize(item.getFile().length()));
        helper.setText(R.id.tv_details, getContext().getString(R.string.file_path) + item.getFile().getAbsolutePath());
    }
}
