/*
 * Pie chart that keeps its parent's setup, then left-aligns the legend and sets a 1000-unit gap
 * between legend entries.
 */
package app.renrario.utils.graphs

import android.content.Context
import android.util.AttributeSet

import com.github.mikephil.charting.components.Legend

class MedicationUsePieChart : ConfiguredPieChart, TextColorable {
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    override fun configure() {
        super.configure()
        legend.apply {
            horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
            xEntrySpace = 1000f
        }
    }
}
