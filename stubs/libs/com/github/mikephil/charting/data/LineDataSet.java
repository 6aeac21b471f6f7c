// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry here serves: a line with a circle at
// each entry.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Line and circle settings for a line data set, kept as given.
 */
public class LineDataSet extends DataSet<Entry> implements ILineDataSet {
    private float mLineWidth = 1f;
    private float mCircleRadius = 4f;
    private List<Integer> mCircleColors;
    private int mCircleHoleColor = Color.WHITE;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    /** In dp. */
    public float getLineWidth() {
        return mLineWidth;
    }

    /**
     * Kept as given, unlike the library, which limits the width and stores it in px.
     */
    public void setLineWidth(float width) {
        mLineWidth = width;
    }

    /** In dp. */
    public float getCircleRadius() {
        return mCircleRadius;
    }

    public void setCircleRadius(float radius) {
        mCircleRadius = radius;
    }

    public List<Integer> getCircleColors() {
        return mCircleColors;
    }

    public void setCircleColors(List<Integer> colors) {
        mCircleColors = new ArrayList<>(colors);
    }

    /** The line's colour until circle colours are set. */
    public int getCircleColor(int index) {
        return mCircleColors == null || mCircleColors.isEmpty()
                ? getColor() : mCircleColors.get(index % mCircleColors.size());
    }

    public int getCircleHoleColor() {
        return mCircleHoleColor;
    }

    public void setCircleHoleColor(int color) {
        mCircleHoleColor = color;
    }
}
