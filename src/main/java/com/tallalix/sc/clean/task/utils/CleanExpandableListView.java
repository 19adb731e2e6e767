package com.tallalix.sc.clean.task.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

public class CleanExpandableListView extends ExpandableListView {

    public CleanExpandableListView(Context context) {
        super(context);
    }

    public CleanExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CleanExpandableListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CleanExpandableListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The top two bits of a MeasureSpec hold the mode, so the size must fit in 30 bits:
        // MAX_VALUE >> 2 = 536870911. AT_MOST with this size lets every row be measured, so the
        // list shows at full height inside a scrolling parent.
        int expandSpec = MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

}
