/*
 * Pairs polling start/stop callbacks with a settable BleDeviceFunctionality target.
 */
package app.renrario.ble.polling

import app.renrario.ble.BleDeviceFunctionality

interface DeviceStatusPollerHolder : DeviceStatusPollingListener {
    var bleDeviceFunctionality: BleDeviceFunctionality
}
