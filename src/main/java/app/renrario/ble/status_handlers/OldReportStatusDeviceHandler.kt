/*
 * Fetches report data from the device whenever a status says a report is available, sends it on as
 * a reports event and, if that status was in the Treatment state, posts the report's code to
 * `reportStatusLiveData`. The fetch runs as an Rx subscription that is stored both in the
 * `disposable` field and in a local holder, and the `doFinally` hook disposes it once the stream
 * ends.
 */
package app.renrario.ble.status_handlers

import app.renrario.aws.events.AppSyncDeviceReportsEvent
import app.renrario.ble.DeviceApi
import app.renrario.ble.PreviousDeviceStatusHolder
import app.renrario.livedata.SingleLiveEvent
import app.renrario.logs.LogCategory
import app.renrario.logs.logE
import app.renrario.model.DeviceState
import app.renrario.model.DeviceStatus
import app.renrario.model.ReportCode
import io.reactivex.disposables.Disposable

class OldReportStatusDeviceHandler(previousDeviceStatusHolder: PreviousDeviceStatusHolder,
                                   private val device: DeviceApi,
                                   val reportStatusLiveData: SingleLiveEvent<ReportCode>) : BaseDeviceStatusHandler(previousDeviceStatusHolder) {

    /**
     * Holds the subscription from the latest fetch; each new fetch overwrites it.
     */
    private var disposable: Disposable? = null

    override fun specificHandle(deviceStatus: DeviceStatus): Boolean {
        if (deviceStatus.flags.isReportAvailable) {
            // A local holder lets `doFinally` dispose this call's own subscription, not a later
            // one that has since replaced `disposable`.
            var current: Disposable? = null
            // If `getReportData()` returns null, the safe calls skip the subscribe and both
            // holders stay unchanged.
            device.bleDeviceFunctionality.getReportData()
                ?.doFinally { current?.dispose() }
                ?.doOnError { logE(LogCategory.Device, "Exception getting last treatment data") }
                ?.subscribe(
                    { treatmentData ->
                        AppSyncDeviceReportsEvent(treatmentData).reportEvent()

                        // Uses the state of the status that started the fetch, not the state when
                        // the data arrives.
                        if (deviceStatus.state == DeviceState.Treatment) {
                            reportStatusLiveData.postValue(treatmentData.code)
                        }
                    },
                    {
                        logE(LogCategory.Device, "Exception getting last treatment data")
                    }
                )
                ?.let { current = it; disposable = it }
        }
        // Returns false in every case.
        return false
    }

}
