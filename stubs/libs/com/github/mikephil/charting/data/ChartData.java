// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry here serves: the data sets a chart
// shows, with settings that apply to all of them.
package com.github.mikephil.charting.data;

import android.graphics.Typeface;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the chart's data sets and passes the value text settings to each one; the extremes are
 * scanned from the entries on every call.
 */
public abstract class ChartData<T extends IDataSet> {
    protected final List<T> mDataSets;
    private boolean mHighlightEnabled = true;

    public ChartData(List<T> dataSets) {
        mDataSets = dataSets == null ? new ArrayList<>() : new ArrayList<>(dataSets);
    }

    public List<T> getDataSets() {
        return mDataSets;
    }

    public int getEntryCount() {
        int count = 0;
        for (T set : mDataSets) {
            count += set.getEntryCount();
        }
        return count;
    }

    public void setValueTextSize(float size) {
        for (T set : mDataSets) {
            set.setValueTextSize(size);
        }
    }

    public void setValueTypeface(Typeface typeface) {
        for (T set : mDataSets) {
            set.setValueTypeface(typeface);
        }
    }

    public void setValueTextColor(int color) {
        for (T set : mDataSets) {
            set.setValueTextColor(color);
        }
    }

    public void setValueFormatter(ValueFormatter formatter) {
        for (T set : mDataSets) {
            set.setValueFormatter(formatter);
        }
    }

    public boolean isHighlightEnabled() {
        return mHighlightEnabled;
    }

    public void setHighlightEnabled(boolean enabled) {
        mHighlightEnabled = enabled;
    }

    /** The smallest (which 0) or largest (which 1) x (axis 0) or y (axis 1) of the entries. */
    private float extreme(int axis, int which) {
        float result = Float.NaN;
        for (T set : mDataSets) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float v = axis == 0 ? e.getX() : e.getY();
                if (Float.isNaN(result) || (which == 0 ? v < result : v > result)) {
                    result = v;
                }
            }
        }
        // With no entries this gives 0, where the library keeps Float.MAX_VALUE as the minimum and
        // its negative as the maximum.
        return Float.isNaN(result) ? 0f : result;
    }

    public float getXMin() {
        return extreme(0, 0);
    }

    public float getXMax() {
        return extreme(0, 1);
    }

    public float getYMin() {
        return extreme(1, 0);
    }

    public float getYMax() {
        return extreme(1, 1);
    }
}
