/*
 * Pairs an integer value with a text label; LineChartFormatter reads only label.
 */
package app.renrario.utils.graphs

data class LabelsXLineDataFormat(
    val value: Int,
    val label: String,
)
