// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry here serves: charts with an x axis and
// left and right value axes. It fits the axes to the data, keeps room for their labels, and draws
// the axis lines, grid lines and labels (x labels through the x axis renderer, all texts through
// the axes' formatters) before the subclass draws the data.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet>> extends Chart<T> {
    protected YAxis mAxisLeft;
    protected YAxis mAxisRight;
    protected Transformer mLeftAxisTransformer;
    protected Transformer mRightAxisTransformer;
    protected XAxisRenderer mXAxisRenderer;
    /** Horizontal bar charts: x runs down the left side, values to the right. */
    protected boolean mHorizontal;
    private boolean mPinchZoom;
    private boolean mDrawGridBackground;
    private boolean mScaleEnabled;
    private boolean mDragEnabled;
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init() {
        super.init();
        mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
        mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
        mLeftAxisTransformer = new Transformer(mViewPortHandler);
        mRightAxisTransformer = new Transformer(mViewPortHandler);
        mXAxisRenderer = new XAxisRenderer(mViewPortHandler, mXAxis, mLeftAxisTransformer);
        mScaleEnabled = true;
        mDragEnabled = true;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Transformer getTransformer(YAxis.AxisDependency which) {
        return which == YAxis.AxisDependency.LEFT ? mLeftAxisTransformer : mRightAxisTransformer;
    }

    public void setXAxisRenderer(XAxisRenderer renderer) {
        mXAxisRenderer = renderer;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return mDragEnabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    /** The whole x range shows, as the stand-in neither zooms nor scrolls. */
    public float getVisibleXRange() {
        return mXAxis.getAxisRange();
    }

    /** Room in x units that the data needs beyond its first and last x (half a bar for bars). */
    protected float getXExtraSpace() {
        return 0f;
    }

    @Override
    public void notifyDataSetChanged() {
        if (mData == null) {
            return;
        }
        float extra = getXExtraSpace();
        mXAxis.calculate(mData.getXMin() - extra, mData.getXMax() + extra);
        float yMin = Math.min(mData.getYMin(), 0f);
        mAxisLeft.calculate(yMin, mData.getYMax());
        mAxisRight.calculate(yMin, mData.getYMax());
    }

    /** The widest label of the axis, or with width false the height of one line. */
    private float labelSize(AxisBase axis, boolean width) {
        prepareTextPaint(axis.getTextSize(), axis.getTextColor(), axis.getTypeface());
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        if (!width) {
            return fm.descent - fm.ascent;
        }
        float max = 0f;
        for (float v : axis.labelValues()) {
            max = Math.max(max, mTextPaint.measureText(axis.getValueFormatter().getAxisLabel(v, axis)));
        }
        return max;
    }

    @Override
    protected void drawChart(Canvas c, RectF content) {
        notifyDataSetChanged();
        boolean xAtStart = mXAxis.getPosition() != XAxis.XAxisPosition.TOP
                && mXAxis.getPosition() != XAxis.XAxisPosition.TOP_INSIDE;
        float xSpace = mXAxis.isEnabled() ? mXAxisRenderer.computeSize()
                + (mHorizontal ? mXAxis.getXOffset() : mXAxis.getYOffset()) : 0f;
        float leftSpace = mAxisLeft.isEnabled() ? labelSize(mAxisLeft, !mHorizontal) + mAxisLeft.getXOffset() : 0f;
        float rightSpace = mAxisRight.isEnabled() ? labelSize(mAxisRight, !mHorizontal) + mAxisRight.getXOffset() : 0f;
        if (mHorizontal) {
            if (xAtStart) content.left += xSpace; else content.right -= xSpace;
            content.top += leftSpace;
            content.bottom -= rightSpace;
        } else {
            if (xAtStart) content.bottom -= xSpace; else content.top += xSpace;
            content.left += leftSpace;
            content.right -= rightSpace;
        }
        mViewPortHandler.setContentRect(content);
        mLeftAxisTransformer.prepareMatrix(mXAxis.getAxisMinimum(), mXAxis.getAxisRange(),
                mAxisLeft.getAxisMinimum(), mAxisLeft.getAxisRange(), mHorizontal);
        mRightAxisTransformer.prepareMatrix(mXAxis.getAxisMinimum(), mXAxis.getAxisRange(),
                mAxisRight.getAxisMinimum(), mAxisRight.getAxisRange(), mHorizontal);

        if (mDrawGridBackground) {
            mLinePaint.setStyle(Paint.Style.FILL);
            mLinePaint.setColor(Color.rgb(240, 240, 240));
            c.drawRect(content, mLinePaint);
        }
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(Utils.convertDpToPixel(1f));
        drawAxis(c, mXAxis, true, xAtStart, mLeftAxisTransformer);
        drawAxis(c, mAxisLeft, false, true, mLeftAxisTransformer);
        drawAxis(c, mAxisRight, false, false, mRightAxisTransformer);
        if (mXAxis.isEnabled()) {
            mXAxisRenderer.renderAxisLabels(c);
        }
        drawData(c);
    }

    /**
     * Grid lines at the label values, the axis line along its side of the content, and for value
     * axes the labels beside that line.
     */
    private void drawAxis(Canvas c, AxisBase axis, boolean isX, boolean atStart, Transformer trans) {
        if (!axis.isEnabled()) {
            return;
        }
        RectF r = mViewPortHandler.getContentRect();
        // Along x or across it: an x axis in a vertical chart is horizontal, and so on.
        boolean lineIsHorizontal = isX != mHorizontal;
        float[] values = axis.labelValues();
        if (axis.isDrawGridLinesEnabled()) {
            mLinePaint.setColor(axis.getGridColor());
            for (float v : values) {
                float[] pts = isX ? new float[]{v, 0f} : new float[]{0f, v};
                trans.pointValuesToPixel(pts);
                if (lineIsHorizontal) {
                    c.drawLine(pts[0], r.top, pts[0], r.bottom, mLinePaint);
                } else {
                    c.drawLine(r.left, pts[1], r.right, pts[1], mLinePaint);
                }
            }
        }
        if (axis.isDrawAxisLineEnabled()) {
            mLinePaint.setColor(axis.getAxisLineColor());
            if (lineIsHorizontal) {
                float y = atStart == isX ? r.bottom : r.top;
                c.drawLine(r.left, y, r.right, y, mLinePaint);
            } else {
                float x = atStart ? r.left : r.right;
                c.drawLine(x, r.top, x, r.bottom, mLinePaint);
            }
        }
        if (isX) {
            return;
        }
        prepareTextPaint(axis.getTextSize(), axis.getTextColor(), axis.getTypeface());
        float gap = axis.getXOffset();
        for (float v : values) {
            float[] pts = {0f, v};
            trans.pointValuesToPixel(pts);
            String label = axis.getValueFormatter().getAxisLabel(v, axis);
            if (mHorizontal) {
                Utils.drawXAxisValue(c, label, pts[0], atStart ? r.top - gap : r.bottom + gap, mTextPaint,
                        new MPPointF(0.5f, atStart ? 1f : 0f), 0f);
            } else {
                Utils.drawXAxisValue(c, label, atStart ? r.left - gap : r.right + gap, pts[1], mTextPaint,
                        new MPPointF(atStart ? 1f : 0f, 0.5f), 0f);
            }
        }
    }

    /** Draws the entries inside the content rectangle, through the axes' transformers. */
    protected abstract void drawData(Canvas c);
}
