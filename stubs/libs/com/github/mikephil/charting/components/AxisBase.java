// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry here serves: an axis: its shown
// range, where its labels go and how they are formatted, and which lines are drawn.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class AxisBase extends ComponentBase {
    private ValueFormatter mValueFormatter;
    private ValueFormatter mDefaultFormatter;
    private int mDecimals;
    private int mDefaultDecimals = -1;
    private int mLabelCount = 6;
    private float mGranularity = 1f;
    private boolean mGranularityEnabled;
    private boolean mCustomAxisMin;
    protected float mAxisMinimum;
    protected float mAxisMaximum = 1f;
    protected float mAxisRange = 1f;
    private float mSpaceMax;
    private boolean mDrawAxisLine = true;
    private boolean mDrawGridLines = true;
    private boolean mCenterAxisLabels;
    private int mAxisLineColor = Color.GRAY;
    private int mGridColor = Color.LTGRAY;

    /** The formatter set, or one with as many decimals as the label steps need. */
    public ValueFormatter getValueFormatter() {
        if (mValueFormatter != null) {
            return mValueFormatter;
        }
        if (mDefaultFormatter == null || mDefaultDecimals != mDecimals) {
            mDefaultDecimals = mDecimals;
            mDefaultFormatter = new DefaultValueFormatter(mDecimals);
        }
        return mDefaultFormatter;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    public int getLabelCount() {
        return mLabelCount;
    }

    public void setLabelCount(int count) {
        mLabelCount = count;
    }

    public float getGranularity() {
        return mGranularity;
    }

    public void setGranularity(float granularity) {
        mGranularity = granularity;
        mGranularityEnabled = true;
    }

    public boolean isGranularityEnabled() {
        return mGranularityEnabled;
    }

    public void setGranularityEnabled(boolean enabled) {
        mGranularityEnabled = enabled;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    /** Fixes the lower end of the axis; the data no longer moves it. */
    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
        mAxisRange = mAxisMaximum - min;
    }

    public float getAxisMaximum() {
        return mAxisMaximum;
    }

    public float getAxisRange() {
        return mAxisRange;
    }

    public float getSpaceMax() {
        return mSpaceMax;
    }

    public void setSpaceMax(float space) {
        mSpaceMax = space;
    }

    public boolean isDrawAxisLineEnabled() {
        return mDrawAxisLine;
    }

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isCenterAxisLabelsEnabled() {
        return mCenterAxisLabels;
    }

    public void setCenterAxisLabels(boolean enabled) {
        mCenterAxisLabels = enabled;
    }

    public int getAxisLineColor() {
        return mAxisLineColor;
    }

    public void setAxisLineColor(int color) {
        mAxisLineColor = color;
    }

    public int getGridColor() {
        return mGridColor;
    }

    /** Sets the shown range from the data's; a minimum set with setAxisMinimum stays. */
    public void calculate(float dataMin, float dataMax) {
        float min = mCustomAxisMin ? mAxisMinimum : dataMin;
        float max = dataMax + mSpaceMax;
        if (max <= min) {
            max = min + 1f;
        }
        mAxisMinimum = min;
        mAxisMaximum = max;
        mAxisRange = max - min;
    }

    /**
     * Values where labels and grid lines go: about labelCount steps over the range, whole
     * multiples of the granularity when it is on, else rounded to 1, 2 or 5 times a power of ten.
     * Centred labels sit halfway between two steps.
     */
    public float[] labelValues() {
        float step = mAxisRange / Math.max(mLabelCount, 1);
        if (mGranularityEnabled && mGranularity > 0f) {
            step = mGranularity * Math.max(1f, (float) Math.floor(step / mGranularity));
        } else if (step > 0f) {
            double magnitude = Math.pow(10, Math.floor(Math.log10(step)));
            double normalized = step / magnitude;
            step = (float) ((normalized <= 1 ? 1 : normalized <= 2 ? 2 : normalized <= 5 ? 5 : 10) * magnitude);
        }
        if (!(step > 0f)) {
            return new float[0];
        }
        mDecimals = 0;
        while (mDecimals < 6 && Math.abs(step * Math.pow(10, mDecimals) - Math.rint(step * Math.pow(10, mDecimals))) > 1e-3) {
            mDecimals++;
        }
        double first = Math.ceil(mAxisMinimum / step) * step;
        List<Float> values = new ArrayList<>();
        for (int i = 0; i < 1000; i++) {
            double value = first + i * (double) step + (mCenterAxisLabels ? step / 2.0 : 0.0);
            if (value > mAxisMaximum + step * 1e-3) {
                break;
            }
            values.add((float) value);
        }
        float[] result = new float[values.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = values.get(i);
        }
        return result;
    }
}
