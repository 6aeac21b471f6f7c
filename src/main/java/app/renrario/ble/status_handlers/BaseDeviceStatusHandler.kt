/*
 * Template base for status handlers: handleDeviceStatus logs the status, then delegates to the
 * subclass's specificHandle and returns its result unchanged. Subclasses read the prior status
 * through lastStatus and may override reset, which does nothing here.
 */
package app.renrario.ble.status_handlers

import app.renrario.ble.PreviousDeviceStatusHolder
import app.renrario.logs.LogCategory
import app.renrario.logs.logV
import app.renrario.model.DeviceStatus

abstract class BaseDeviceStatusHandler(private val previousDeviceStatusHolder: PreviousDeviceStatusHolder) :
    HandleDeviceStatus {

    override fun handleDeviceStatus(deviceStatus: DeviceStatus): Boolean {
        logV(LogCategory.Device, "Handling <${deviceStatus.state}> status for class = ${this::class.java.simpleName} hashcode = ${this.hashCode()}")
        return specificHandle(deviceStatus)
    }

    abstract fun specificHandle(deviceStatus: DeviceStatus): Boolean

    /**
     * Read afresh from the shared holder on every access.
     */
    protected val lastStatus: DeviceStatus?
        get() {
            return previousDeviceStatusHolder.previousDeviceStatus
        }

    override fun reset() {
    }
}
