package com.tallalix.sc.smart.permission.magicindicator;

import aa.a_2;
import aa.c_2;
import aa.d_2;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.tallalix.sc.smart.permission.R;

/**
 * Supplies the two indicator tabs, app and permission.
 */
public class IndicatorAdapt extends a_2 {
    private final String[] mTitles;
    private OnIndicatorTapClickListener mListener = null;

    public IndicatorAdapt(Context context) {
        // The array order fixes the tab indices: 0 is the app tab and 1 is the permission tab.
        this.mTitles = new String[]{context.getString(R.string.smart_permission_app), context.getString(R.string.smart_permission_permission)};
    }

    public int getCount() {
        return mTitles == null ? 0 : mTitles.length;
    }

    public c_2 getIndicator(Context context) {
        ba.a_2 indicator = new ba.a_2(context);
        indicator.setMode(1);
        indicator.setColors(Color.parseColor("#3D94FE"));
        return indicator;
    }

    public d_2 getTitleView(Context context, int index) {
        ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
        titleView.setNormalColor(z.a_2.d_2.a(context, R.color.c_hint_text));
        titleView.setSelectedColor(z.a_2.d_2.a(context, R.color.c_normal_text));
        titleView.setTextSize(18);
        // index must be 0 or 1. Any other value throws ArrayIndexOutOfBoundsException.
        titleView.setText(mTitles[index]);
        titleView.setOnClickListener(view -> {
            // Taps are dropped until a listener is set.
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
