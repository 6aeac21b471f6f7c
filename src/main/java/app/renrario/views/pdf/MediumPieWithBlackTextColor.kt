/*
 * Pie chart for the PDF export that keeps the base configuration and adds a horizontal legend
 * drawn inside the chart at the bottom, in near-black 11-unit text.
 */
package app.renrario.views.pdf

import android.content.Context
import android.util.AttributeSet
import app.renrario.R
import app.renrario.extensions.getColor
import app.renrario.utils.graphs.ConfiguredPieChart
import com.github.mikephil.charting.components.Legend

open class MediumPieWithBlackTextColor @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConfiguredPieChart(
    context, attrs
) {
    override fun configure() {
        super.configure()
        legend.setDrawInside(true)
        legend.textSize = 11f
        legend.orientation = Legend.LegendOrientation.HORIZONTAL
        legend.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
        legend.textColor = getColor(R.color.analytics_almost_black)
        legend.yEntrySpace = 0f

        // The 55-unit bottom extra offset leaves room below the pie for the bottom-aligned legend.
        setExtraOffsets(10f,10f,10f,55f)

        invalidate()
    }

    override val textColorResource: Int get() {
        return R.color.analytics_almost_black
    }
}
