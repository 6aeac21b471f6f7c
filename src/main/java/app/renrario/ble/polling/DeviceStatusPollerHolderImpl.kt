/*
 * Forwards polling start and stop callbacks to bleDeviceFunctionality, which must be assigned
 * first.
 */
package app.renrario.ble.polling

import app.renrario.ble.BleDeviceFunctionality

class DeviceStatusPollerHolderImpl : DeviceStatusPollerHolder {

    /**
     * Lateinit: calling either callback before assignment throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var bleDeviceFunctionality: BleDeviceFunctionality

    override fun onStartDeviceStatusPolling() {
        bleDeviceFunctionality.startStatusPolling()
    }

    override fun onStopDeviceStatusPolling() {
        bleDeviceFunctionality.stopStatusPolling()
    }
}
