// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry here serves: draws the x axis labels,
// each through the axis' formatter, below (or above) the content of a vertical chart.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class XAxisRenderer {
    protected final ViewPortHandler mViewPortHandler;
    protected final XAxis mXAxis;
    protected final Transformer mTrans;
    protected final Paint mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public XAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        mViewPortHandler = viewPortHandler;
        mXAxis = xAxis;
        mTrans = trans;
    }

    protected void prepareLabelPaint() {
        mAxisLabelPaint.setTextSize(mXAxis.getTextSize());
        mAxisLabelPaint.setColor(mXAxis.getTextColor());
        mAxisLabelPaint.setTypeface(mXAxis.getTypeface());
        mAxisLabelPaint.setTextAlign(Paint.Align.LEFT);
    }

    protected boolean labelsAtStart() {
        return mXAxis.getPosition() != XAxis.XAxisPosition.TOP
                && mXAxis.getPosition() != XAxis.XAxisPosition.TOP_INSIDE;
    }

    /** The room the labels take beside the content: one line of text. */
    public float computeSize() {
        prepareLabelPaint();
        Paint.FontMetrics fm = mAxisLabelPaint.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    /**
     * Unlike the library, this stub ignores whether the axis and its labels are enabled, draws
     * inside positions outside the content and BOTH_SIDED only below.
     */
    public void renderAxisLabels(Canvas c) {
        prepareLabelPaint();
        boolean bottom = labelsAtStart();
        float y = bottom ? mViewPortHandler.contentBottom() + mXAxis.getYOffset()
                : mViewPortHandler.contentTop() - mXAxis.getYOffset();
        MPPointF anchor = new MPPointF(0.5f, bottom ? 0f : 1f);
        for (float v : mXAxis.labelValues()) {
            float[] pts = {v, 0f};
            mTrans.pointValuesToPixel(pts);
            // Fixed at 0 here; the library uses the axis' label rotation angle.
            drawLabel(c, mXAxis.getValueFormatter().getAxisLabel(v, mXAxis), pts[0], y, anchor, 0f);
        }
    }

    protected void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor,
                             float angleDegrees) {
        Utils.drawXAxisValue(c, formattedLabel, x, y, mAxisLabelPaint, anchor, angleDegrees);
    }
}
