/*
 * ScrollView with overscroll effects disabled that calls a registered Changed listener whenever
 * scrolling lands exactly on the bottom of its content.
 */
package com.android.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {
 
    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }
 
    public MyScrollView(Context context) {
        super(context);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }
 
    /**
     * Static equivalent of setChanged taking the target view as its first argument.
     */
    public static void onButtom(MyScrollView view, Changed changed) {
        view.changed = changed;
    }
 
    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // d is the last child's bottom minus the visible bottom, e.g. 2000 − (800 + 1200) = 0,
        // which fires onBottom. At least one child is required.
        View view = getChildAt(getChildCount() - 1);
        int d = view.getBottom();
        d -= (getHeight() + getScrollY());
 
        if (d == 0) {
            if (null != changed)
                changed.onBottom();
        }
        super.onScrollChanged(l, t, oldl, oldt);
    }
 
    private Changed changed;
 
    public interface Changed {
        void onBottom();
    }
 
    public void setChanged(Changed c) {
        changed = c;
    }
}
