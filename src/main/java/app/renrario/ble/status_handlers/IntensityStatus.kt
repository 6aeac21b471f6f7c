/*
 * Pairs an actual intensity value with its configured counterpart.
 */
package app.renrario.ble.status_handlers

data class IntensityStatus(
    val actual: Int,
    val configured: Int
)
