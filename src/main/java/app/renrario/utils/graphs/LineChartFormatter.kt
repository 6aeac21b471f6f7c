/*
 * Formats line chart values as rounded whole numbers and maps x axis positions to labels from a
 * list.
 */
package app.renrario.utils.graphs

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter

import kotlin.math.roundToInt

class LineChartFormatter(inNameList: ArrayList<LabelsXLineDataFormat>): ValueFormatter() {

    private val nameList = ArrayList(inNameList)

    override fun getFormattedValue(value: Float): String {
        return value.roundToInt().toString()
    }

    /**
     * Truncates to an index, so 1.9 picks entry 1; an index outside the list falls back to the raw
     * float, such as "7.0".
     */
    override fun getAxisLabel(value: Float, axis: AxisBase?): String {
        return nameList.getOrNull(value.toInt())?.label ?: value.toString()
    }
}
