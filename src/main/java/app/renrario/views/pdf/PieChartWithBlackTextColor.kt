/*
 * Pie chart that keeps the parent's setup, then draws the legend inside the chart as a vertical
 * list at the bottom in near-black text, and pads the drawing area.
 */
package app.renrario.views.pdf

import android.content.Context
import android.util.AttributeSet

import app.renrario.R
import app.renrario.extensions.getColor
import app.renrario.utils.graphs.ConfiguredPieChart

import com.github.mikephil.charting.components.Legend

open class PieChartWithBlackTextColor @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConfiguredPieChart(context, attrs) {

    override val textColorResource: Int
        get() = R.color.analytics_almost_black

    public override fun configure() {
        super.configure()
        legend.run {
            setDrawInside(true)
            textSize = 11f
            orientation = Legend.LegendOrientation.VERTICAL
            verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
            textColor = getColor(R.color.analytics_almost_black)
            yEntrySpace = 0f
            yOffset = 20f
        }

        // The 45 bottom offset leaves room for the legend drawn inside the chart near the bottom.
        setExtraOffsets(20f, 5f, 20f, 45f)
        invalidate()
    }
}
