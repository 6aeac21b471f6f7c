/*
 * Wraps the library's line chart with one fixed style and a custom message for when no data is
 * set. setData passes the data to the library and then calls configure, so the legend, axes and
 * touch settings are applied again on every data change, and subclasses can override configure.
 * onDraw paints the empty-state message centered, in up to two lines, using the color from
 * textColorResource.
 */
package app.renrario.utils.graphs

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet

import androidx.core.content.res.ResourcesCompat

import app.renrario.R
import app.renrario.extensions.getColor
import app.renrario.extensions.getString

import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.LineData

open class ConfiguredLineChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LineChart(context, attrs), TextColorable {

    init {
        setNoDataText(null)
    }

    /**
     * Draws over the library's output only while mData is null; a fresh Paint is built for each
     * such draw.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (mData == null) {
            val centerPoint = center

            val emptyTextPaint = Paint()
            emptyTextPaint.textSize = resources.getDimension(R.dimen.no_data_text_size)
            emptyTextPaint.textAlign = Paint.Align.CENTER
            emptyTextPaint.typeface = ResourcesCompat.getFont(context, R.font.nunitosans_bold)
            emptyTextPaint.color = getColor(textColorResource)

            val emptyText = getString(R.string.missing_data_in_chart)
            val newLinePosition = emptyText.indexOf('\n')

            // Only the first newline splits: "No data\nyet" draws characters 0 to 6 at the center
            // baseline and the rest one text size lower.
            if (newLinePosition >= 0) {
                canvas.drawText(
                    emptyText,
                    0,
                    newLinePosition,
                    centerPoint.x,
                    centerPoint.y,
                    emptyTextPaint
                )

                canvas.drawText(
                    emptyText,
                    newLinePosition,
                    emptyText.length,
                    centerPoint.x,
                    centerPoint.y + resources.getDimension(R.dimen.no_data_text_size),
                    emptyTextPaint
                )
            } else {
                canvas.drawText(
                    emptyText,
                    centerPoint.x,
                    centerPoint.y,
                    emptyTextPaint
                )
            }
        }
    }

    /**
     * Styling follows super.setData, also for null, so it applies to the data just set.
     */
    override fun setData(data: LineData?) {
        super.setData(data)
        configure()
    }

    override val textColorResource: Int get() = R.color.white

    open fun configure() {

        description.isEnabled = false

        // Legend entries sit in one horizontal row outside the plot area, in white text.
        legend.textColor = getColor(R.color.white)
        legend.typeface = Typeface.DEFAULT
        legend.orientation = Legend.LegendOrientation.HORIZONTAL
        legend.setDrawInside(false)


        // Touch, scaling and dragging are all off, so the chart cannot be moved or zoomed.
        setPinchZoom(false)
        setDrawGridBackground(false)
        setTouchEnabled(false)
        setNoDataText(null)
        setScaleEnabled(false)
        isDragEnabled = false

        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.typeface = Typeface.DEFAULT
        xAxis.setDrawAxisLine(true)
        xAxis.setDrawGridLines(false)

        // The left axis always starts at zero, whatever the smallest value is.
        axisLeft.setDrawGridLines(false)
        axisLeft.axisMinimum = 0f

        axisRight.isEnabled = false
    }

}
