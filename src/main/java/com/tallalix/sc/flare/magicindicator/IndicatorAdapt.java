/*
 * A MagicIndicator navigator adapter that supplies two tab titles read from string resources, a
 * line indicator under the selected tab, and scaling title views. Clicking a title passes its
 * index to the listener, if one is set.
 */
package com.tallalix.sc.flare.magicindicator;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.tallalix.sc.flare.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class IndicatorAdapt extends CommonNavigatorAdapter {
    private final String[] mTitles;
    /**
     * While this stays null, title clicks do nothing.
     */
    private OnIndicatorTapClickListener mListener = null;

    /**
     * The titles are resolved once, at construction, with the given context's resources. Their
     * order sets the tab index.
     */
    public IndicatorAdapt(Context context) {
        mTitles = new String[]{
                context.getString(R.string.lf_permission_record),
                context.getString(R.string.lf_manager),
        };
    }

    @Override
    public int getCount() {
        return mTitles != null ? mTitles.length : 0;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // In wrap-content mode the indicator line is as wide as the title text, not the whole tab.
        indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
        indicator.setColors(Color.parseColor("#3D94FE"));
        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        // Each title fades between the hint and normal text colors and is scaled by
        // ScaleTransitionPagerTitleView as pages change.
        ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
        titleView.setNormalColor(ContextCompat.getColor(context, R.color.c_hint_text));
        titleView.setSelectedColor(ContextCompat.getColor(context, R.color.c_normal_text));
        titleView.setTextSize(18.f);
        // The navigator requests titles for indices 0 up to getCount() − 1, which stays within
        // mTitles.
        titleView.setText(mTitles[index]);
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each view captures its own index, and the listener is read at click time, so
                // setting it later still works.
                if (mListener != null)
                    mListener.onTabClick(index);
            }
        });
        return titleView;
    }

    /**
     * Replaces any earlier listener; passing null turns click forwarding off.
     */
    public void setOnIndicatorTapClickListener(OnIndicatorTapClickListener listener) {
        this.mListener = listener;
    }

    public interface OnIndicatorTapClickListener {
        void onTabClick(int index);
    }
}
