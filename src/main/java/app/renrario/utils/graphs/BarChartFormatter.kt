/*
 * Formats bar values as rounded integers and axis ticks as labels looked up in a copied list.
 */
package app.renrario.utils.graphs

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter
import kotlin.math.roundToInt

class BarChartFormatter(inNameList: ArrayList<LabelsDataFormat>) : ValueFormatter() {

    private val nameList = ArrayList<LabelsDataFormat>(inNameList)

    override fun getFormattedValue(value: Float) = value.roundToInt().toString()

    /**
     * Truncates rather than rounds, so 2.9 matches the entry with value 2; no match gives an empty
     * label.
     */
    override fun getAxisLabel(value: Float, axis: AxisBase?) =
        nameList.find { it.value == value.toInt() }?.label ?: ""
}
