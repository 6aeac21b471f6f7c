/*
 * Callbacks to start and stop device status polling.
 */
package app.renrario.ble.polling

interface DeviceStatusPollingListener {
    fun onStartDeviceStatusPolling()
    fun onStopDeviceStatusPolling()
}
