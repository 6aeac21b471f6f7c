/*
 * Contract for handlers that take each DeviceStatus and can be reset.
 */
package app.renrario.ble.status_handlers

import app.renrario.model.DeviceStatus

interface HandleDeviceStatus {
    fun handleDeviceStatus(deviceStatus: DeviceStatus) : Boolean
    fun reset()
}
