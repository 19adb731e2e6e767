/*
 * Stand-in for MPAndroidChart's YAxis (not served by any registry). Its fixed minimum sets where
 * the bars start; the stand-in draws no y axis.
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    private Float mAxisMinimum;

    public void setAxisMinimum(float min) {
        mAxisMinimum = min;
    }

    /** The fixed minimum, or null to start at min(0, smallest value). */
    public Float getAxisMinimum() {
        return mAxisMinimum;
    }
}
