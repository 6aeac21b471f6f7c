/*
 * Vertical bar chart with a near-black text colour resource, wider spacing between legend entries,
 * and dark grey value labels set before data reaches the parent.
 */
package app.renrario.views.pdf

import android.content.Context
import android.util.AttributeSet

import app.renrario.R
import app.renrario.extensions.getColor
import app.renrario.utils.graphs.ConfiguredVerticalBarChart

import com.github.mikephil.charting.data.BarData

class StackedBarChartWithBlackTextColor @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConfiguredVerticalBarChart(context, attrs) {

    override val textColorResource: Int
        get() = R.color.analytics_almost_black

    override fun init() {
        super.init()
        legend.xEntrySpace = 20f
    }

    override fun setData(data: BarData?) {
        // Null data skips the recolouring but is still passed on.
        data?.setValueTextColor(getColor(R.color.analytics_dark_grey))
        super.setData(data)
    }
}
