package app.renrario.ble

import app.renrario.model.DeviceInfoBleResponse

interface DeviceConfigured {
    val onDeviceConfigured: (firmwareVersion: String, deviceInfo: DeviceInfoBleResponse.DeviceInfo) -> Unit
}
