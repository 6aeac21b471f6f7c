// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry here serves: a line chart: one line
// per data set through its entries, a circle at each entry, and the values when they are on.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;

public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas c) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        for (ILineDataSet set : mData.getDataSets()) {
            int count = set.getEntryCount();
            if (count == 0) {
                continue;
            }
            float[] pts = new float[count * 2];
            for (int i = 0; i < count; i++) {
                pts[i * 2] = set.getEntryForIndex(i).getX();
                pts[i * 2 + 1] = set.getEntryForIndex(i).getY();
            }
            // All sets go through the left axis transformer, while MPAndroidChart uses each set's
            // own axis dependency.
            mLeftAxisTransformer.pointValuesToPixel(pts);
            Path path = new Path();
            path.moveTo(pts[0], pts[1]);
            for (int i = 1; i < count; i++) {
                path.lineTo(pts[i * 2], pts[i * 2 + 1]);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(Utils.convertDpToPixel(set.getLineWidth()));
            paint.setColor(set.getColor());
            c.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            float radius = Utils.convertDpToPixel(set.getCircleRadius());
            // Circles and their holes are drawn for every entry, with the hole fixed at half the
            // radius. MPAndroidChart draws them only when the set enables circles and holes, at
            // the set's hole radius.
            for (int i = 0; i < count; i++) {
                paint.setColor(set.getCircleColor(i));
                c.drawCircle(pts[i * 2], pts[i * 2 + 1], radius, paint);
                paint.setColor(set.getCircleHoleColor());
                c.drawCircle(pts[i * 2], pts[i * 2 + 1], radius / 2f, paint);
            }
            if (set.isDrawValuesEnabled()) {
                prepareTextPaint(set.getValueTextSize(), set.getValueTextColor(), set.getValueTypeface());
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                for (int i = 0; i < count; i++) {
                    String text = set.getValueFormatter().getFormattedValue(set.getEntryForIndex(i).getY());
                    c.drawText(text, pts[i * 2], pts[i * 2 + 1] - radius - Utils.convertDpToPixel(3f), mTextPaint);
                }
            }
        }
    }
}
