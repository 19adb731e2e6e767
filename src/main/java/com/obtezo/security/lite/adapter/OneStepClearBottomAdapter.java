/*
 * Binds each app row in the bottom list of the one-step-clear screen with its icon and its title,
 * in a fixed colour and size. Taps on the whole row go to a ClickAction built with this adapter
 * and the item.
 */
package com.obtezo.security.lite.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ddu.security.R;
import g7.AppCleanItem;
import o3.ClickAction;

import java.util.ArrayList;

public final class OneStepClearBottomAdapter extends BaseQuickAdapter<AppCleanItem, BaseViewHolder> {
  public OneStepClearBottomListener listener;

  public OneStepClearBottomAdapter(ArrayList<AppCleanItem> data) {
    super(R.layout.sc_onestep_clear_item_bottom_view, data);
  }

  @Override
  public final void convert(BaseViewHolder holder, final AppCleanItem item) {
    holder.setImageDrawable(R.id.sc_onestep_system_icon, item.icon);
    TextView tv = (TextView) holder.getView(R.id.sc_onestep_app_title);
    Context context = getContext();
    Object lock = z.a_2.a;
    // resolves the color resource against the current context
    tv.setTextColor(z.a_2.d_2.a(context, R.color.c_normal_text));
    // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the title is 18sp and scales with the user's font
    // size setting.
    tv.setTextSize(2, 18.0f);
    tv.setText(item.title);
    holder.itemView.setOnClickListener(new ClickAction(2, this, item));
  }

  public static interface OneStepClearBottomListener {}
}
