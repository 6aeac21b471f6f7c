/*
 * Turns screen actions into commands for a connected Bluetooth treatment device and turns the
 * replies into one-shot UI events. Each notify method sends one command through deviceApi and
 * subscribes to the reply. An ACK posts the command's success event, while a NACK or NoResponse
 * posts its failure event with the error code. A started treatment also starts bookkeeping in
 * several repositories on an IO coroutine. Whether the disconnect tooltip is shown depends on
 * device counts from AppSync, cached counts and a show counter, and a 20-second timer dismisses
 * the tooltip until onCleared cancels it. Manual and video links are picked by the last connected
 * device type and then localized.
 */
package app.renrario.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.renrario.R
import app.renrario.aws.events.AppSyncIntensityUpdateEvent
import app.renrario.aws.events.AppSyncPauseEvent
import app.renrario.aws.events.AppSyncResumeEvent
import app.renrario.aws.events.AppSyncStartSessionEvent
import app.renrario.aws.queries.AppSyncGetInfinityDeviceCountQuery
import app.renrario.aws.queries.AppSyncGetNerivioDeviceCountQuery
import app.renrario.aws.queries.AppSyncQueryApolloException
import app.renrario.ble.DeviceApi
import app.renrario.ble.enums.DeviceType
import app.renrario.ble.enums.DeviceType.INFINITY
import app.renrario.ble.enums.DeviceType.NERIVIO
import app.renrario.ble.enums.DeviceType.UNKNOWN
import app.renrario.ble.status_handlers.BatteryData
import app.renrario.ble.status_handlers.BatteryRangeStatus
import app.renrario.extensions.getString
import app.renrario.extensions.toAppDisplayFullDateString
import app.renrario.livedata.SingleLiveEvent
import app.renrario.logs.LogCategory.Bluetooth
import app.renrario.logs.LogCategory.UI
import app.renrario.logs.logD
import app.renrario.logs.logE
import app.renrario.logs.logV
import app.renrario.model.ACKResponse
import app.renrario.model.DeviceResponse
import app.renrario.model.DeviceState.Treatment
import app.renrario.model.FirmwareVersionData
import app.renrario.model.NACKResponse
import app.renrario.model.NoResponse
import app.renrario.model.ResponseCode
import app.renrario.model.ResponseCode.IllegalParameters
import app.renrario.model.UserDeviceCount
import app.renrario.model.UserLocale
import app.renrario.persistence.PeripheralSharedPreferences
import app.renrario.persistence.TooltipSharedPreferences
import app.renrario.persistence.UserSharedPreferences
import app.renrario.repositories.BleDeviceRepository
import app.renrario.repositories.DeviceFotaRepository
import app.renrario.repositories.GierRepository
import app.renrario.repositories.RelaxationRepository
import app.renrario.repositories.TreatmentRepository
import app.renrario.repositories.UserFeaturesRepository
import app.renrario.repositories.UserRepository
import app.renrario.uimodels.InstructionalVideoType
import app.renrario.uimodels.InstructionalVideoType.DIARY_AND_ANALYTICS
import app.renrario.uimodels.InstructionalVideoType.HOW_TO_USE
import app.renrario.uimodels.InstructionalVideoType.KEYS_FOR_EFFECTIVE_TREATMENT
import app.renrario.uimodels.RemainingTime
import app.renrario.uimodels.TreatmentInstructions
import app.renrario.utils.ComparableVersion
import app.renrario.utils.TextUtils
import app.renrario.utils.language.LanguageRepository
import io.reactivex.disposables.Disposable
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime

/**
 * View model for a device that is already associated. deviceApi and peripheralSharedPreferences
 * are handed to BleDeviceViewModel, and the methods below read them from there.
 */
