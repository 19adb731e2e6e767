/*
 * Stand-in for MPAndroidChart's IndexAxisValueFormatter (not served by any registry): labels an
 * x-axis position with the string at that index, and positions off the list with "".
 */
package com.github.mikephil.charting.formatter;

public class IndexAxisValueFormatter {
    private final String[] mValues;

    public IndexAxisValueFormatter(String[] values) {
        mValues = values;
    }

    public String getFormattedValue(float value) {
        int index = Math.round(value);
        return index >= 0 && index < mValues.length && mValues[index] != null ? mValues[index] : "";
    }
}
