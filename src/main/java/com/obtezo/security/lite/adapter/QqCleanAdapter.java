/*
 * Binds scan progress rows that show a title and either a spinning scanning icon (state 0) or a
 * result size (state 1). State 1 stops the spin, hides the icon, shows the cache size, greys the
 * text when dimmed, and may show a hint. State 0 starts a 360-degree rotation, shows the icon and
 * hides the size and the hint. Any other state sets only the title and leaves the rest of a
 * recycled view as it was last bound.
 */
package com.obtezo.security.lite.adapter;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ddu.security.R;
import model.QqCleanItem;

import java.util.ArrayList;

public final class QqCleanAdapter extends BaseQuickAdapter<QqCleanItem, BaseViewHolder> {

    public QqCleanAdapter(@Nullable ArrayList data) {
        super(R.layout.sc_qq_clear_item, data);
    }

    @Override
    public final void convert(BaseViewHolder helper, QqCleanItem item) {
        helper.setText(R.id.sc_qq_clear_title, item.title);
        int state = item.state;
        if (state == 1) {
            // The success image is set and the icon is then hidden, so it is not seen in this
            // state.
            helper.setImageResource(R.id.sc_qq_clear_icon, R.drawable.sc_wifi_scanner_success_icon);
            helper.getView(R.id.sc_qq_clear_icon).clearAnimation();
            helper.setVisible(R.id.sc_qq_clear_icon, false);
            helper.setVisible(R.id.sc_qq_cache_size, true);
            // Dimmed rows draw both the title and the size in the hint colour.
            if (item.dimmed) {
                helper.setTextColor(R.id.sc_qq_clear_title, getContext().getColor(R.color.c_hint_text));
                helper.setTextColor(R.id.sc_qq_cache_size, getContext().getColor(R.color.c_hint_text));
            }
            // Only the exact string "0" gets sizeUnit appended, so "0" with unit "B" shows "0B";
            // any other value is shown as given.
            if ("0".equals(item.cacheSize)) {
                helper.setText(R.id.sc_qq_cache_size, item.cacheSize + item.sizeUnit);
            } else {
                helper.setText(R.id.sc_qq_cache_size, item.cacheSize);
            }
            // The hint appears only when showHint is set and the size is not "0B". It is hidden
            // first so recycled views do not keep it.
            helper.setVisible(R.id.sc_qq_clear_title_hint, false);
            if (item.showHint) {
                String str = item.cacheSize;
                // The raw cacheSize is compared, without sizeUnit appended.
                if (!str.equals("0B")) {
                    helper.setVisible(R.id.sc_qq_clear_title_hint, true);
                    return;
                }
                return;
            }
            return;
        }
        if (state == 0) {
            helper.setImageResource(R.id.sc_qq_clear_icon, R.drawable.sc_wifi_scanning);
            Animation loadAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.onestep_clear_circle_animation360);
            // A linear interpolator keeps the spin at constant speed instead of easing in and out
            // on each turn.
            loadAnimation.setInterpolator(new LinearInterpolator());
            helper.setVisible(R.id.sc_qq_clear_icon, true);
            helper.getView(R.id.sc_qq_clear_icon).startAnimation(loadAnimation);
            helper.setVisible(R.id.sc_qq_cache_size, false);
            helper.setVisible(R.id.sc_qq_clear_title_hint, false);
        }
    }
}
