/*
 * Configures a pie chart for the PDF export with no description, hole, rotation or touch handling.
 * Values are shown as percentages without slice labels, and the legend is vertical and drawn
 * inside the chart, pushed to the right of the pie.
 */
package app.renrario.views.pdf

import android.content.Context
import android.util.AttributeSet
import app.renrario.R
import app.renrario.extensions.getColor
import app.renrario.utils.graphs.ConfiguredPieChart
import com.github.mikephil.charting.components.Legend

class BigPieWithBlackTextColor @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConfiguredPieChart(
    context, attrs
) {

    /**
     * Does not call super, so the base chart's configure is replaced by these settings rather than
     * extended.
     */
    override fun configure() {
        description.isEnabled = false
        isDrawHoleEnabled = false
        isRotationEnabled = false
        isHighlightPerTapEnabled = false
        legend.setDrawInside(true)
        legend.textSize = 11f
        legend.textColor = getColor(R.color.analytics_almost_black)
        legend.orientation = Legend.LegendOrientation.VERTICAL
        legend.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
        legend.verticalAlignment = Legend.LegendVerticalAlignment.CENTER
        legend.isWordWrapEnabled = true
        // The legend is anchored left and vertically centred, then shifted 260 units right and 20
        // units up from that anchor.
        legend.xOffset = 260f
        legend.yOffset = -20f

        setUsePercentValues(true)
        setDrawEntryLabels(false)
        setExtraOffsets(0f, 10f, 50f, 10f)
        setPadding(0, 0, 0, 0)
        setEntryLabelColor(getColor(textColorResource))

        setEntryLabelTextSize(11f)
        setTouchEnabled(false)


        setNoDataText(null)
        invalidate()
    }
}
