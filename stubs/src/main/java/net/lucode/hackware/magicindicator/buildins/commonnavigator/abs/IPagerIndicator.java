/*
 * Stand-in for MagicIndicator's IPagerIndicator (not served by any registry): a view drawn over the
 * titles that marks the current page.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

public interface IPagerIndicator {
    /** The title views, in tab order; their bounds are read when drawing. */
    void onPositionDataProvide(List<View> titleViews);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
}
