package com.obtezo.security.lite.appmanager;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.ddu.security.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import app.appmanager.TabClickListener;

/** The app manager's tabs: apps by use, apps by cache. A tapped tab reaches tabClickListener. */
public final class AppTabAdapter extends CommonNavigatorAdapter {
    public OnTabClickListener tabClickListener;
    private final String[] titles;

    public AppTabAdapter(Context context) {
        titles = new String[]{context.getString(R.string.am_tab_usage), context.getString(R.string.am_tab_cache)};
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        ColorTransitionPagerTitleView title = new ColorTransitionPagerTitleView(context);
        title.setNormalColor(ContextCompat.getColor(context, R.color.c_hint_text));
        title.setSelectedColor(ContextCompat.getColor(context, R.color.c_normal_text));
        title.setText(titles[index]);
        title.setOnClickListener(new TabClickListener(this, index));
        return title;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setColors(ContextCompat.getColor(context, R.color.c_normal_text));
        return indicator;
    }

    /** The screen's tab listener (callback.TabClickCallback). */
    public interface OnTabClickListener {
    }
}
