// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry here serves: the base chart View. It
// keeps the data, legend, description and x axis it is given and draws them plainly in onDraw:
// the no-data text without data, else the chart's content, its legend and its description.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

public abstract class Chart<T extends ChartData<? extends IDataSet>> extends View {
    protected T mData;
    protected ViewPortHandler mViewPortHandler;
    protected XAxis mXAxis;
    protected Legend mLegend;
    protected Description mDescription;
    protected Paint mTextPaint;
    private String mNoDataText;
    private boolean mTouchEnabled;
    private boolean mHighlightPerTapEnabled;
    private float mExtraLeftOffset;
    private float mExtraTopOffset;
    private float mExtraRightOffset;
    private float mExtraBottomOffset;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /** Runs from the constructor; subclasses set their own parts up here, after super.init(). */
    protected void init() {
        mViewPortHandler = new ViewPortHandler();
        mXAxis = new XAxis();
        mLegend = new Legend();
        mDescription = new Description();
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mNoDataText = "No chart data available.";
        mTouchEnabled = true;
        mHighlightPerTapEnabled = true;
    }

    public void setData(T data) {
        mData = data;
        notifyDataSetChanged();
        invalidate();
    }

    public T getData() {
        return mData;
    }

    /** Re-reads the data after it changed; the stand-in reads it again on every draw. */
    public void notifyDataSetChanged() {
    }

    public MPPointF getCenter() {
        return new MPPointF(getWidth() / 2f, getHeight() / 2f);
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    /** Null or empty draws nothing while there is no data. */
    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public boolean isHighlightPerTapEnabled() {
        return mHighlightPerTapEnabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        // Only stored: nothing is ever highlighted here, whereas MPAndroidChart highlights the
        // value under a tap when this is on.
        mHighlightPerTapEnabled = enabled;
    }

    /** Room in dp kept free around the chart, inside the padding. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeftOffset = left;
        mExtraTopOffset = top;
        mExtraRightOffset = right;
        mExtraBottomOffset = bottom;
    }

    public float getExtraRightOffset() {
        return mExtraRightOffset;
    }

    public void setExtraRightOffset(float offset) {
        mExtraRightOffset = offset;
    }

    /** One legend entry per labelled data set, in its first colour. */
    protected List<LegendEntry> legendEntriesFromData() {
        List<LegendEntry> entries = new ArrayList<>();
        for (IDataSet set : mData.getDataSets()) {
            if (set.getLabel() != null && !set.getLabel().isEmpty()) {
                entries.add(new LegendEntry(set.getLabel(), Legend.LegendForm.DEFAULT, Float.NaN,
                        Float.NaN, null, set.getColor()));
            }
        }
        return entries;
    }

    /** Draws the data into the content area, which the subclass may narrow first. */
    protected abstract void drawChart(Canvas c, RectF content);

    protected void prepareTextPaint(float size, int color, Typeface typeface) {
        mTextPaint.setTextSize(size);
        mTextPaint.setColor(color);
        mTextPaint.setTypeface(typeface);
        mTextPaint.setTextAlign(Paint.Align.LEFT);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            if (mNoDataText != null && !mNoDataText.isEmpty()) {
                prepareTextPaint(Utils.convertDpToPixel(12f), 0xFF808080, null);
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mTextPaint);
            }
            return;
        }
        RectF area = new RectF(
                getPaddingLeft() + Utils.convertDpToPixel(mExtraLeftOffset),
                getPaddingTop() + Utils.convertDpToPixel(mExtraTopOffset),
                getWidth() - getPaddingRight() - Utils.convertDpToPixel(mExtraRightOffset),
                getHeight() - getPaddingBottom() - Utils.convertDpToPixel(mExtraBottomOffset));
        RectF content = new RectF(area);
        float legendHeight = 0f;
        if (mLegend.isEnabled()) {
            List<LegendEntry> entries = mLegend.getCustom() != null ? mLegend.getCustom() : legendEntriesFromData();
            prepareTextPaint(mLegend.getTextSize(), mLegend.getTextColor(), mLegend.getTypeface());
            legendHeight = mLegend.calculateDimensions(entries, area.width(), mTextPaint);
        }
        if (legendHeight > 0f && !mLegend.isDrawInsideEnabled()) {
            if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) {
                content.top += legendHeight + mLegend.getYOffset();
            } else if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.BOTTOM) {
                content.bottom -= legendHeight + mLegend.getYOffset();
            }
        }
        drawChart(canvas, content);
        if (legendHeight > 0f) {
            prepareTextPaint(mLegend.getTextSize(), mLegend.getTextColor(), mLegend.getTypeface());
            mLegend.draw(canvas, area, mTextPaint);
        }
        String description = mDescription.getText();
        if (mDescription.isEnabled() && description != null && !description.isEmpty()) {
            prepareTextPaint(mDescription.getTextSize(), mDescription.getTextColor(), mDescription.getTypeface());
            mTextPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description, getWidth() - getPaddingRight() - mDescription.getXOffset(),
                    getHeight() - getPaddingBottom() - mDescription.getYOffset(), mTextPaint);
        }
    }
}
