/*
 * Binds each one-step-clear task row with its icon, title and hint, and shows its progress from
 * the item's status. Any nonzero status shows the finished icon and a completion hint, while
 * status 0 keeps a spin running on the status icon.
 */
package com.obtezo.security.lite.adapter;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ddu.security.R;
import g7.OneStepClearItem;

import java.util.ArrayList;

public final class OneStepClearAdapter extends BaseQuickAdapter<OneStepClearItem, BaseViewHolder> {
  public OneStepClearAdapter(ArrayList<OneStepClearItem> data) {
    super(R.layout.sc_onestep_clear_item_view, data);
  }

  @Override
  public final void convert(BaseViewHolder holder, OneStepClearItem item) {
    holder.setImageResource(R.id.sc_onestep_system_icon, item.iconRes);
    // Shown only while the status is 0, because a nonzero status replaces this image below.
    holder.setImageResource(R.id.sc_onestep_clear_status, item.statusIconRes);
    holder.setText(R.id.sc_onestep_app_title, item.title);
    holder.setText(R.id.sc_onestep_app_title_hint, item.hint);
    ImageView ivCircle = (ImageView) holder.getView(R.id.sc_onestep_clear_status);
    if (item.status != 0) {
      ivCircle.setImageResource(R.drawable.sc_onestep_clear_status);
      // The spin must be cleared because a recycled holder may still carry it from a row that was
      // running.
      ivCircle.clearAnimation();
      holder.setText(
          R.id.sc_onestep_app_title_hint, getContext().getString(R.string.sc_test_complete));
      return;
    }
    // status 0: still running, spin the status icon
    Animation mAnimation =
        AnimationUtils.loadAnimation(getContext(), R.anim.onestep_clear_circle_animation360);
    // A linear interpolator turns the icon at a constant speed, with no easing at the start or
    // end.
    mAnimation.setInterpolator(new LinearInterpolator());
    ivCircle.startAnimation(mAnimation);
  }
}
