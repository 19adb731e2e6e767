/*
 * Stand-in for MPAndroidChart's ComponentBase (not served by any registry): a part of a chart that
 * can be switched off, with its text colour and size (in dp). The chart's description and legend
 * are plain ComponentBase here; the stand-in draws neither.
 */
package com.github.mikephil.charting.components;

public class ComponentBase {
    private boolean mEnabled = true;
    private int mTextColor = 0xFF000000;
    private float mTextSize = 10f;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    public int getTextColor() {
        return mTextColor;
    }

    public void setTextSize(float sizeDp) {
        mTextSize = sizeDp;
    }

    public float getTextSize() {
        return mTextSize;
    }
}
