package app.renrario.ble

import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.logs.logV
import org.koin.core.scope.Scope
import org.koin.standalone.KoinComponent
import org.koin.standalone.inject

class BleSessionManager : KoinComponent {
    private var bleSession: Scope? = null
    private var bluetoothDeviceId: String? = null

    private val deviceApi: DeviceApi by inject()

    fun startSession(bluetoothDeviceId: String? = null) {
        logD(LogCategory.Bluetooth, "Start session - bluetoothDeviceId [$bluetoothDeviceId]")

        if (this.bluetoothDeviceId == bluetoothDeviceId && bleSession != null) {
            logD(LogCategory.Bluetooth, "Session already started")
            logV(LogCategory.Bluetooth, "BleSession hashcode [${bleSession.hashCode()}, bluetoothDeviceId [$bluetoothDeviceId]")
            return
        }
        this.bluetoothDeviceId = bluetoothDeviceId
        bleSession?.close()
        bleSession = getKoin().getOrCreateScope("BLE_DEVICE_SESSION")
    }

    fun stopSession() {
        deviceApi.dispose()
        logD(LogCategory.Bluetooth, "Stop session ")
        bluetoothDeviceId = null
        bleSession?.close()
        bleSession = null
    }
}
