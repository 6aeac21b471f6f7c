/*
 * Wraps the library's vertical bar chart so every instance gets one fixed style and its own
 * message when it has no data. Each setData call passes the data to the library and then runs
 * configure, so the styling is applied again on every data change; subclasses can override
 * configure. While no data is set, onDraw paints a centered message of at most two lines in the
 * color from textColorResource.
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

import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData

import splitties.resources.styledColor

open class ConfiguredVerticalBarChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : BarChart(context, attrs), TextColorable {

    init {
        // Hides the library's own no-data text before any data is set.
        setNoDataText(null)
    }

    /**
     * Draws after the library, only while mData is null; the Paint is built again on each such
     * draw.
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

            // Only the first newline splits: for "No data\nyet" the index is 7, so characters 0 to
            // 6 go on the center baseline and the rest one text size lower.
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
     * configure runs after super.setData, even for null, so the styling applies to the data just
     * set.
     */
    override fun setData(data: BarData?) {
        super.setData(data)
        configure()
    }

    override val textColorResource: Int get() = R.color.white

    /**
     * With touch off the chart only displays; the left axis starts at zero so bar heights are
     * measured from zero, and it is then hidden.
     */
    open fun configure() {
        description.isEnabled = false

        extraRightOffset = 30f

        legend.textColor = getColor(R.color.white)

        setDrawBarShadow(false)
        setDrawValueAboveBar(true)

        setExtraOffsets(20f, 0f, 20f, 20f)

        setPinchZoom(false)
        setDrawGridBackground(false)
        setFitBars(true)
        setTouchEnabled(false)
        setNoDataText(null)


        axisRight.isEnabled = false
        axisLeft.setDrawAxisLine(false)
        axisLeft.setDrawGridLines(false)
        axisLeft.axisMinimum = 0f
        axisLeft.textColor = getColor(R.color.blush)
        axisLeft.isEnabled = false


        // Category labels sit under the bars; spaceMax leaves one axis unit free after the last
        // bar.
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.typeface = Typeface.DEFAULT
        xAxis.setDrawAxisLine(true)
        xAxis.setDrawGridLines(false)
        xAxis.textColor = getColor(textColorResource)
        xAxis.granularity = 1f // only intervals of 1 will be labeled
        xAxis.isGranularityEnabled = true
        xAxis.spaceMax = 1f
        xAxis.textSize = 12f


        styledColor(getColor(R.color.color_green_light))
    }


}
