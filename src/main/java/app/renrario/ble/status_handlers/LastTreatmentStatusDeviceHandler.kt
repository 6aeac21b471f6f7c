/*
 * On Shutdown or Idle statuses that flag last-treatment statistics as available, fetches those
 * statistics from the device through RxJava. It sends an end-treatment event with the repository's
 * treatment ID and emits an empty result to analytics. If the record is at most 15 minutes old, it
 * also posts the end reason to lastTreatmentReasonLiveData. It posts the remaining-treatment count
 * to treatmentCompletedLiveData unless an electrode test is running. isElectrodeTestRunning is set
 * from outside and cleared by reset.
 */
package app.renrario.ble.status_handlers

import app.renrario.aws.events.AppSyncEndTreatmentEvent
import app.renrario.ble.DeviceApi
import app.renrario.ble.PreviousDeviceStatusHolder
import app.renrario.ble.enums.DeviceType
import app.renrario.livedata.SingleLiveEvent
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.logs.logE
import app.renrario.model.DeviceState
import app.renrario.model.DeviceStatus
import app.renrario.model.EndTreatmentReason
import app.renrario.repositories.BleDeviceRepository
import app.renrario.repositories.MyAnalyticsRepository
import app.renrario.utils.Result
import app.renrario.utils.sendEventWithClearingCache

import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

private const val MINUTES_DELTA_FOR_COMPLETE_TREATMENT = 15

class LastTreatmentStatusDeviceHandler(
    previousDeviceStatusHolder: PreviousDeviceStatusHolder,
    private val device: DeviceApi,
    private val bleDeviceRepository: BleDeviceRepository,
    private val myAnalyticsRepository: MyAnalyticsRepository
) : BaseDeviceStatusHandler(previousDeviceStatusHolder) {

    /**
     * Holds the most recent fetch subscription; each new fetch overwrites it.
     */
    private var disposable: Disposable? = null

    /**
     * While true, a completed treatment is not posted to treatmentCompletedLiveData, though the
     * end reason still is.
     */
    var isElectrodeTestRunning = false

    val treatmentCompletedLiveData = SingleLiveEvent<Int>()
    val lastTreatmentReasonLiveData = SingleLiveEvent<EndTreatmentReason>()


    override fun specificHandle(deviceStatus: DeviceStatus): Boolean {
        when (deviceStatus.state) {
            DeviceState.Shutdown, DeviceState.Idle -> {
                // Last treatment data is available
                if (deviceStatus.flags.isLastTreatmentStatisticsAvailable) {
                    logD(LogCategory.Device, "Last treatment data is available will fetch it")
                    var fetch: Disposable? = null
                    device.bleDeviceFunctionality
                        .getLastTreatmentData(device.deviceInfo.deviceType)
                        ?.doFinally { fetch?.dispose() }
                        ?.doOnError {
                            logE(LogCategory.Device, "Exception getting last treatment data")
                            logE(LogCategory.Device, it)
                        }
                        ?.subscribe({
                            sendEventWithClearingCache(
                                AppSyncEndTreatmentEvent(it),
                                bleDeviceRepository.treatmentID
                            )
                            myAnalyticsRepository.emit(Result.Empty())
                            // The device timestamp is in seconds, and the delta is truncated to
                            // whole minutes. A timestamp ahead of the phone clock gives a negative
                            // delta, which also passes.
                            val timestampMillis = TimeUnit.SECONDS.toMillis(it.timestamp)
                            val timeDelta =
                                TimeUnit.MILLISECONDS.toMinutes(System.currentTimeMillis() - timestampMillis)
                            if (timeDelta <= MINUTES_DELTA_FOR_COMPLETE_TREATMENT) {
                                // INFINITY devices report -1. Otherwise, for example, 1500 s left,
                                // a 600 s default and a 300 s minimum give (1500 + 600 - 300) /
                                // 600 = 3 treatments.
                                val numberOfTreatmentsLeft =
                                    if (device.deviceInfo.deviceType == DeviceType.INFINITY) -1 else ((it.treatmentTimeLeft + device.deviceInfo.treatmentDefaultTimeInSeconds - device.deviceInfo.minTreatmentTimeInSeconds) / device.deviceInfo.treatmentDefaultTimeInSeconds).toInt()

                                logD(
                                    LogCategory.Device,
                                    "numberOfTreatmentsLeft: $numberOfTreatmentsLeft"
                                )
                                if (!isElectrodeTestRunning) {
                                    logD(
                                        LogCategory.Device,
                                        "last status on treatment completed updated with numberOfTreatmentsLeft"
                                    )
                                    treatmentCompletedLiveData.postValue(numberOfTreatmentsLeft)
                                }

                                lastTreatmentReasonLiveData.postValue(it.endReasonTreatment)
                            } else {
                                logD(
                                    LogCategory.Device,
                                    "Treatment completed will not be fired. Device last treatment time = [${it.timestamp}]"
                                )
                            }
                        }, {
                            logE(LogCategory.Device, "Exception getting last treatment data")
                        })
                        ?.let {
                            fetch = it
                            disposable = it
                        }
                }
            }
            else -> {}
        }

        return false
    }

    override fun reset() {
        super.reset()

        // Clears the flag so a later completed treatment is posted again.
        if (isElectrodeTestRunning) {
            isElectrodeTestRunning = false
        }
    }

}
