/*
 * Wraps the library's pie chart with one fixed style and a custom empty-state message. The message
 * Paint is built once, in the library's init hook, and reused on every draw while there is no
 * data. Each setData call passes the data to the library and then runs configure, so slice, legend
 * and label settings are applied again on every data change, and subclasses can override
 * configure.
 */
package app.renrario.utils.graphs

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet

import androidx.core.content.res.ResourcesCompat

import app.renrario.R
import app.renrario.extensions.getColor
import app.renrario.extensions.getString

import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.PieData

open class ConfiguredPieChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : PieChart(context, attrs), TextColorable {

    /**
     * Set in init and reused by every empty-state draw, so no Paint is built per frame.
     */
    private lateinit var emptyTextPaint: Paint

    /**
     * textColorResource is a getter with no backing field, so reading it here works even before
     * this class's own fields are set up.
     */
    override fun init() {
        super.init()
        setNoDataText(null)
        initEmptyTextPaint()
    }

    private fun initEmptyTextPaint() {
        emptyTextPaint = Paint()
        emptyTextPaint.textSize = resources.getDimension(R.dimen.no_data_text_size)
        emptyTextPaint.textAlign = Paint.Align.CENTER
        emptyTextPaint.typeface = ResourcesCompat.getFont(context, R.font.nunitosans_bold)
        emptyTextPaint.color = getColor(textColorResource)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (mData == null) {
            // Clears the library's no-data text again on each empty draw so only this message
            // shows.
            setNoDataText(null)

            val emptyText = getString(R.string.missing_data_in_chart)
            val newLinePosition = emptyText.indexOf('\n')

            val centerPoint = center

            // Only the first newline splits: "No data\nyet" puts characters 0 to 6 on the center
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

    override fun setData(data: PieData?) {
        super.setData(data)
        configure()
    }

    override val textColorResource: Int get() = R.color.white

    open fun configure() {
        description.isEnabled = false

        // Draws a solid pie with no center hole, and neither rotation nor tapping changes it.
        setDrawHoleEnabled(false)
        isRotationEnabled = false
        isHighlightPerTapEnabled = false

        legend.textSize = 12f
        legend.textColor = getColor(textColorResource)
        legend.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
        legend.isWordWrapEnabled = true
        legend.yEntrySpace = 6f
        legend.xEntrySpace = 6f

        // Slices show their share of the total, so values 30 and 10 are shown as 75 and 25
        // percent.
        setUsePercentValues(true)


        setDrawEntryLabels(false)

        setExtraOffsets(0f, 10f, 0f, 5f)

        setPadding(0, 0, 0, 0)

        setEntryLabelColor(getColor(textColorResource))
        setEntryLabelTextSize(12f)

        setTouchEnabled(false)

    }


}
