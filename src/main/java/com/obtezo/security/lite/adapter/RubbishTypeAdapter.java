/*
 * Multi-item adapter with a single registered view type, 0, whose rows show an icon, a title and a
 * size taken from a RubbishTypeItem.
 */
package com.obtezo.security.lite.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ddu.security.R;
import bean.RubbishTypeItem;

import java.util.ArrayList;

public final class RubbishTypeAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public RubbishTypeAdapter(ArrayList list) {
        super(list);
        // Only type 0 has a layout, so items must report type 0 to be displayed.
        addItemType(0, R.layout.sc_clear_rubbish_type_item);
    }

    public void convert(BaseViewHolder baseViewHolder, MultiItemEntity multiItem) {
        // Rows of any other type are left unbound; type 0 rows must be RubbishTypeItem or the cast
        // throws.
        if (baseViewHolder.getItemViewType() == 0) {
            RubbishTypeItem rubbishTypeItem = (RubbishTypeItem) multiItem;
            baseViewHolder.setImageResource(R.id.iv_item_img, rubbishTypeItem.icon);
            baseViewHolder.setText(R.id.tv_item_title, rubbishTypeItem.title);
            baseViewHolder.setText(R.id.tv_item_size, rubbishTypeItem.size);
        }
    }
}
