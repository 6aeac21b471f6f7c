/*
 * Maps chart values to labels by rounding to the nearest Int, so 2.5 gives 3 and 2.4 gives 2. A
 * value with no match gives an empty string. The list is used as passed in, not copied.
 */
package app.renrario.utils.graphs

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter

import kotlin.math.roundToInt

class SymptomsGraphformmater(private val nameList: ArrayList<SymptomsDataFormat>) : ValueFormatter() {

    override fun getAxisLabel(value: Float, axis: AxisBase?): String {
        val format = nameList.find { it.value == value.roundToInt() }
        return format?.label ?: ""
    }

    override fun getFormattedValue(value: Float): String {
        val format = nameList.find { it.value == value.roundToInt() }
        return format?.label ?: ""
    }
}
