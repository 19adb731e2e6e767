/*
 * Turns AppBarLayout offset callbacks into the expanded and collapsed flags of a shared
 * AppBarState.
 */
package app.scroll;

import com.google.android.material.appbar.AppBarLayout;

import listener.AppBarStateHolder;
import state.AppBarState;

/**
 * Monitor the offset change of AppBarLayout to modify the AppBarStateHolder
 */
public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final AppBarStateHolder state;

    public AppBarOffsetListener(AppBarState state) {
        this.state = state;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        final boolean isExpand = i >= 0;
        // The offset runs from 0 when fully open down to minus the total scroll range. For
        // example, a range of 300 with offset -300 sums to 0, so the bar counts as collapsed.
        final boolean isCollapsed = appBarLayout.getTotalScrollRange() + i <= 0;
        AppBarState appBarState = (AppBarState) state;
        appBarState.expanded = isExpand;
        appBarState.collapsed = isCollapsed;
    }
}
