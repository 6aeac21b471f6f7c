/*
 * Pairs an integer chart position with the label shown there.
 */
package app.renrario.utils.graphs

data class SymptomsDataFormat(
    val value: Int,
    val label: String,
)
