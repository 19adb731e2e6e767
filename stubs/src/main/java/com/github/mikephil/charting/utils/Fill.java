/*
 * Stand-in for MPAndroidChart's Fill (not served by any registry): a gradient from a start to an
 * end colour.
 */
package com.github.mikephil.charting.utils;

public class Fill {
    private final int mStartColor;
    private final int mEndColor;

    public Fill(int startColor, int endColor) {
        mStartColor = startColor;
        mEndColor = endColor;
    }
}