class AssociatedBleDeviceViewModel(
    deviceApi: DeviceApi,
    private val bleDeviceRepository: BleDeviceRepository,
    private val userRepository: UserRepository,
    private val treatmentRepository: TreatmentRepository,
    private val relaxationRepository: RelaxationRepository,
    private val tooltipSharedPreferences: TooltipSharedPreferences,
    private val userSharedPreferences: UserSharedPreferences,
    private val languageRepository: LanguageRepository,
    peripheralSharedPreferences: PeripheralSharedPreferences,
    private val userFeaturesRepository: UserFeaturesRepository,
    private val gierRepository: GierRepository,
    private val deviceFotaRepository: DeviceFotaRepository,
) : BleDeviceViewModel(deviceApi,languageRepository,peripheralSharedPreferences) {

    /**
     * Holds the subscription of the most recently sent device command. Each command's doFinally
     * disposes its own subscription when that command ends.
     */
    private var disposable: Disposable? = null
    /**
     * Pending auto-dismiss timer for the disconnect tooltip. didShowDeviceDisconnectedTooltip
     * replaces it, and cancelDismissTimer sets it back to null.
     */
    private var tooltipTimer: Timer? = null

    val deviceStateLiveData = deviceApi.deviceStateLiveData

    /**
     * The streams below come straight from deviceApi, and this class adds no logic to them.
     */
    val devicePauseRemainingTimeLiveData: LiveData<String> = deviceApi.devicePauseRemainingTimeLiveData
    val treatmentRemainingTimeLiveData: LiveData<RemainingTime> = deviceApi.treatmentRemainingTimeLiveData
    val treatmentRemainingLiveData = deviceApi.treatmentRemainingLiveData
    val shouldShowDisconnectTooltipLiveData = deviceApi.shouldShowDisconnectTooltipLiveData
    val batteryPercentageLiveData: LiveData<BatteryData> = deviceApi.batteryPercentageLiveData
    val deviceCriticalLowBatteryLiveData = deviceApi.deviceCriticalLowBatteryLiveData
    val deviceAvailableFwUpgradeLiveData = deviceApi.deviceAvailableFwUpgradeLiveData
    val deviceZeroTreatmentLeftLiveData = deviceApi.deviceZeroTreatmentLeftLiveData
    val treatmentIntensityLiveData = deviceApi.treatmentIntensityLiveData
    val treatmentCompletedLiveData = deviceApi.treatmentCompletedLiveData
    val lastTreatmentReasonLiveData = deviceApi.lastTreatmentReasonLiveData
    val deviceTreatmentProgressLiveData = deviceApi.deviceTreatmentProgressLiveData
    /**
     * These four are declared var, so the reference can be reassigned after construction.
     */
    var reportStatusLiveData = deviceApi.reportStatusLiveData
    var cleanElectrodesLiveData = deviceApi.cleanElectrodesLiveData
    var treatmentTimePassedLiveData = deviceApi.treatmentTimePassedLiveData
    var intensityUnchangedLiveData = deviceApi.intensityUnchangedLiveData
    val deviceRssiLiveData = deviceApi.rssiMeasureLiveData
    val isFirstTimeConnectionLiveData = deviceApi.isFirstTimeConnectionLiveData


    /**
     * Each command has a success and a failure event. They are written with postValue because the
     * Rx and coroutine callbacks that fill them may run off the main thread.
     */
    private val setIntensitySucceededMutableLiveData = SingleLiveEvent<Unit>()
    val setIntensitySucceededData: LiveData<Unit> = setIntensitySucceededMutableLiveData
    private val setIntensityFailedMutableLiveData = SingleLiveEvent<ResponseCode>()
    val setIntensityFailedLiveData: LiveData<ResponseCode> = setIntensityFailedMutableLiveData

    private val startTreatmentSucceededMutableLiveData = SingleLiveEvent<Unit>()
    val startTreatmentSucceededLiveData: LiveData<Unit> = startTreatmentSucceededMutableLiveData
    private val startTreatmentFailedMutableLiveData = SingleLiveEvent<ResponseCode>()
    val startTreatmentFailedLiveData: LiveData<ResponseCode> = startTreatmentFailedMutableLiveData

    private val pauseTreatmentSucceededMutableLiveData = SingleLiveEvent<Unit>()
    val pauseTreatmentSucceededLiveData: LiveData<Unit> = pauseTreatmentSucceededMutableLiveData
    private val pauseTreatmentFailedMutableLiveData = SingleLiveEvent<ResponseCode>()
    val pauseTreatmentFailedLiveData: LiveData<ResponseCode> = pauseTreatmentFailedMutableLiveData

    /**
     * A plain MutableLiveData keeps its last value, so an observer that subscribes later still
     * receives the last resume success.
     */
    private val resumeTreatmentSucceededMutableLiveData = MutableLiveData<Unit>()
    val resumeTreatmentSucceededLiveData: LiveData<Unit> = resumeTreatmentSucceededMutableLiveData
    private val resumeTreatmentFailedMutableLiveData = SingleLiveEvent<ResponseCode>()
    val resumeTreatmentFailedLiveData: LiveData<ResponseCode> = resumeTreatmentFailedMutableLiveData

    private val stopTreatmentSucceededMutableLiveData = SingleLiveEvent<Unit>()
    val stopTreatmentSucceededLiveData: LiveData<Unit> = stopTreatmentSucceededMutableLiveData
    private val stopTreatmentFailedMutableLiveData = SingleLiveEvent<ResponseCode>()
    val stopTreatmentFailedLiveData: LiveData<ResponseCode> = stopTreatmentFailedMutableLiveData

    private val zeroPauseLeftMutableLiveData = SingleLiveEvent<Unit>()
    val zeroPauseLeftLiveData: LiveData<Unit> = zeroPauseLeftMutableLiveData

    private val deviceDisconectTooltipTimeoutMutableLiveData = SingleLiveEvent<Unit>()
    val deviceDisconnectTooltipTimeoutLiveData: LiveData<Unit> = deviceDisconectTooltipTimeoutMutableLiveData

    private val shouldShowBatteryLowMutableLiveData = SingleLiveEvent<Unit>()
    val shouldShowBatteryLowLiveData: LiveData<Unit> = shouldShowBatteryLowMutableLiveData

    /**
     * On success this carries the peripheral address that was read when the OTA command was sent.
     */
    private val deviceSendOtaSucceededMutableLiveData = SingleLiveEvent<String>()
    val deviceSendOtaSucceededLiveData: LiveData<String> = deviceSendOtaSucceededMutableLiveData
    private val deviceSendOtaFailedMutableLiveData = SingleLiveEvent<ResponseCode>()
    val deviceSendOtaFailedLiveData: LiveData<ResponseCode> = deviceSendOtaFailedMutableLiveData

    /**
     * Holds the result of canPerformOtaWithCurrentBatteryStage.
     */
    private val readyForOtaWithCurrBatteryStageMutableLiveData = SingleLiveEvent<Boolean>()
    val readyForOtaWithCurrBatteryStageLiveData: LiveData<Boolean> = readyForOtaWithCurrBatteryStageMutableLiveData

    private val deviceStartElectrodeTestSucceedMutableLiveData = SingleLiveEvent<Unit>()
    val deviceStartElectrodeTestSucceedLiveData: SingleLiveEvent<Unit> = deviceStartElectrodeTestSucceedMutableLiveData
    private val deviceStartElectrodeTestFailedMutableLiveData = SingleLiveEvent<ResponseCode>()
    val deviceStartElectrodeTestFailedLiveData: SingleLiveEvent<ResponseCode> = deviceStartElectrodeTestFailedMutableLiveData

    /**
     * A getter, so the connection state is read from deviceApi on each access rather than stored.
     */
    val isConnected get() = deviceApi.isConnected

    /**
     * Reads the current battery value with .value and sets the event with setValue, so it must be
     * called on the main thread. Null battery data, or any range other than Low, posts nothing.
     */
    fun handleShouldShowBatteryLowIndication() {
        val batteryData = batteryPercentageLiveData.value
        if (batteryData?.rangeStatus === BatteryRangeStatus.Low) {
            shouldShowBatteryLowMutableLiveData.value = Unit
        }
    }

    /**
     * Clears the electrode test state and the first-time-connection flag before it sends the start
     * command. A zero remaining-time check is not made here, so the device's reply decides
     * success.
     */
    fun notifyStartTreatmentClicked(intensity: Int) {
        logD(UI, "Start treatment clicked")

        deviceApi.resetElectrodeTest()
        deviceApi.disableIsFirstTimeDeviceConnectionStatus()

        // The Disposable is stored only after subscribe returns. doFinally captures the variable,
        // not its value, so it disposes whatever subscription has been assigned by the time the
        // stream ends.
        var subscription: Disposable? = null
        disposable = deviceApi.startTreatment(intensity)
            ?.doFinally {
                subscription?.dispose()
            }?.subscribe(
                { deviceResponse ->
                    CoroutineScope(Dispatchers.IO).launch {
                        // Runs in a new IO coroutine so that the repository and preference writes
                        // below stay off the calling thread.
                        when (deviceResponse) {
                            is ACKResponse -> {
                                // Success is posted before the bookkeeping, so the UI learns of
                                // the start even if a later step is slow.
                                startTreatmentSucceededMutableLiveData.postValue(Unit)
                                userRepository.saveLastSessionStartTime(System.currentTimeMillis())
                                userRepository.checkUserDeviceCount()
                                // A fresh treatment ID and cleared relaxation data are set up
                                // before treatmentRepository is told the treatment started.
                                bleDeviceRepository.assignTreatmentID()
                                relaxationRepository.resetRelaxationData()
                                treatmentRepository.onTreatmentStarted()
                                // Resetting the count to 0 lets the disconnect tooltip be shown
                                // again, up to twice, since both shouldShow checks require a count
                                // below 2.
                                tooltipSharedPreferences.deviceDisconnectedShowCount = 0
                                updateNumOfTreatments()

                                // The start event is reported from its own coroutine, so its work
                                // is not awaited by the steps above.
                                CoroutineScope(Dispatchers.IO).launch {
                                    AppSyncStartSessionEvent(intensity = intensity).reportEvent()
                                }
                            }
                            is NACKResponse -> startTreatmentFailedMutableLiveData.postValue(
                                deviceResponse.errorCode
                            )
                            is NoResponse -> {
                                // A NoResponse carries an error code as well, so a timeout reaches
                                // the UI through the same failure event as a NACK.
                                startTreatmentFailedMutableLiveData.postValue(deviceResponse.errorCode)
                            }
                        }
                    }
                }, {
                }
            ).also { subscription = it }
    }


    /**
     * Stores the treatment count as one string, the old count plus one, a space, then a time in
     * seconds. For example, a stored count of 4 gives "5 <seconds>". When the stored count is
     * null, the string begins with the text null.
     */
    internal fun updateNumOfTreatments(){

        val localNumOfTreatments = gierRepository.getLocalNumOfTreatments().numOfTreatments?.toInt()?.plus(1)
        // Takes the local wall-clock time and reads it as if it were UTC, so the seconds differ
        // from true epoch seconds by the device's zone offset.
        val localNumOfTreatmentTime = LocalDateTime.now().toEpochSecond(ZoneOffset.UTC)

        val updatedNumOfTreatments : String = "$localNumOfTreatments $localNumOfTreatmentTime"
        // The same string is written both to the local gier store and to the user features
        // repository.
        gierRepository.setLocalNumOfTreatments(updatedNumOfTreatments)
        userFeaturesRepository.saveNumOfUserTreatmentsNotSuspend(updatedNumOfTreatments)
    }
    /**
     * Sends pause only if pauses may remain. The reply is handled in the Rx callback, not in a
     * coroutine.
     */
    fun notifyPauseTreatmentClicked() {
        logD(UI, "Pause treatment clicked")

        // A known count of 0 posts zeroPauseLeft and sends nothing. A null lastDeviceStatus makes
        // the comparison false, so the command is still sent.
        if (deviceApi.lastDeviceStatus?.numberOfPauseTreatmentsLeft == 0) {
            zeroPauseLeftMutableLiveData.postValue(Unit)
        } else {
            var subscription: Disposable? = null
            disposable = deviceApi.pauseTreatment()
                ?.doFinally {
                    subscription?.dispose()
                }?.subscribe(
                    { deviceResponse: DeviceResponse? ->

                        if (deviceResponse is ACKResponse) {
                            // The pause is reported to AppSync before the success event is posted.
                            AppSyncPauseEvent().reportEvent()
                            pauseTreatmentSucceededMutableLiveData.postValue(Unit)
                        } else if (deviceResponse is NACKResponse) {
                            pauseTreatmentFailedMutableLiveData.postValue(deviceResponse.errorCode)
                        } else if (deviceResponse is NoResponse) {
                            pauseTreatmentFailedMutableLiveData.postValue(deviceResponse.errorCode)
                        }
                    }, {
                    }
                ).also { subscription = it }
        }
    }

    /**
     * Mirrors the pause flow without a remaining-count check, and reports a resume event on ACK.
     */
    fun notifyResumeTreatmentClicked() {
        logD(UI, "Resume treatment clicked")

        var subscription: Disposable? = null
        disposable = deviceApi.resumeTreatment()
            ?.doFinally {
                subscription?.dispose()
            }?.subscribe(
                { deviceResponse: DeviceResponse? ->

                    if (deviceResponse is ACKResponse) {
                        AppSyncResumeEvent().reportEvent()
                        resumeTreatmentSucceededMutableLiveData.postValue(Unit)
                    } else if (deviceResponse is NACKResponse) {
                        resumeTreatmentFailedMutableLiveData.postValue(deviceResponse.errorCode)
                    } else if (deviceResponse is NoResponse) {
                        resumeTreatmentFailedMutableLiveData.postValue(deviceResponse.errorCode)
                    }
                }, {
                }
            ).also { subscription = it }
    }

    /**
     * Mirrors the other commands, and no AppSync event is reported for a stop.
     */
    fun notifyStopTreatmentClicked() {
        logD(UI, "Stop treatment clicked")

        var subscription: Disposable? = null
        disposable = deviceApi.stopTreatment()
            ?.doFinally {
                subscription?.dispose()
            }?.subscribe(
                { deviceResponse: DeviceResponse? ->

                    if (deviceResponse is ACKResponse) {
                        stopTreatmentSucceededMutableLiveData.postValue(Unit)
                    } else if (deviceResponse is NACKResponse) {
                        stopTreatmentFailedMutableLiveData.postValue(deviceResponse.errorCode)
                    } else if (deviceResponse is NoResponse) {
                        stopTreatmentFailedMutableLiveData.postValue(deviceResponse.errorCode)
                    }
                }, {
                }
            ).also { subscription = it }
    }

    /**
     * Posts true only when the last status has flags and isBatteryLowForOta is false. A missing
     * status or missing flags gives false. It uses setValue, so it must be called on the main
     * thread.
     */
    fun canPerformOtaWithCurrentBatteryStage() {
        logD(UI, "check battery is ok to perform ota")

        val canPerformOtaWithCurrentBattery =
            deviceApi.lastDeviceStatus?.flags?.isBatteryLowForOta == false
        logD(UI, "canPerformOtaWithCurrentBattery: $canPerformOtaWithCurrentBattery")

        readyForOtaWithCurrBatteryStageMutableLiveData.value = canPerformOtaWithCurrentBattery
    }

    fun notifySendOtaClicked() {
        logD(UI, "send ota clicked")
        // The address is read when the user taps, and that value, not a later one, is posted on
        // ACK.
        val address = peripheralSharedPreferences.address

        val fwUpgradeAppID: String = bleDeviceRepository.fwUpgradeAppID
        // The available firmware is looked up by the app ID the repository reports for the
        // connected device.
        deviceFotaRepository.getAvailableFwUpgradeVersion(fwUpgradeAppID)?.let { firmwareVersionData: FirmwareVersionData ->


            var subscription: Disposable? = null
            disposable = deviceApi.sendOta(firmwareVersionData)
                ?.doFinally {
                    subscription?.dispose()
                }?.subscribe(
                    { deviceResponse: DeviceResponse? ->
                        logD(Bluetooth, "notifySendOtaClicked deviceResponse: $deviceResponse")

                        // On ACK the address is posted, which lets the observer reconnect to or
                        // identify the same peripheral.
                        if (deviceResponse is ACKResponse) {
                            deviceSendOtaSucceededMutableLiveData.postValue(address)
                        } else if (deviceResponse is NACKResponse) {
                            deviceSendOtaFailedMutableLiveData.postValue(deviceResponse.errorCode)
                        } else if (deviceResponse is NoResponse) {
                            deviceSendOtaFailedMutableLiveData.postValue(deviceResponse.errorCode)
                        }
                    },
                    { e: Throwable? -> logD(Bluetooth, "notifySendOtaClicked exception: $e")
                    }
                ).also { subscription = it }
        } ?: run {
            // Without firmware data for this app ID, no command is sent and the UI receives
            // IllegalParameters.
            deviceSendOtaFailedMutableLiveData.postValue(IllegalParameters)
        }
    }

    fun isDeviceInfoInitialized() = deviceApi.isDeviceInfoInitialized()

    fun isDeviceInOtaMode() = deviceApi.isInOta

    fun notifyDisconnectFromOta() = deviceApi.disconnectFromOta()

    /**
     * Starts the electrode test on the device. notifyStartTreatmentClicked resets that test state
     * again through deviceApi.resetElectrodeTest.
     */
    fun notifyStartElectrodeTestClicked() {
        logD(UI, "Start electrode test clicked")

        var subscription: Disposable? = null
        disposable = deviceApi.startElectrodeTest()?.doFinally {
            subscription?.dispose()
        }?.subscribe(
            { deviceResponse ->
                if (deviceResponse is ACKResponse) {
                    deviceStartElectrodeTestSucceedMutableLiveData.postValue(Unit)
                } else if (deviceResponse is NACKResponse) {
                    deviceStartElectrodeTestFailedMutableLiveData.postValue(deviceResponse.errorCode)
                } else if (deviceResponse is NoResponse) {
                    deviceStartElectrodeTestFailedMutableLiveData.postValue(deviceResponse.errorCode)
                }
            }, {
            }
        ).also { subscription = it }
    }

    /**
     * Sends the new intensity. On ACK it reports the intensity to AppSync and then posts success.
     * The value is passed on unchecked.
     */
    fun notifyIntensityClicked(intensity: Int) {
        logD(UI, "Intencity treatment clicked")
        logV(UI, "New value: $intensity")

        var subscription: Disposable? = null
        disposable = deviceApi.setIntensity(intensity)
            ?.doFinally {
                subscription?.dispose()
            }?.subscribe(
                { deviceResponse ->
                    if (deviceResponse is ACKResponse) {
                        AppSyncIntensityUpdateEvent(intensity = intensity).reportEvent()
                        setIntensitySucceededMutableLiveData.postValue(Unit)
                    } else if (deviceResponse is NACKResponse) {
                        setIntensityFailedMutableLiveData.postValue(deviceResponse.errorCode)
                    } else if (deviceResponse is NoResponse) {
                        setIntensityFailedMutableLiveData.postValue(deviceResponse.errorCode)
                    }
                }, {
                }
            ).also { subscription = it }
    }

    /**
     * Truncates the device default from seconds to whole minutes. For example, 1200 gives "20" and
     * 90 gives "1". It also adds the last session start if one was saved.
     */
    fun getTreatmentInstructions(): TreatmentInstructions {
        val treatmentDefaultTime = TimeUnit.SECONDS.toMinutes(
            deviceApi.deviceInfo.treatmentDefaultTimeInSeconds.toLong()
        ).toString()
        return mapToTreatmentInstructions(
            treatmentDefaultTime, userRepository.getLastSessionStartTime()
        ).also {
            logD(Bluetooth, it.toString())
        }
    }

    val deviceInfo get() = deviceApi.deviceInfo

    fun getDeviceMacAddress() = bleDeviceRepository.address

    fun getDeviceUDI() = bleDeviceRepository.UDI

    fun getDeviceFwVersion() = bleDeviceRepository.fwVersion

    fun getBootVersion() = bleDeviceRepository.bootVersion

    fun getBatteryHealth() = bleDeviceRepository.batteryHealth

    /**
     * A null last connected type is mapped through fromInt(0).
     */
    fun getLastConnectedDeviceType() = DeviceType.fromInt(
        bleDeviceRepository.lastConnectedDeviceType?.deviceType ?: 0
    )

    /**
     * Returns the firmware file path for the connected device's upgrade app ID, or null when the
     * repository has none.
     */
    fun selectFwUpgradeFilePath(): String? {
        val fwUpgradeAppID: String = bleDeviceRepository.fwUpgradeAppID
        return deviceFotaRepository.getAvailableFwUpgradeFilePath(fwUpgradeAppID)
    }

    /**
     * A stored start time of 0L means no session has been saved, so the instructions carry only
     * the default time.
     */
    private fun mapToTreatmentInstructions(
        treatmentDefaultTime: String, lastSessionStartTime: Long
    ): TreatmentInstructions = if (lastSessionStartTime == 0L) {
        TreatmentInstructions(treatmentDefaultTime)
    } else {
        // Converts the epoch milliseconds to the system time zone and formats them with the app's
        // supported default locale.
        val atTheZonedDateTime = ZonedDateTime.ofInstant(
            Instant.ofEpochMilli(lastSessionStartTime), ZoneId.systemDefault()
        ).toAppDisplayFullDateString(languageRepository.getDefaultLocaleSupported())

        TreatmentInstructions(treatmentDefaultTime, atTheZonedDateTime)
    }

    /**
     * Disposes the device connection first, then removes the stored association.
     */
    fun disconnectedFromDeviceAndForget() {
        deviceApi.dispose()
        bleDeviceRepository.forgetDevice()
    }

    /**
     * Only NERIVIO and INFINITY devices can yield true. Any other type returns false without a
     * query.
     */
    suspend fun shouldShowDeviceDisconnectedDuringTreatment(): Boolean = when (deviceApi.deviceInfo.deviceType) {
        NERIVIO -> {
            shouldShowNerivioDisconnectedDuringTreatment()
        }
        INFINITY -> {
            shouldShowInfinityDisconnectedDuringTreatment()
        }
        else -> {
            false
        }
    }

    /**
     * Returns false as soon as the remaining treatment count is unknown, before any network query
     * is made.
     */
    private suspend fun shouldShowNerivioDisconnectedDuringTreatment(): Boolean {
        val treatmentLeft = deviceApi.treatmentRemainingLiveData.value ?: return false

        var nerivioCount = try {
            (AppSyncGetNerivioDeviceCountQuery().runQuery().data as UserDeviceCount).numberOfDevices
        } catch (ex: AppSyncQueryApolloException) {
            logE(UI, ex)
            // An AppSync query failure falls back to the count cached in preferences. Other
            // exceptions, including a failed cast, propagate to the caller.
            userSharedPreferences.nerivioDeviceCount
        }

        val treatmentsLeftLimitForShowToolTip =
            if (ComparableVersion(bleDeviceRepository.fwVersion) >= ComparableVersion("3.6.0.1")) 16 else 10
        logD(UI, "treatmentsLeftLimitForShowToolTip: $treatmentsLeftLimitForShowToolTip")
        // All three must hold: enough treatments left, the tooltip shown fewer than 2 times since
        // the last started treatment, and at most one device of this type on the account.
        return treatmentLeft >= treatmentsLeftLimitForShowToolTip
                && tooltipSharedPreferences.deviceDisconnectedShowCount < 2
                && nerivioCount <= 1
    }

    /**
     * Infinity uses deviceApi's tooltip flag in place of the remaining-treatment limit. A null
     * flag returns false before the device count query.
     */
    private suspend fun shouldShowInfinityDisconnectedDuringTreatment(): Boolean {
        val shouldShowToolTip = deviceApi.shouldShowDisconnectTooltipLiveData.value ?: return false

        var infinityCount = try {
            (AppSyncGetInfinityDeviceCountQuery().runQuery().data as UserDeviceCount).numberOfDevices
        } catch (ex: AppSyncQueryApolloException) {
            logE(UI, ex)
            userSharedPreferences.infinityDeviceCount
        }

        return shouldShowToolTip
                && tooltipSharedPreferences.deviceDisconnectedShowCount < 2
                && infinityCount <= 1
    }

    /**
     * Call this after the tooltip is displayed. It raises the show counter and restarts the
     * 20-second auto-dismiss.
     */
    fun didShowDeviceDisconnectedTooltip() {
        logD(UI, "Device disconnected tooltip shown")

        tooltipSharedPreferences.deviceDisconnectedShowCount++
        logD(
            UI,
            "tooltipSharedPreferences.deviceDisconnectedShowCount: ${tooltipSharedPreferences.deviceDisconnectedShowCount}"
        )
        // Cancelling first leaves at most one pending dismiss timer, so a quick second show does
        // not fire an early timeout.
        tooltipTimer?.cancel()
        // Timer runs its task on its own non-daemon thread, which is why the timeout uses
        // postValue.
        tooltipTimer = Timer("", false).also {
            // tooltip is dismissed after 20 seconds
            val tooltipDismissDuration = 20 * 1000L
            it.schedule(object : TimerTask() {
                override fun run() {
                    deviceDisconectTooltipTimeoutMutableLiveData.postValue(Unit)
                }
            }, tooltipDismissDuration)
        }
    }

    /**
     * Stops any pending dismiss. Calling it with no timer does nothing, because each step is
     * null-guarded.
     */
    fun cancelDismissTimer() {
        tooltipTimer?.cancel()
        tooltipTimer?.purge()
        tooltipTimer = null
    }

    /**
     * Cancels the timer so that no timeout is posted after the view model is cleared.
     */
    override fun onCleared() {
        cancelDismissTimer()
        super.onCleared()
    }

    /**
     * Reads the current device state, so the result is false while that state is still null.
     */
    fun isAtTreatment() = deviceStateLiveData.value is Treatment

    fun synchronizeLastConnectedDeviceType() = bleDeviceRepository.synchronizeLastConnectedDeviceType()

    /**
     * Returns the manual URL for the last connected device, plus whether that device has
     * instructional videos. UNKNOWN gets the generic manual and false.
     */
    fun generateDeviceUserManualUrl(): Pair<String, Boolean> {

        // The app's chosen language wins, and the system default language is used only when none
        // is set.
        val currentLocale = UserLocale.fromLanguage(
            languageRepository.getLocale()?.language ?: Locale.getDefault().language
        )

        val pairOfDeviceUrlAndHasInstructionalVideo = when (
            getLastConnectedDeviceType()
        ) {
            NERIVIO -> Pair(R.string.user_manual_url, true)
            INFINITY -> Pair(R.string.infinity_user_manual_url, true)
            UNKNOWN -> Pair(R.string.generic_user_manual_url, false)
        }
        val url = getString(pairOfDeviceUrlAndHasInstructionalVideo.first)
        val hasInstructionalVideo = pairOfDeviceUrlAndHasInstructionalVideo.second
        // Only the part before the first underscore goes into the URL. A code such as en_US
        // becomes en, and a code without an underscore is used whole.
        val localeLangCode = currentLocale.code.split("_").first()

        return Pair(TextUtils.insertLanguageCodeInUrl(url, localeLangCode), hasInstructionalVideo)
    }

    /**
     * With no video type, returns the generic video link. Otherwise it returns the link for that
     * video on the last connected device type. Unknown devices always fall back to the generic
     * link.
     */
    fun generateDeviceInstructionalVideoUrl(videoType: InstructionalVideoType? = null): String {
        val locale = UserLocale.fromLanguage(
            languageRepository.getLocale()?.language ?: Locale.getDefault().language
        ).code
        var instructionalVideoUrl: String

        // The device type is read from the stored last connected type, not from the live
        // deviceInfo.
        val deviceType = getLastConnectedDeviceType()

        // generic url, any video type; language in path only for an unknown device
        if (videoType == null) {
            // Known devices get the full locale code through buildALocalizationLink. An unknown
            // device gets only the language part inserted into the path.
            val deviceBaseUrl = getString(R.string.generic_instructional_video_url)
            return if (deviceType == UNKNOWN) {
                TextUtils.insertLanguageCodeInUrl(deviceBaseUrl, locale.split("_").first())
            } else {
                TextUtils.buildALocalizationLink(deviceBaseUrl, locale)
            }
        }

        // infinity
        if (deviceType == INFINITY) {
            // The when covers all three InstructionalVideoType values, so a new value requires a
            // new branch here and in the NERIVIO block.
            instructionalVideoUrl = when (videoType) {
                HOW_TO_USE -> getString(R.string.infinity_how_to_use_video_url)
                KEYS_FOR_EFFECTIVE_TREATMENT -> getString(
                    R.string.infinity_keys_for_effective_treatment_video_url
                )
                DIARY_AND_ANALYTICS -> getString(R.string.infinity_diary_and_analytics_video_url)
            }
            return TextUtils.buildALocalizationLink(instructionalVideoUrl, locale)
        }

        // nerivio
        if (deviceType == NERIVIO) {
            // NERIVIO uses its own resources for the same three video types and the same
            // localization call as INFINITY.
            instructionalVideoUrl = when (videoType) {
                HOW_TO_USE -> getString(R.string.treating_migraine_instructional_video_url)
                KEYS_FOR_EFFECTIVE_TREATMENT -> getString(
                    R.string.important_instructions_instructional_video_url
                )
                DIARY_AND_ANALYTICS -> getString(R.string.diary_and_analytics_video_url)
            }
            return TextUtils.buildALocalizationLink(instructionalVideoUrl, locale)
        }

        // generic url, any video type, language in path
        val deviceBaseUrl = getString(R.string.generic_instructional_video_url)
        // Reached only for an UNKNOWN device with a video type. The requested type is ignored and
        // the generic link is returned with just the language part.
        return TextUtils.insertLanguageCodeInUrl(deviceBaseUrl, locale.split("_").first())
    }
}
