/*
 * Groups a label, a color int and an index for one line data set.
 */
package app.renrario.utils.graphs

data class DataSetLineInfo (
    val label: String,
    val lineColor: Int,
    val index: Int,
)
