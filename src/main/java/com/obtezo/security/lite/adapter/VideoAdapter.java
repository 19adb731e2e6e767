/*
 * Binds a grid of video thumbnails with size labels and selection circles, loaded through Glide
 * with a video placeholder. selectMode is set from outside and can force every circle on or off.
 */
package com.obtezo.security.lite.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ddu.security.R;
import com.obtezo.security.lite.bean.PictureBean;

import java.util.ArrayList;

public final class VideoAdapter extends BaseQuickAdapter<PictureBean, BaseViewHolder> {
  public String selectMode = "";

  @Override // com.chad.library.adapter.base.BaseQuickAdapter
  public final void convert(BaseViewHolder helper, PictureBean item) {
    ImageView imageView = (ImageView) helper.getView(R.id.im_image);
    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
    imageView.setAdjustViewBounds(true);
    ImageView imSelect = (ImageView) helper.getView(R.id.im_select);
    // When selectMode is empty, or holds any value but "all" and "cancle", the item's own isSelect
    // state stays shown.
    imSelect.setImageResource(item.isSelect() ? R.drawable.sc_select_bt : R.drawable.sc_unselect_bt);
    // "all" / "cancle" override the per-item selection state
    if (this.selectMode.equals("all")) {
      imSelect.setImageResource(R.drawable.sc_select_bt);
    } else if (this.selectMode.equals("cancle")) {
      imSelect.setImageResource(R.drawable.sc_unselect_bt);
    }
       Glide.with(getContext()).load(item.getSrcPath()).placeholder(R.drawable.sc_video_placeholder).error(R.drawable.sc_video_placeholder).into(imageView);
    helper.setText(R.id.tv_size, item.getStrSize());
  }

  public VideoAdapter(@Nullable ArrayList<PictureBean> data) {
    super(R.layout.item_recyclerview_video, data);
    addChildClickViewIds(R.id.im_image);
    // Taps on the thumbnail and on the play view reach the child-click listener, while the
    // selection circle is not registered here.
    addChildClickViewIds(R.id.im_play);
  }
}
