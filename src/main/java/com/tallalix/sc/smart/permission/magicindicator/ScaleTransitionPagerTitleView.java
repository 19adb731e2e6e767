/*
 * Tab title that adds a scale effect to ColorTransitionPagerTitleView's color change. It grows
 * from mMinScale to full size as it gains selection and shrinks back as it loses it, switching to
 * bold on enter and to normal on leave.
 */
package com.tallalix.sc.smart.permission.magicindicator;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {
    private float mMinScale = 0.75f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        // Example with the default 0.75: an enterPercent of 0 gives 0.75, 0.5 gives 0.875, and 1
        // gives full size.
        this.setScaleX(mMinScale + (1.0F - mMinScale) * enterPercent);
        this.setScaleY(mMinScale + (1.0F - mMinScale) * enterPercent);
        this.setTypeface(Typeface.DEFAULT_BOLD);
    }

    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        // Mirror of onEnter: a leavePercent of 0 keeps 1.0, 0.5 gives 0.875, and 1 shrinks to
        // mMinScale.
        this.setScaleX(1.0F + (mMinScale - 1.0F) * leavePercent);
        this.setScaleY(1.0F + (mMinScale - 1.0F) * leavePercent);
        this.setTypeface(Typeface.DEFAULT);
    }

    public float getMinScale() {
        return mMinScale;
    }

    /**
     * Takes effect on the next onEnter or onLeave call. The current scale is not changed here.
     */
    public void setMinScale(float minScale) {
        this.mMinScale = minScale;
    }
}
