package app.renrario.ble

import app.renrario.model.DeviceInfoBleResponse

interface DeviceInfoProvider {
    var deviceInfo: DeviceInfoBleResponse.DeviceInfo
}
