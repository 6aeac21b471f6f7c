/*
 * Horizontal bar chart for the PDF export that uses black text and adds a 30-unit extra right
 * offset after the base initialisation.
 */
package app.renrario.views.pdf

import android.content.Context
import android.util.AttributeSet
import app.renrario.R
import app.renrario.utils.graphs.ConfiguredHorizontalBarChart

open class HorizontalBarChartWithBlackTextColor  @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : ConfiguredHorizontalBarChart(context, attrs) {
    override fun init() {
        super.init()
        setExtraOffsets(0f, 0f, 30f, 0f)
    }

    override val textColorResource: Int get() {
        return R.color.black
    }
}
