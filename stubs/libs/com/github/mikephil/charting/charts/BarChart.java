// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry here serves: a bar chart: a bar per
// entry (stacked values one on another) from zero to its value, and the value at its end.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;

public class BarChart extends BarLineChartBase<BarData> {
    private boolean mDrawBarShadow;
    private boolean mDrawValueAboveBar;
    private boolean mFitBars;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init() {
        super.init();
        mDrawValueAboveBar = true;
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
    }

    /** The x axis always leaves half a bar beside the outer bars, so they are never cut. */
    public void setFitBars(boolean enabled) {
        mFitBars = enabled;
    }

    /** Groups the bars of the data's sets side by side (see BarData.groupBars). */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        mData.groupBars(fromX, groupSpace, barSpace);
        notifyDataSetChanged();
    }

    @Override
    protected float getXExtraSpace() {
        return mData.getBarWidth() / 2f;
    }

    /** The pixel rectangle of the bar part from y0 to y1 at x. */
    private RectF barRect(float x, float y0, float y1) {
        float half = mData.getBarWidth() / 2f;
        float[] pts = {x - half, y0, x + half, y1};
        // Every set is placed through the left axis transformer, whereas MPAndroidChart uses the
        // transformer of the set's own axis dependency.
        mLeftAxisTransformer.pointValuesToPixel(pts);
        return new RectF(Math.min(pts[0], pts[2]), Math.min(pts[1], pts[3]),
                Math.max(pts[0], pts[2]), Math.max(pts[1], pts[3]));
    }

    @Override
    protected void drawData(Canvas c) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        float gap = Utils.convertDpToPixel(4f);
        for (IBarDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                if (mDrawBarShadow) {
                    // The shadow colour is fixed here, while MPAndroidChart takes it from the
                    // set's bar shadow colour, whose default is this same grey.
                    paint.setColor(Color.rgb(215, 215, 215));
                    c.drawRect(barRect(e.getX(), mAxisLeft.getAxisMinimum(), mAxisLeft.getAxisMaximum()), paint);
                }
                float[] vals = e.getYVals() != null ? e.getYVals() : new float[]{e.getY()};
                // Each part starts where the previous one ended, so a negative part steps back
                // over the earlier ones. MPAndroidChart instead stacks negative parts below zero,
                // apart from the positive ones.
                float base = 0f;
                for (int k = 0; k < vals.length; k++) {
                    paint.setColor(set.getColor(vals.length > 1 ? k : i));
                    c.drawRect(barRect(e.getX(), base, base + vals[k]), paint);
                    base += vals[k];
                }
                if (!set.isDrawValuesEnabled()) {
                    continue;
                }
                prepareTextPaint(set.getValueTextSize(), set.getValueTextColor(), set.getValueTypeface());
                RectF bar = barRect(e.getX(), 0f, e.getY());
                String text = set.getValueFormatter().getFormattedValue(e.getY());
                boolean outside = mDrawValueAboveBar;
                if (mHorizontal) {
                    float x = outside ? bar.right + gap : bar.right - gap;
                    Utils.drawXAxisValue(c, text, x, bar.centerY(), mTextPaint, new MPPointF(outside ? 0f : 1f, 0.5f), 0f);
                } else {
                    float y = outside ? bar.top - gap : bar.top + gap;
                    Utils.drawXAxisValue(c, text, bar.centerX(), y, mTextPaint, new MPPointF(0.5f, outside ? 1f : 0f), 0f);
                }
            }
        }
    }
}
