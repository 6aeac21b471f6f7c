/*
 * Turns chart values into labels by truncating the float to an Int and finding it in a private
 * copy of the list. A value with no match gets an empty string.
 */
package app.renrario.utils.graphs

import app.renrario.logs.LogCategory
import app.renrario.logs.logV

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter

class StackedGraphformmater(val inNameList: ArrayList<SymptomsDataFormat>) :
    ValueFormatter() {
    /**
     * Copied, so later changes to the caller's list do not alter the labels.
     */
    val nameList: ArrayList<SymptomsDataFormat> = ArrayList(inNameList)

    override fun getAxisLabel(value: Float, axis: AxisBase?): String {
        logV(LogCategory.UI, "axis Label = $value")
        // toInt truncates toward zero, so 2.9 maps to 2 and -0.5 maps to 0. With duplicate values,
        // the first entry wins.
        val format = nameList.find { it.value == value.toInt() }
        return format?.label ?: ""
    }

    override fun getFormattedValue(value: Float): String {
        logV(LogCategory.UI, "value axis Label = $value")
        val format = nameList.find { it.value == value.toInt() }
        return format?.label ?: ""
    }

}
