/*
 * Battery bands derived from the device's low and critical-low flags.
 */
package app.renrario.ble.status_handlers

enum class BatteryRangeStatus {
    Normal,
    Low,
    Critical
}
