/*
 * Binds top rows of the one-step-clear list by blanking every field, so no value from the item is
 * shown.
 */
package com.obtezo.security.lite.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ddu.security.R;
import g7.OneStepClearTopItem;

import java.util.ArrayList;

public final class OneStepClearTopAdapter extends BaseQuickAdapter<OneStepClearTopItem, BaseViewHolder> {
  public OneStepClearTopAdapter(ArrayList<OneStepClearTopItem> data) {
    super(R.layout.sc_onestep_clear_item_top_view, data);
  }

  @Override
  public final void convert(BaseViewHolder holder, OneStepClearTopItem item) {
    // Resource id 0 clears the image and null text empties each view, so a recycled holder keeps
    // nothing from earlier binds.
    holder.setImageResource(R.id.sc_onestep_system_icon, 0);
    holder.setText(R.id.sc_onestep_app_title, null);
    holder.setText(R.id.sc_onestep_app_title_hint, null);
    holder.setText(R.id.sc_travel_btn, null);
  }
}
