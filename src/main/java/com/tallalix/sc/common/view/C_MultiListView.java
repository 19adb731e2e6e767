/*
 * ListView whose height is measured to fit all of its rows instead of the height its parent
 * offers.
 */
package com.tallalix.sc.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class C_MultiListView extends ListView {
    public C_MultiListView(Context context) {
        super(context);
    }

    public C_MultiListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public C_MultiListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure with an effectively unbounded height so all items are laid out
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                View.MeasureSpec.AT_MOST);
        // MeasureSpec keeps the mode in the top two bits, so Integer.MAX_VALUE >> 2, that is
        // 1073741823, is the largest size it can carry.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
