/*
 * Bar chart variant for PDF output that sizes bars by entry count, colours value labels green,
 * fits bars to the axis and swaps in a custom X-axis renderer during configuration.
 */
package app.renrario.views.pdf

import android.content.Context
import android.util.AttributeSet

import app.renrario.R
import app.renrario.extensions.getColor

import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData

class PDFHorizontalBarChartWithBlackTextColor @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : HorizontalBarChartWithBlackTextColor(context, attrs) {

    override fun setData(data: BarData?) {
        data?.run {
            // Width shrinks as entries grow: three entries give 8 - 3 = 5.
            barWidth = 8f - entryCount
            setValueTextColor(getColor(R.color.analytics_green))
        }
        // Data is changed before the parent receives it, so the chart draws the new width and
        // colour.
        super.setData(data)
    }

    override fun configure() {
        super.configure()
        setFitBars(true)
        setExtraOffsets(0f, 0f, 20f, 0f)
        // The renderer maps X-axis labels with the right-axis transformer.
        setXAxisRenderer(
            CustomXAxisRenderer(
                mViewPortHandler,
                mXAxis,
                getTransformer(YAxis.AxisDependency.RIGHT),
                this
            )
        )
    }
}
