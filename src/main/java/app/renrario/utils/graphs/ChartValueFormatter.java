/*
 * Turns chart values into whole-number labels with thousands separators. The suffix is added to
 * value labels and to positive Y-axis labels, while X-axis and negative labels stay bare, and zero
 * gives an empty label.
 */
package app.renrario.utils.graphs;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

public class ChartValueFormatter extends ValueFormatter {

    private final DecimalFormat mFormat;
    private String suffix;

    public ChartValueFormatter(String suffix) {
        // The pattern has no fraction digits, so 1234.6 is rounded to 1,235 before the suffix is
        // added.
        mFormat = new DecimalFormat("###,###,###,##0");
        this.suffix = suffix;
    }

    @Override
    public String getFormattedValue(float value) {

        // Don't draw 0 values as then we get multiple "0" label in both sides of the Y axis
        if (value == 0)
            return "";

        return mFormat.format(value) + suffix;
    }
    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        // Suppress all 0 value labels
        if (value == 0)
            return "";

        if (axis instanceof XAxis) {
            return mFormat.format(value);
        }
        else if (value > 0) {
            return mFormat.format(value) + suffix;
        } else {
            return mFormat.format(value);
        }
    }
}
