/*
 * Keeps a MagicIndicator's tab strip in step with a ViewPager2 by passing on each scroll-state,
 * scroll and selection event. The navigator is fetched again on every event, so replacing it takes
 * effect at once, and events that arrive before one is set are dropped.
 */
package app.appmanager;

import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * Forwards ViewPager2 page events to the indicator's navigator. Any navigator other than a
 * CommonNavigator throws ClassCastException at the cast.
 */
public final class IndicatorPageListener extends ViewPager2.OnPageChangeCallback {
    public final MagicIndicator indicator;

    public IndicatorPageListener(MagicIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        super.onPageScrollStateChanged(state);
        IPagerNavigator navigator = indicator.getNavigator();

        if (navigator != null) {
            CommonNavigator tabNavigator = (CommonNavigator) navigator;

            // Only the scroll-state callback also needs the navigator to have an adapter; scroll
            // and selection events are passed on without that check.
            if (tabNavigator.getAdapter() != null) {
                tabNavigator.onPageScrollStateChanged(state);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        IPagerNavigator navigator = indicator.getNavigator();

        // A null navigator drops the event, so the indicator only catches up with the pager on a
        // later event.
        if (navigator != null) {
            ((CommonNavigator) navigator).onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        IPagerNavigator navigator = indicator.getNavigator();

        if (navigator != null) {
            ((CommonNavigator) navigator).onPageSelected(position);
        }
    }
}
