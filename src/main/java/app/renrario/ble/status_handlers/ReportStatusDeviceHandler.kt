/*
 * Fetches report data from the device each time a status says a report is available and sends it
 * on as a reports event. Only one fetch runs at a time: any earlier subscription is disposed
 * first, and the new one is kept in `disposable` so it can be disposed when it ends or is
 * replaced.
 */
package app.renrario.ble.status_handlers

import app.renrario.aws.events.AppSyncDeviceReportsEvent
import app.renrario.ble.DeviceApi
import app.renrario.ble.PreviousDeviceStatusHolder
import app.renrario.logs.LogCategory
import app.renrario.logs.logE
import app.renrario.model.DeviceStatus
import io.reactivex.disposables.Disposable

class ReportStatusDeviceHandler(previousDeviceStatusHolder: PreviousDeviceStatusHolder,
                                private val device: DeviceApi
                                ) : BaseDeviceStatusHandler(previousDeviceStatusHolder) {

    private var disposable: Disposable? = null

    override fun specificHandle(deviceStatus: DeviceStatus): Boolean {
        if (deviceStatus.flags.isReportAvailable) {
            // Cancels a fetch still in flight before starting another, so repeated
            // report-available statuses do not stack subscriptions.
            disposable?.dispose()
            // When `getReportData()` returns null, nothing subscribes and the field keeps the old,
            // already disposed subscription.
            device.bleDeviceFunctionality.getReportData()
                ?.doFinally { disposable?.dispose() }
                ?.doOnError { logE(LogCategory.Device, "Exception getting last treatment data") }
                ?.subscribe(
                    { treatmentData ->
                        AppSyncDeviceReportsEvent(treatmentData).reportEvent()
                    },
                    {
                        logE(LogCategory.Device, "Exception getting last treatment data")
                    }
                )
                ?.let { disposable = it }
        }
        return false
    }

}
