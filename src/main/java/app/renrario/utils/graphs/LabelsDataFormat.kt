/*
 * Pairs an integer value with a text label as a data class.
 */
package app.renrario.utils.graphs

data class LabelsDataFormat(
    val value: Int,
    val label: String,
)
