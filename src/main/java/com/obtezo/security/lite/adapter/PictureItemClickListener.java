package com.obtezo.security.lite.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.ddu.security.R;
import com.tallalix.sc.clean.task.utils.CT_Utils;
import com.obtezo.security.lite.activity.ShowPictureActivity;
import com.obtezo.security.lite.bean.PictureBean;

import java.io.File;

/** Ticks or unticks one picture, then updates the selected size, the select-all circle and the delete button. */
public final class PictureItemClickListener implements OnItemChildClickListener {
    public final ShowPictureActivity activity;

    public PictureItemClickListener(ShowPictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        ShowPictureActivity a = activity;
        PictureBean item = (PictureBean) a.pictureItems.get(position);
        item.setSelect(!item.isSelect());
        long size = new File(item.getSrcPath()).length();
        a.spareSize += item.isSelect() ? size : -size;
        a.spareCount += item.isSelect() ? 1 : -1;
        // Each item now carries its own tick, so the forced all/none mode is dropped.
        a.pictureAdapter.selectMode = "";
        a.isFirstLoad = a.spareCount != a.pictureItems.size();
        a.totalCircleImage.setImageResource(a.isFirstLoad ? R.drawable.sc_unselect_bt : R.drawable.sc_select_bt);
        a.deleteView.setTextColor(a.getColor(a.spareSize == 0 ? R.color.sc_bt_unselect_text_color : R.color.sc_bt_select_text_color));
        a.deleteView.setText(String.format(a.getString(R.string.sc_tms_bt_clear_picture_desc), CT_Utils.transformShortType(a.spareSize, true)));
        a.pictureAdapter.notifyItemChanged(position);
    }
}
