/*
 * Fills each menu row with its icon, its title resource and a count placed into a localized format
 * string. The context kept from the constructor supplies that string.
 */
package com.tallalix.sc.flare.adapt;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tallalix.sc.flare.R;
import com.tallalix.sc.flare.bean.BlankPassMenuBean;

import java.util.List;

public class BlankPassMenuAdapt extends BaseQuickAdapter<BlankPassMenuBean, BaseViewHolder> {

    private Context context;
    public BlankPassMenuAdapt(Context context,@Nullable List<BlankPassMenuBean> data) {
        super(R.layout.lf_blank_pass_menu_item, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, BlankPassMenuBean blankPassMenuBean) {
        helper.setImageResource(R.id.icon,blankPassMenuBean.iconId);
        helper.setText(R.id.title,blankPassMenuBean.titleId);
        // The resource's placeholder receives the bean's count. For example, a count of 3 shows
        // the resource text with 3 in place of the placeholder.
        helper.setText(R.id.count,String.format(context.getString(R.string.lf_blank_pass_count),blankPassMenuBean.count));
    }
}
