/*
 * Holds state for one connected device. init stores the device info reported at configuration, and
 * setLatestDeviceStatus replaces the last known status. Both fields stay null until they are set.
 */
package app.renrario.ble

import app.renrario.model.DeviceInfoBleResponse
import app.renrario.model.DeviceStatus

class BleConnectivitySession {

    var deviceInfo: DeviceInfoBleResponse.DeviceInfo? = null
    var deviceStatus: DeviceStatus? = null

    fun init(deviceInfo: DeviceInfoBleResponse.DeviceInfo) {
        this.deviceInfo = deviceInfo
    }

    fun setLatestDeviceStatus(deviceStatus: DeviceStatus) {
        this.deviceStatus = deviceStatus
    }
}
