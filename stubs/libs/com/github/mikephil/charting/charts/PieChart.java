// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry here serves: a pie chart: a slice per
// entry, clockwise from the top, sized by its share of the total, with its value (as a percentage
// when percent values are on) on the slice or outside it at the end of a line, and its label.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class PieChart extends Chart<PieData> {
    private boolean mDrawHole;
    private boolean mUsePercentValues;
    private boolean mDrawEntryLabels;
    private boolean mRotationEnabled;
    private int mEntryLabelColor;
    private float mEntryLabelTextSize;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init() {
        super.init();
        mDrawHole = true;
        mDrawEntryLabels = true;
        mRotationEnabled = true;
        mEntryLabelColor = Color.WHITE;
        mEntryLabelTextSize = Utils.convertDpToPixel(13f);
    }

    public boolean isDrawHoleEnabled() {
        return mDrawHole;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    public void setEntryLabelColor(int color) {
        mEntryLabelColor = color;
    }

    public void setEntryLabelTextSize(float size) {
        mEntryLabelTextSize = Utils.convertDpToPixel(size);
    }

    public boolean isRotationEnabled() {
        return mRotationEnabled;
    }

    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    /** One legend entry per slice, in the slice's colour. */
    @Override
    protected List<LegendEntry> legendEntriesFromData() {
        List<LegendEntry> entries = new ArrayList<>();
        IPieDataSet set = mData.getDataSet();
        for (int i = 0; set != null && i < set.getEntryCount(); i++) {
            entries.add(new LegendEntry(set.getEntryForIndex(i).getLabel(), Legend.LegendForm.DEFAULT,
                    Float.NaN, Float.NaN, null, set.getColor(i)));
        }
        return entries;
    }

    @Override
    protected void drawChart(Canvas c, RectF content) {
        IPieDataSet set = mData.getDataSet();
        float total = 0f;
        for (int i = 0; set != null && i < set.getEntryCount(); i++) {
            total += Math.abs(set.getEntryForIndex(i).getY());
        }
        if (!(total > 0f)) {
            return;
        }
        boolean outside = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        float radius = Math.min(content.width(), content.height()) / 2f * (outside ? 0.7f : 1f);
        float cx = content.centerX();
        float cy = content.centerY();
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        float angle = 270f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = Math.abs(set.getEntryForIndex(i).getY()) / total * 360f;
            paint.setColor(set.getColor(i));
            c.drawArc(oval, angle, sweep, true, paint);
            angle += sweep;
        }
        // The hole here is a plain white disc of half the radius, without the translucent ring
        // that MPAndroidChart draws around its hole by default.
        if (mDrawHole) {
            paint.setColor(Color.WHITE);
            c.drawCircle(cx, cy, radius / 2f, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(Utils.convertDpToPixel(1f));
        paint.setColor(set.getValueLineColor());
        angle = 270f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float value = set.getEntryForIndex(i).getY();
            float sweep = Math.abs(value) / total * 360f;
            double middle = Math.toRadians(angle + sweep / 2f);
            angle += sweep;
            float cos = (float) Math.cos(middle);
            float sin = (float) Math.sin(middle);
            String text = set.isDrawValuesEnabled() ? set.getValueFormatter().getFormattedValue(
                    mUsePercentValues ? Math.abs(value) / total * 100f : value) : "";
            String label = mDrawEntryLabels ? set.getEntryForIndex(i).getLabel() : null;
            if (text.isEmpty() && (label == null || label.isEmpty())) {
                continue;
            }
            float x;
            float y;
            prepareTextPaint(set.getValueTextSize(), set.getValueTextColor(), set.getValueTypeface());
            if (outside) {
                float r1 = radius * set.getValueLinePart1OffsetPercentage() / 100f;
                float r2 = radius * (1f + set.getValueLinePart1Length() / 4f);
                float side = cos >= 0f ? 1f : -1f;
                float x2 = cx + r2 * cos;
                y = cy + r2 * sin;
                x = x2 + side * radius * set.getValueLinePart2Length() / 4f;
                c.drawLine(cx + r1 * cos, cy + r1 * sin, x2, y, paint);
                c.drawLine(x2, y, x, y, paint);
                x += side * Utils.convertDpToPixel(3f);
                mTextPaint.setTextAlign(cos >= 0f ? Paint.Align.LEFT : Paint.Align.RIGHT);
            } else {
                float r = radius * (mDrawHole ? 0.75f : 0.6f);
                x = cx + r * cos;
                y = cy + r * sin;
                mTextPaint.setTextAlign(Paint.Align.CENTER);
            }
            c.drawText(text, x, y, mTextPaint);
            if (label != null) {
                float below = y + mTextPaint.getFontSpacing();
                Paint.Align align = mTextPaint.getTextAlign();
                prepareTextPaint(mEntryLabelTextSize, mEntryLabelColor, null);
                mTextPaint.setTextAlign(align);
                c.drawText(label, x, below, mTextPaint);
            }
        }
    }
}
