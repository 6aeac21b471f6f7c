/*
 * Battery snapshot posted by the battery handler: state, percentage and range band.
 */
package app.renrario.ble.status_handlers

import app.renrario.model.DeviceState

data class BatteryData(
    val state: DeviceState = DeviceState.Unknown,
    val percentage: Int = 0,
    val rangeStatus: BatteryRangeStatus,
)
