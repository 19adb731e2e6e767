/*
 * Binds one row per Wi-Fi check with its name, a status icon and an optional description, styled
 * by the item's status. Status 1 shows a success icon with grey text, status 0 a spinning scanning
 * icon, and status 2 hides the icon and colours the description red.
 */
package com.obtezo.security.lite.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ddu.security.R;
import g7.WifiScanItem;

import java.util.List;

public final class WifiScannerAdapter extends BaseQuickAdapter<WifiScanItem, BaseViewHolder> {
  public WifiScannerAdapter(@Nullable List<WifiScanItem> data) {
    super(R.layout.sc_wifi_scanner_item, data);
  }

  @Override
  public final void convert(BaseViewHolder holder, WifiScanItem item) {
    ImageView statusIcon = holder.getView(R.id.status_icon);
    holder.setText(R.id.name, item.name);
    // Any old spin is stopped first because a recycled holder may carry it from a scanning row
    // into a finished one.
    statusIcon.clearAnimation();

    // A status other than 0, 1 or 2 leaves the icon and the colours as the recycled view last had
    // them.
    switch (item.status) {
      case 1:
        holder.setImageResource(R.id.status_icon, R.drawable.sc_wifi_scanner_success_icon);
        holder.setVisible(R.id.status_icon, true);
        holder.setTextColor(R.id.des, Color.parseColor("#8C96A8"));
        break;
      case 0:
        Animation mAnimation =
            AnimationUtils.loadAnimation(getContext(), R.anim.onestep_clear_circle_animation360);
        mAnimation.setInterpolator(new LinearInterpolator());
        holder.setImageResource(R.id.status_icon, R.drawable.sc_wifi_scanning);
        holder.setVisible(R.id.status_icon, true);
        statusIcon.startAnimation(mAnimation);
        break;

      case 2:
        holder.setVisible(R.id.status_icon, false);
        holder.setTextColor(R.id.des, Color.parseColor("#FE553D"));
        break;
    }

    // An empty or null description removes the view from the layout rather than only hiding it.
    if (!TextUtils.isEmpty(item.description)) {
      holder.setText(R.id.des, item.description);
      holder.setVisible(R.id.des, true);
    } else {
      holder.setGone(R.id.des, true);
    }
  }
}
