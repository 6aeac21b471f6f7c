// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry here serves: draws the x axis labels of
// a horizontal bar chart, beside each bar on the left (or right) of the content.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class XAxisRendererHorizontalBarChart extends XAxisRenderer {
    protected final BarChart mChart;

    public XAxisRendererHorizontalBarChart(ViewPortHandler viewPortHandler, XAxis xAxis,
                                           Transformer trans, BarChart chart) {
        super(viewPortHandler, xAxis, trans);
        mChart = chart;
    }

    /** The room the labels take beside the content: the widest label. */
    @Override
    public float computeSize() {
        prepareLabelPaint();
        float max = 0f;
        for (float v : mXAxis.labelValues()) {
            max = Math.max(max, mAxisLabelPaint.measureText(mXAxis.getValueFormatter().getAxisLabel(v, mXAxis)));
        }
        return max;
    }

    @Override
    public void renderAxisLabels(Canvas c) {
        prepareLabelPaint();
        boolean left = labelsAtStart();
        float x = left ? mViewPortHandler.contentLeft() - mXAxis.getXOffset()
                : mViewPortHandler.contentRight() + mXAxis.getXOffset();
        MPPointF anchor = new MPPointF(left ? 1f : 0f, 0.5f);
        for (float v : mXAxis.labelValues()) {
            float[] pts = {v, 0f};
            mTrans.pointValuesToPixel(pts);
            drawLabel(c, mXAxis.getValueFormatter().getAxisLabel(v, mXAxis), x, pts[1], anchor, 0f);
        }
    }
}
