/*
 * Reports a device-connected event once, on the first status handled after construction or reset.
 * It then ignores statuses until reset() clears the flag.
 */
package app.renrario.ble.status_handlers

import app.renrario.aws.events.AppSyncDeviceConnectedEvent
import app.renrario.ble.PreviousDeviceStatusHolder
import app.renrario.model.DeviceStatus

class EventsDeviceHandler(previousDeviceStatusHolder: PreviousDeviceStatusHolder) :
    BaseDeviceStatusHandler(previousDeviceStatusHolder) {

    /**
     * Guards the report; only reset() clears it.
     */
    private var isReported: Boolean = false

    override fun specificHandle(deviceStatus: DeviceStatus): Boolean {
        if (!isReported) {
            AppSyncDeviceConnectedEvent().reportEvent()
            isReported = true
        }
        return false
    }

    override fun reset() {
        super.reset()
        isReported = false
    }
}
