/*
 * Posts the signal strength from each status to `deviceRssiMeasureLiveData`, but only when it
 * differs from the previous value. Because the live data is mutable, its newest value stays
 * available to observers who subscribe later.
 */
package app.renrario.ble.status_handlers

import androidx.lifecycle.MutableLiveData
import app.renrario.ble.DeviceInfoProvider
import app.renrario.ble.PreviousDeviceStatusHolder
import app.renrario.logs.LogCategory
import app.renrario.logs.logV
import app.renrario.model.DeviceStatus

class RssiMeasureDeviceHandler(previousDeviceStatusHolder: PreviousDeviceStatusHolder,
                               private val deviceInfoProvider: DeviceInfoProvider) : BaseDeviceStatusHandler(previousDeviceStatusHolder) {

    val deviceRssiMeasureLiveData = MutableLiveData<Int>()
    /**
     * Starts at 0, so a first status with an RSSI of 0 is not posted.
     */
    private var rssiValue: Int = 0

    override fun specificHandle(deviceStatus: DeviceStatus): Boolean {
        val newRssiValue = deviceStatus.rssiMeasure
        // Example: statuses with -60, -60, -55 post -60 and then -55.
        if (rssiValue != newRssiValue) {
            logV(LogCategory.Device, "Will post rssi value update change with value = $newRssiValue")
            deviceRssiMeasureLiveData.postValue(newRssiValue)
        }
        rssiValue = newRssiValue
        return false
    }

}
