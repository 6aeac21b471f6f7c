/*
 * When a status says start-treatment statistics are available, and either a treatment ID is set or
 * the electrode test is running, this handler asks the device for the start-treatment info. It
 * reports each non-null result as an AppSync event. The resulting subscription is stored in
 * disposable, and its own doFinally disposes it when the stream ends. specificHandle returns false
 * on every path.
 */
package app.renrario.ble.status_handlers

import app.renrario.aws.events.AppSyncStartTreatmentInfoEvent
import app.renrario.ble.DeviceApi
import app.renrario.ble.PreviousDeviceStatusHolder
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.logs.logE
import app.renrario.model.DeviceStatus
import app.renrario.repositories.BleDeviceRepository

import io.reactivex.disposables.Disposable

class StartTreatmentInfoStatusDeviceHandler(
    previousDeviceStatusHolder: PreviousDeviceStatusHolder,
    private val device: DeviceApi,
    private val bleDeviceRepository: BleDeviceRepository
) : BaseDeviceStatusHandler(previousDeviceStatusHolder) {
    private var disposable: Disposable? = null

    override fun specificHandle(deviceStatus: DeviceStatus): Boolean {
        logD(
            LogCategory.Device,
            "StartTreatmentInfoStatusDeviceHandler specificHandle deviceStatus flag: ${deviceStatus.flags}"
        )
        // The test-electrode LiveData counts as running only when it holds true, so a null value
        // fails that branch.
        if (deviceStatus.flags.isStartTreatmentInfoStatisticsAvailable && (bleDeviceRepository.treatmentID != "" || device.testElectrodeIsRunningLiveData.value == true)) {
            logD(
                LogCategory.Device,
                "StartTreatmentInfoStatusDeviceHandler start treatment statistic available state: ${deviceStatus.state}"
            )
            // The variable is declared before it is assigned so the doFinally lambda can reach
            // this subscription; the lambda reads it when it runs, not when it is built.
            var current: Disposable? = null
            // If getStartTreatmentInfoData returns null, the safe calls skip the whole chain and
            // current stays null.
            current = device.bleDeviceFunctionality.getStartTreatmentInfoData()?.doFinally {
                current?.dispose()
            }?.doOnError {
                logE(LogCategory.Device, "Exception getting start treatment info data")
                logE(LogCategory.Device, it)
            }?.subscribe({ startTreatmentData ->
                logD(LogCategory.Device, "startTreatmentData: $startTreatmentData")
                // A null payload is logged but raises no event.
                startTreatmentData?.also {
                    AppSyncStartTreatmentInfoEvent(it).reportEvent()
                }
            }, {
                logE(LogCategory.Device, "Exception getting start treatment data")
            })
            // Only the most recent subscription is held in the field.
            disposable = current
        }
        return false
    }
}
