// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry here serves: the legend, laid out in
// rows of coloured forms and labels and drawn beside or inside the chart.
package com.github.mikephil.charting.components;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the legend's entries and layout settings; calculateDimensions splits the entries into rows
 * and stores their widths, and draw then paints those stored rows, so it must follow a layout done
 * with the same entries and paint. In the library, drawing is done by the legend renderer, and the
 * legend has no draw method of this kind.
 */
public class Legend extends ComponentBase {

    public enum LegendForm { NONE, EMPTY, DEFAULT, SQUARE, CIRCLE, LINE }

    public enum LegendHorizontalAlignment { LEFT, CENTER, RIGHT }

    public enum LegendVerticalAlignment { TOP, CENTER, BOTTOM }

    public enum LegendOrientation { HORIZONTAL, VERTICAL }

    private List<LegendEntry> mCustom;
    private LegendHorizontalAlignment mHorizontalAlignment = LegendHorizontalAlignment.LEFT;
    private LegendVerticalAlignment mVerticalAlignment = LegendVerticalAlignment.BOTTOM;
    private LegendOrientation mOrientation = LegendOrientation.HORIZONTAL;
    private boolean mDrawInside;
    private boolean mWordWrapEnabled;
    private final float mFormSize = Utils.convertDpToPixel(8f);
    private final float mFormToTextSpace = Utils.convertDpToPixel(5f);
    private float mXEntrySpace = Utils.convertDpToPixel(6f);
    private float mYEntrySpace;

    private final List<List<LegendEntry>> mRows = new ArrayList<>();
    private final List<Float> mRowWidths = new ArrayList<>();
    private float mRowHeight;

    /** Entries shown instead of the ones the chart takes from its data. */
    public void setCustom(List<LegendEntry> entries) {
        mCustom = new ArrayList<>(entries);
    }

    public List<LegendEntry> getCustom() {
        return mCustom;
    }

    public LegendHorizontalAlignment getHorizontalAlignment() {
        return mHorizontalAlignment;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment value) {
        mHorizontalAlignment = value;
    }

    public LegendVerticalAlignment getVerticalAlignment() {
        return mVerticalAlignment;
    }

    public void setVerticalAlignment(LegendVerticalAlignment value) {
        mVerticalAlignment = value;
    }

    public LegendOrientation getOrientation() {
        return mOrientation;
    }

    public void setOrientation(LegendOrientation orientation) {
        mOrientation = orientation;
    }

    public boolean isDrawInsideEnabled() {
        return mDrawInside;
    }

    public void setDrawInside(boolean value) {
        mDrawInside = value;
    }

    public boolean isWordWrapEnabled() {
        return mWordWrapEnabled;
    }

    public void setWordWrapEnabled(boolean enabled) {
        mWordWrapEnabled = enabled;
    }

    public float getXEntrySpace() {
        return mXEntrySpace;
    }

    /**
     * The space is kept in px here, unlike the library, which keeps the dp value and converts it
     * when drawing; setYEntrySpace does the same.
     */
    public void setXEntrySpace(float space) {
        mXEntrySpace = Utils.convertDpToPixel(space);
    }

    public float getYEntrySpace() {
        return mYEntrySpace;
    }

    public void setYEntrySpace(float space) {
        mYEntrySpace = Utils.convertDpToPixel(space);
    }

    private float formSize(LegendEntry e) {
        return Float.isNaN(e.formSize) ? mFormSize : Utils.convertDpToPixel(e.formSize);
    }

    private float entryWidth(LegendEntry e, Paint paint) {
        float width = 0f;
        if (e.form != LegendForm.NONE) {
            width += formSize(e) + (e.label != null ? mFormToTextSpace : 0f);
        }
        return e.label != null ? width + paint.measureText(e.label) : width;
    }

    /**
     * Lays the entries out in rows: one per entry when vertical, else one row, broken where it
     * would pass maxWidth when word wrap is on. Returns the height of all rows.
     */
    public float calculateDimensions(List<LegendEntry> entries, float maxWidth, Paint paint) {
        mRows.clear();
        mRowWidths.clear();
        Paint.FontMetrics fm = paint.getFontMetrics();
        mRowHeight = Math.max(fm.descent - fm.ascent, mFormSize);
        List<LegendEntry> row = null;
        float rowWidth = 0f;
        for (LegendEntry e : entries) {
            float width = entryWidth(e, paint);
            if (row == null || mOrientation == LegendOrientation.VERTICAL
                    || (mWordWrapEnabled && rowWidth + mXEntrySpace + width > maxWidth)) {
                if (row != null) {
                    mRows.add(row);
                    mRowWidths.add(rowWidth);
                }
                row = new ArrayList<>();
                rowWidth = width;
            } else {
                rowWidth += mXEntrySpace + width;
            }
            row.add(e);
        }
        if (row != null) {
            mRows.add(row);
            mRowWidths.add(rowWidth);
        }
        return mRows.isEmpty() ? 0f : mRows.size() * mRowHeight + (mRows.size() - 1) * mYEntrySpace;
    }

    /** Draws the rows laid out last inside area, placed by the alignments and offsets. */
    public void draw(Canvas c, RectF area, Paint paint) {
        if (mRows.isEmpty()) {
            return;
        }
        float height = mRows.size() * mRowHeight + (mRows.size() - 1) * mYEntrySpace;
        float top;
        switch (mVerticalAlignment) {
            case TOP:
                top = area.top + mYOffset;
                break;
            case BOTTOM:
                top = area.bottom - height - mYOffset;
                break;
            default:
                top = area.centerY() - height / 2f + mYOffset;
        }
        Paint formPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int r = 0; r < mRows.size(); r++) {
            float rowWidth = mRowWidths.get(r);
            float x;
            switch (mHorizontalAlignment) {
                case RIGHT:
                    x = area.right - rowWidth - mXOffset;
                    break;
                case CENTER:
                    x = area.centerX() - rowWidth / 2f;
                    break;
                default:
                    x = area.left + mXOffset;
            }
            float centerY = top + r * (mRowHeight + mYEntrySpace) + mRowHeight / 2f;
            for (LegendEntry e : mRows.get(r)) {
                if (e.form != LegendForm.NONE) {
                    float size = formSize(e);
                    formPaint.setColor(e.formColor);
                    if (e.form == LegendForm.CIRCLE) {
                        c.drawCircle(x + size / 2f, centerY, size / 2f, formPaint);
                    } else if (e.form == LegendForm.LINE) {
                        // LINE forms are drawn 2 px tall and ignore the entry's formLineWidth and
                        // dash effect, which the library uses for such forms.
                        c.drawRect(x, centerY - 1f, x + size, centerY + 1f, formPaint);
                    } else if (e.form != LegendForm.EMPTY) {
                        c.drawRect(x, centerY - size / 2f, x + size, centerY + size / 2f, formPaint);
                    }
                    x += size + (e.label != null ? mFormToTextSpace : 0f);
                }
                if (e.label != null) {
                    c.drawText(e.label, x, centerY - (fm.ascent + fm.descent) / 2f, paint);
                    x += paint.measureText(e.label);
                }
                x += mXEntrySpace;
            }
        }
    }
}
