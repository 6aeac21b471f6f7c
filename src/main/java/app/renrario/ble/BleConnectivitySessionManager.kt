/*
 * Opens and closes a named Koin scope that brackets one device connection. startSession creates
 * the scope and hands the device info to the BleConnectivitySession resolved from Koin.
 * stopSession closes the scope and forgets it, so the next startSession opens a new one.
 */
package app.renrario.ble

import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.model.DeviceInfoBleResponse
import org.koin.core.scope.Scope
import org.koin.standalone.KoinComponent
import org.koin.standalone.get

class BleConnectivitySessionManager : KoinComponent {

    private var bleSessionSession: Scope? = null

    fun startSession(deviceInfo: DeviceInfoBleResponse.DeviceInfo) {

        //if session already started, just return
        logD(LogCategory.Device, "Start session")
        // Skips the restart only while a scope is held and not detached, so the session object is
        // not re-initialised mid-connection. After stopSession, or once the scope has detached,
        // startSession runs again.
        if (bleSessionSession != null && bleSessionSession?.isDetached() != true) {
            logD(LogCategory.Device, "Session already started")
            return
        }

        bleSessionSession = getKoin().getOrCreateScope("BLE_DEVICE_CONNECTIVITY_SESSION")

        get<BleConnectivitySession>().init(deviceInfo)
    }

    fun stopSession() {
        logD(LogCategory.Device, "Stop session")
        bleSessionSession?.close()
        bleSessionSession = null
    }
}
