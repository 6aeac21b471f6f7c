// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry here serves: turns values into the
// texts drawn on a chart. Axis labels go through getAxisLabel, drawn values through
// getFormattedValue.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public abstract class ValueFormatter {
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }

    public String getAxisLabel(float value, AxisBase axis) {
        return getFormattedValue(value);
    }
}
