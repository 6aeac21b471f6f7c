/*
 * While the device is in Treatment, turns the no-load flag into report codes on a shared event.
 * Every status with the flag set sends DEVICE_DISCONNECTED_FROM_BODY, and the first status without
 * it after a disconnect sends DEVICE_RECONNECTED_TO_BODY once. lastCode remembers which code was
 * sent last.
 */
package app.renrario.ble.status_handlers

import app.renrario.ble.PreviousDeviceStatusHolder
import app.renrario.livedata.SingleLiveEvent
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.model.DeviceState
import app.renrario.model.DeviceStatus
import app.renrario.model.ReportCode

class NoLoadDetectionDeviceHandler(
    previousDeviceStatusHolder: PreviousDeviceStatusHolder,
    private val reportStatusLiveData : SingleLiveEvent<ReportCode>
) : BaseDeviceStatusHandler(previousDeviceStatusHolder) {

    /**
     * Statuses outside Treatment leave this untouched, so a reconnect is still reported on the
     * next Treatment status without the flag.
     */
    private var lastCode : ReportCode = ReportCode.NO_VALUE

    override fun specificHandle(deviceStatus: DeviceStatus): Boolean {
        if (deviceStatus.state == DeviceState.Treatment) {
            if (deviceStatus.flags.isInNoLoadState) {
                logD(LogCategory.Device, "Will send no-load event")
                val code = ReportCode.DEVICE_DISCONNECTED_FROM_BODY
                lastCode = code
                reportStatusLiveData.postValue(code)
            }

            if (!deviceStatus.flags.isInNoLoadState && lastCode == ReportCode.DEVICE_DISCONNECTED_FROM_BODY) {
                logD(LogCategory.Device, "Will send exit no-load event")
                val code = ReportCode.DEVICE_RECONNECTED_TO_BODY
                lastCode = code
                reportStatusLiveData.postValue(code)
            }
        }

        return false
    }

    override fun reset() {
        // Forgets any pending disconnect, so no reconnect code follows until a new no-load status
        // is seen.
        lastCode = ReportCode.NO_VALUE
    }

}
