package app.appmanager;

import androidx.viewpager2.widget.ViewPager2;

import navigation.PagerNavigator;
import net.lucode.hackware.magicindicator.MagicIndicator;
import tabnavigation.TabNavigator;

/**
 * Forwards ViewPager2 page events to the indicator's navigator. Any navigator other than a
 * TabNavigator throws ClassCastException at the cast.
 */
public final class IndicatorPageListener extends ViewPager2.OnPageChangeCallback {
    public final MagicIndicator indicator;

    public IndicatorPageListener(MagicIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        super.onPageScrollStateChanged(state);
        PagerNavigator navigator = indicator.mNavigator;

        // With no navigator attached, scroll state changes are dropped.
        if (navigator != null) {
            TabNavigator tabNavigator = (TabNavigator) navigator;

            // The scroll state is recorded only once the navigator has an adapter.
            if (tabNavigator.adapter != null) {
                tabNavigator.helper.scrollState = state;
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        PagerNavigator navigator = indicator.mNavigator;

        // Scroll offsets reach the navigator only when it is attached.
        if (navigator != null) {
            ((TabNavigator) navigator).onPageScrolled(position, positionOffset);
        }
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        PagerNavigator navigator = indicator.mNavigator;

        if (navigator != null) {
            ((TabNavigator) navigator).onPageSelected(position);
        }
    }
}
