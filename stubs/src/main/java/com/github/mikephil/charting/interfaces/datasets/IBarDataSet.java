/*
 * Stand-in for MPAndroidChart's IBarDataSet (not served by any registry): what a BarChart reads of
 * one set of bars.
 */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;

public interface IBarDataSet {
    int getEntryCount();

    BarEntry getEntryForIndex(int index);

    int getColor();

    boolean isDrawValuesEnabled();

    int getValueTextColor();

    /** Null for the default: the value with up to one decimal. */
    IValueFormatter getValueFormatter();

    boolean isHighlightEnabled();
}
