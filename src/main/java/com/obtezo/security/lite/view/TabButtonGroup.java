package com.obtezo.security.lite.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/** The bottom tab bar: its children are the tabs; one is selected at a time. */
public class TabButtonGroup extends LinearLayout {
    public interface TabButtonClickListener {
        void onTabButtonClick(int index, View view);
    }

    public TabButtonGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void selectTab(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
        }
    }

    public void setTabButtonClickListener(TabButtonClickListener listener) {
        for (int i = 0; i < getChildCount(); i++) {
            final int index = i;
            getChildAt(i).setOnClickListener(v -> {
                selectTab(index);
                listener.onTabButtonClick(index, v);
            });
        }
    }
}
