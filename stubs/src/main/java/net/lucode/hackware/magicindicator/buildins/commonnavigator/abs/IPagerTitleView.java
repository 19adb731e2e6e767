/*
 * Stand-in for MagicIndicator's IPagerTitleView (not served by any registry): a tab title view
 * that the navigator moves between its selected (percent 1 entered) and normal (percent 1 left)
 * looks.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);
}
