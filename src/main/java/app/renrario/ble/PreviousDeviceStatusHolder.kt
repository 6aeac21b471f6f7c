/*
 * Exposes a read-only, possibly null previous device status to implementers.
 */
package app.renrario.ble

import app.renrario.model.DeviceStatus

interface PreviousDeviceStatusHolder {
    val previousDeviceStatus: DeviceStatus?
}
