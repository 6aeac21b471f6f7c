/*
 * Line chart for the PDF export that uses near-black text and widens the spacing between legend
 * entries.
 */
package app.renrario.views.pdf

import android.content.Context
import android.util.AttributeSet
import app.renrario.R
import app.renrario.extensions.getColor
import app.renrario.utils.graphs.ConfiguredLineChart
import com.github.mikephil.charting.data.LineData

class LineChartWithBlackTextColor  @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConfiguredLineChart(
    context, attrs
) {
    override fun init() {
        super.init()
        legend.xEntrySpace = 20f
    }

    override fun setData(data: LineData?) {
        // Colours the value labels before handing the data to the base chart. Null data skips the
        // recolouring but is still passed on.
        data?.setValueTextColor(getColor(textColorResource))
        super.setData(data)
    }

    override val textColorResource: Int get() {
        return R.color.analytics_almost_black

    }
}
