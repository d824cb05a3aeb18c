// Stand-in for MPAndroidChart's ValueFormatter (com.github.mikephil.charting.formatter): turns values into label text.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

import java.util.Locale;

public abstract class ValueFormatter {

    public String getFormattedValue(float value) {
        // Prints whole values with no decimals and others with one, e.g. 3.0 as "3";
        // MPAndroidChart's base class returns String.valueOf(value).
        return Math.abs(value - Math.round(value)) < 1e-4f ? String.valueOf(Math.round(value))
                : String.format(Locale.US, "%.1f", value);
    }

    public String getAxisLabel(float value, AxisBase axis) {
        return getFormattedValue(value);
    }
}
