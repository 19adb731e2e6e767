/*
 * Binds rubbish rows from a wrapped RubbishEntity. The icon and text depend on the entity's
 * rubbish type, and then every row gets a selection mark, a formatted size and a hint picked by
 * whether cleaning is suggested. For app-related types, the icon comes from the item bean, not
 * from the entity.
 */
package com.tallalix.sc.clean.task.clean.scanner;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tallalix.sc.clean.task.R;
import com.tallalix.sc.clean.task.clean.scanner.mode.CT_ScannerRubbishItemBean;
import com.tallalix.sc.clean.task.utils.CT_Utils;

import java.util.List;

import pelmelix.fg.module.cleanV2.RubbishEntity;

public class CT_ScannerRubbishItemAdapter extends BaseQuickAdapter<CT_ScannerRubbishItemBean, BaseViewHolder> {
    public CT_ScannerRubbishItemAdapter(@Nullable List<CT_ScannerRubbishItemBean> data) {
        super(R.layout.ct_cleantask_list_item, data);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, CT_ScannerRubbishItemBean mCT_Item) {
        RubbishEntity rubbishEntity = mCT_Item.getRubbishEntity();
        int rubbishType = rubbishEntity.getRubbishType();
        // Types 0 and 2 fill the icon, name and description in the same way. Type 1 uses a fixed
        // file icon with the description as its title. Type 4 fills only the icon and name. Type 3
        // and any other value set none of these, so those views keep what the reused holder last
        // showed.
        if (rubbishType == 0) {
            baseViewHolder.setImageDrawable(R.id.ct_icon, mCT_Item.getAppIcon());
            baseViewHolder.setText(R.id.ct_app_name, rubbishEntity.getAppName());
            baseViewHolder.setText(R.id.ct_tv_install, rubbishEntity.getDescription());
        } else if (rubbishType == 1) {
            baseViewHolder.setImageResource(R.id.ct_icon, R.drawable.ct_rubbish_file_icon);
            baseViewHolder.setText(R.id.ct_app_name, rubbishEntity.getDescription());
        } else if (rubbishType == 2) {
            baseViewHolder.setImageDrawable(R.id.ct_icon, mCT_Item.getAppIcon());
            baseViewHolder.setText(R.id.ct_app_name, rubbishEntity.getAppName());
            baseViewHolder.setText(R.id.ct_tv_install, rubbishEntity.getDescription());
        } else if (rubbishType != 3 && rubbishType == 4) {
            baseViewHolder.setImageDrawable(R.id.ct_icon, mCT_Item.getAppIcon());
            baseViewHolder.setText(R.id.ct_app_name, rubbishEntity.getAppName());
        }

        // The selected mark reuses the scanner's success drawable.
        if (mCT_Item.isSelect()) {
            baseViewHolder.setImageResource(R.id.ct_select, R.drawable.ct_virus_scanner_success_status);
        } else {
            baseViewHolder.setImageResource(R.id.ct_select, R.drawable.ct_unselect_icon);
        }
        // The size text comes from CT_Utils.transformShortType with its flag set to true, and that
        // method decides the format.
        baseViewHolder.setText(R.id.ct_rubbish_size, CT_Utils.transformShortType(rubbishEntity.getSize(), true));
        // isSuggest picks which hint string resource is shown, and this runs for rows of every
        // type.
        baseViewHolder.setText(R.id.ct_app_hint, rubbishEntity.isSuggest() ? R.string.ct_recommend_clear : R.string.ct_carefully_clean);
    }
}
