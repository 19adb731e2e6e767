/*
 * Supplies a MagicIndicator CommonNavigator with two tabs whose titles come from string resources.
 * It also provides an underline indicator and title views that scale and recolor as they become
 * selected. Tapping a title reports its index to the listener set through
 * setOnIndicatorTapClickListener, and with none set a tap does nothing here.
 */
package com.tallalix.sc.smart.permission.magicindicator;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.tallalix.sc.smart.permission.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class IndicatorAdapt extends CommonNavigatorAdapter {
    private final String[] mTitles;
    private OnIndicatorTapClickListener mListener = null;

    public IndicatorAdapt(Context context) {
        // Titles are read once from the given context. Their indexes 0 and 1 are the tab positions
        // later passed to getTitleView.
        this.mTitles = new String[]{context.getString(R.string.smart_permission_app), context.getString(R.string.smart_permission_permission)};
    }

    public int getCount() {
        // The constructor always fills mTitles, so this returns 2.
        return mTitles == null ? 0 : mTitles.length;
    }

    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_WRAP_CONTENT sizes the line to the title's content width rather than to the whole
        // tab.
        indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
        indicator.setColors(Color.parseColor("#3D94FE"));
        return indicator;
    }

    public IPagerTitleView getTitleView(Context context, int index) {
        ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
        titleView.setNormalColor(ContextCompat.getColor(context, R.color.c_hint_text));
        titleView.setSelectedColor(ContextCompat.getColor(context, R.color.c_normal_text));
        titleView.setTextSize(18);
        // index must be 0 or 1, the positions counted by getCount.
        titleView.setText(mTitles[index]);
        titleView.setOnClickListener(view -> {
            // The listener is read at tap time, so one set after the views are built still
            // receives clicks.
            if (mListener != null) {
                mListener.onTabClick(index);
            }
        });

        return titleView;
    }

    public void setOnIndicatorTapClickListener(OnIndicatorTapClickListener listener) {
        this.mListener = listener;
    }

    public interface OnIndicatorTapClickListener {
        void onTabClick(int index);
    }
}
