/*
 * Binds ImageBean items to cells that show a Glide thumbnail, a size label and a selection icon,
 * and registers the image and checkbox for child clicks. The isAllCheck flag set through
 * setSelection overrides each item's own state: "all" shows every row checked, "cancle" shows
 * every row unchecked, and any other value uses item.isSelect().
 */
package com.tallalix.sc.clean.task.deepclean.imageclean;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tallalix.sc.clean.task.R;

import java.util.List;

public class MediaRecyclerviewAdapter extends BaseQuickAdapter<ImageBean, BaseViewHolder> {

    /**
     * The empty default means each row shows its own selection state.
     */
    private String isAllCheck = "";

    public MediaRecyclerviewAdapter(@Nullable List<ImageBean> data) {
        super(R.layout.ct_media_image_item, data);
        addChildClickViewIds(R.id.im_image);
        addChildClickViewIds(R.id.checkbox_select);
    }

    /**
     * Only stores the flag. Rows that are already bound keep their icon until they are bound
     * again.
     */
    public void setSelection(String Flag) {
        this.isAllCheck = Flag;
    }

    @Override
    public void convert(BaseViewHolder holder, ImageBean item) {
        ImageView mImageView = (ImageView) holder.getView(R.id.im_image);
        mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        mImageView.setAdjustViewBounds(true);
        ImageView mCheckBox = (ImageView) holder.getView(R.id.checkbox_select);

        // Sets the per-item icon first, so the flag check below can replace it.
        mCheckBox.setImageResource(item.isSelect() ? R.drawable.ct_select_icon : R.drawable.ct_unselect_icon);

        if (isAllCheck.equals("all")) {
            mCheckBox.setImageResource(R.drawable.ct_select_icon);
        } else if (isAllCheck.equals("cancle")) {
            mCheckBox.setImageResource(R.drawable.ct_unselect_icon);
        }
        // The placeholder is shown while the image loads and also if loading fails.
        Glide.with(getContext()).
                load(item.getSrcPath()).
                placeholder(R.drawable.sc_picture_placeholder).
                error(R.drawable.sc_picture_placeholder).into(mImageView);

        holder.setText(R.id.tv_size, item.getStrSize());
    }

}
