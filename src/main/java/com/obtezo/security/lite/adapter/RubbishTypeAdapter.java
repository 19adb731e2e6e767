package com.obtezo.security.lite.adapter;

import android.util.SparseIntArray;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ddu.security.R;
import entity.MultiItem;
import model.RubbishTypeItem;

import java.util.ArrayList;

public final class RubbishTypeAdapter extends com.chad.library.adapter.base.a_2 {

    /**
     * Item type 0 maps to the rubbish type row layout. convert binds only type 0 rows.
     */
    public RubbishTypeAdapter(ArrayList list) {
        super(list);
        ((SparseIntArray) U.getValue()).put(0, R.layout.sc_clear_rubbish_type_item);
    }

    public void convert(BaseViewHolder baseViewHolder, Object item) {
        MultiItem multiItem = (MultiItem) item;
        if (baseViewHolder.getItemViewType() == 0) {
            // Every type 0 item must be a RubbishTypeItem, or this cast throws.
            RubbishTypeItem rubbishTypeItem = (RubbishTypeItem) multiItem;
            baseViewHolder.setImageResource(R.id.iv_item_img, rubbishTypeItem.icon);
            baseViewHolder.setText(R.id.tv_item_title, rubbishTypeItem.title);
            baseViewHolder.setText(R.id.tv_item_size, rubbishTypeItem.size);
        }
    }
}
