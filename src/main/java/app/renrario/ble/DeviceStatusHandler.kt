/*
 * Routes each successful device status report to a set of handler objects, each of which turns the
 * status into LiveData that this class re-exposes as public fields. The handler set is built only
 * when the connectivity LiveData reports Configured. At that point the common handlers are added,
 * then the handlers chosen by firmware version, then those for the device type. On Disconnected,
 * every handler is reset, the set is emptied and the state becomes Unknown. initialize() must run
 * first to start observing, and dispose() stops it. While handlers run, previousDeviceStatus still
 * holds the prior report.
 */
package app.renrario.ble

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import app.renrario.ble.enums.DeviceType
import app.renrario.ble.status_handlers.BatteryData
import app.renrario.ble.status_handlers.BatteryPercentageStatusDeviceHandler
import app.renrario.ble.status_handlers.ErrorStateDeviceHandler
import app.renrario.ble.status_handlers.EventsDeviceHandler
import app.renrario.ble.status_handlers.FakeNoLoadDetectionDeviceHandler
import app.renrario.ble.status_handlers.FwUpgradeAvailabilityDeviceHandler
import app.renrario.ble.status_handlers.HandleDeviceStatus
import app.renrario.ble.status_handlers.IdleStateDeviceHandler
import app.renrario.ble.status_handlers.InfinityTimeExecutedStatusHandler
import app.renrario.ble.status_handlers.IntensityStatus
import app.renrario.ble.status_handlers.IntensityUnchangedDeviceHandler
import app.renrario.ble.status_handlers.LastTreatmentStatusDeviceHandler
import app.renrario.ble.status_handlers.NoLoadDetectionDeviceHandler
import app.renrario.ble.status_handlers.OldReportStatusDeviceHandler
import app.renrario.ble.status_handlers.PauseRemainingSecondsStatusDeviceHandler
import app.renrario.ble.status_handlers.PauseStateDeviceHandler
import app.renrario.ble.status_handlers.ReportStatusDeviceHandler
import app.renrario.ble.status_handlers.RssiMeasureDeviceHandler
import app.renrario.ble.status_handlers.ShutdownStateDeviceHandler
import app.renrario.ble.status_handlers.StartTreatmentInfoStatusDeviceHandler
import app.renrario.ble.status_handlers.TreatmentCleanElectrodeHandler
import app.renrario.ble.status_handlers.TreatmentIntensityStatusHandler
import app.renrario.ble.status_handlers.TreatmentProgressDeviceHandler
import app.renrario.ble.status_handlers.TreatmentRemainingStatusDeviceHandler
import app.renrario.ble.status_handlers.TreatmentSecondsRemainingStatusDeviceHandler
import app.renrario.ble.status_handlers.TreatmentStateDeviceHandler
import app.renrario.ble.status_handlers.TreatmentTimePassedDeviceHandler
import app.renrario.livedata.Event
import app.renrario.livedata.SingleLiveEvent
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.logs.logV
import app.renrario.model.DeviceState
import app.renrario.model.DeviceStatus
import app.renrario.model.EndTreatmentReason
import app.renrario.model.ReportCode
import app.renrario.model.Resource
import app.renrario.repositories.BleDeviceRepository
import app.renrario.repositories.DeviceFotaRepository
import app.renrario.repositories.MyAnalyticsRepository
import app.renrario.uimodels.RemainingTime
import app.renrario.utils.ComparableVersion

import org.koin.standalone.KoinComponent
import org.koin.standalone.inject

class DeviceStatusHandler(
    private val device: DeviceApi,
    bleDeviceRepository: BleDeviceRepository,
    myAnalyticsRepository: MyAnalyticsRepository,
    deviceOtaRepository: DeviceFotaRepository
) : PreviousDeviceStatusHolder, KoinComponent {
    /**
     * Handlers receive this class as their PreviousDeviceStatusHolder, so this is how they read
     * the prior report; it is null before the first successful status and again after each reset.
     */
    override val previousDeviceStatus: DeviceStatus?
        get() = previousDeviceStatusValue
    private var previousDeviceStatusValue: DeviceStatus? = null
    /**
     * Any other connectivity status changes nothing; a repeated Configured calls connected()
     * again, but re-adding the same handler instances to the set creates no duplicates.
     */
    private val connectivityObserver: Observer<BleConnectivityStatus> = Observer {
        if (it is BleConnectivityStatus.Disconnected) {
            reset()
        } else if (it is BleConnectivityStatus.Configured) {
            connected()
        }
    }
    /**
     * Passes the electrode-test flag on to the completed-treatment handler, whose own logic reads
     * it when statuses arrive.
     */
    private val electrodeTestIsRunningObserver: Observer<Boolean> = Observer {
        logD(category = LogCategory.Device, message = "electrode test status detected: $it")
        if (it) {
            treatmentCompletedHandler.isElectrodeTestRunning = true
        } else if (it.not()) {
            treatmentCompletedHandler.isElectrodeTestRunning = false
        }
    }

    /**
     * Handlers that receive every status; mutableSetOf keeps insertion order, so handlers run in
     * the order they were added, and adding an instance already present keeps a single entry.
     */
    private val listOfDeviceHandlers: MutableSet<HandleDeviceStatus> = mutableSetOf()

    /**
     * Written by all five state handlers below and set to DeviceState.Unknown by reset(), so
     * observers see one combined device state.
     */
    val deviceStateLiveDate = MutableLiveData<DeviceState>()
    private val treatmentStateDeviceHandler =
        TreatmentStateDeviceHandler(this, deviceStateLiveDate)
    private val pauseStateDeviceHandler = PauseStateDeviceHandler(this, deviceStateLiveDate)
    private val idleStateDeviceHandler = IdleStateDeviceHandler(this, deviceStateLiveDate)
    private val shutdownStateDeviceHandler = ShutdownStateDeviceHandler(this, deviceStateLiveDate)
    private val errrorStateDeviceHandler = ErrorStateDeviceHandler(this, deviceStateLiveDate)

    private val startTreatmentInfoDeviceHandler =
        StartTreatmentInfoStatusDeviceHandler(this, device, bleDeviceRepository)


    /**
     * Each handler below owns its LiveData; the public fields expose those same objects, so they
     * are valid before any connection and stay the same across reconnects.
     */
    private val pauseRemainingSecondsDeviceHandler = PauseRemainingSecondsStatusDeviceHandler(this)
    val pauseRemainingTimeLiveData: LiveData<String> = pauseRemainingSecondsDeviceHandler.devicePauseRemainingTimeLiveData


    private val treatmentRemainingSecondsDeviceHandler =
        TreatmentSecondsRemainingStatusDeviceHandler(this, device)
    val treatmentRemainingTimeLiveData: LiveData<RemainingTime> =
        treatmentRemainingSecondsDeviceHandler.deviceTreatmentRemainingTimeLiveData


    private val treatmentRemainingLeftDeviceHandler =
        TreatmentRemainingStatusDeviceHandler(this, device)
    val treatmentRemainingLiveData: LiveData<Int> =
        treatmentRemainingLeftDeviceHandler.deviceTreatmentRemainingLiveData
    val deviceZeroTreatmentLeftLiveData: LiveData<Unit> =
        treatmentRemainingLeftDeviceHandler.deviceZeroTreatmentLeftLiveData


    private val batteryPercentageDeviceHandler = BatteryPercentageStatusDeviceHandler(this, device)
    val batteryPercentageLiveData: LiveData<BatteryData> =
        batteryPercentageDeviceHandler.deviceBatteryPercentageLiveData

    val deviceCriticalLowBatteryLiveData: LiveData<Unit> = batteryPercentageDeviceHandler.deviceCriticalLowBatteryLiveData

    private val fwUpgradeAvailabilityDeviceHandler =
        FwUpgradeAvailabilityDeviceHandler(this, device, bleDeviceRepository, deviceOtaRepository)
    val deviceAvailableFwUpgradeLiveData: LiveData<Boolean> =
        fwUpgradeAvailabilityDeviceHandler.deviceAvailableFwUpgradeLiveData


    private val infinityTimeExecutedStatusHandler =
        InfinityTimeExecutedStatusHandler(this, device)
    val shouldShowDisconnectTooltipLiveData: LiveData<Boolean> =
        infinityTimeExecutedStatusHandler.shouldShowDisconnectTooltipLiveData

    private val rssiMeasureHandler =
        RssiMeasureDeviceHandler(this, device)
    val deviceRssiMeasureProgressLiveData: LiveData<Int> =
        rssiMeasureHandler.deviceRssiMeasureLiveData


    private val treatmentIntensityDeviceHandler = TreatmentIntensityStatusHandler(this)
    val treatmentIntensityLiveData: LiveData<IntensityStatus> =
        treatmentIntensityDeviceHandler.deviceIntensityLiveData

    private val treatmentCompletedHandler =
        LastTreatmentStatusDeviceHandler(
            this,
            device,
            bleDeviceRepository,
            myAnalyticsRepository
        )
    val treatmentCompletedLiveData: LiveData<Int> =
        treatmentCompletedHandler.treatmentCompletedLiveData

    val lastTreatmentReasonLiveData: LiveData<EndTreatmentReason> =
        treatmentCompletedHandler.lastTreatmentReasonLiveData

    private val treatmentProgressHandler =
        TreatmentProgressDeviceHandler(this, device)
    val deviceTreatmentProgressLiveData: LiveData<Int> =
        treatmentProgressHandler.deviceTreatmentProgressLiveData

    private val treatmentCleanElectrodeHandler =
        TreatmentCleanElectrodeHandler(this, device)
    val cleanElectrodesLiveData: LiveData<Event<Boolean>> =
        treatmentCleanElectrodeHandler.cleanElectrodesLiveData

    /**
     * Created here rather than inside a handler so the old report handler and both no-load
     * handlers publish into this one stream, whichever of them the firmware version selects.
     */
    val reportStatusLiveData = SingleLiveEvent<ReportCode>()

    private val reportStatusDeviceHandler =
        ReportStatusDeviceHandler(this, device)
  private val oldReportStatusDeviceHandler =
        OldReportStatusDeviceHandler(this, device, reportStatusLiveData)
    private val fakeNoLoadDetectionDeviceHandler =
        FakeNoLoadDetectionDeviceHandler(this, reportStatusLiveData)
    private val noLoadDetectionDeviceHandler =
        NoLoadDetectionDeviceHandler(this, reportStatusLiveData)

    private val eventsDeviceHandler =
        EventsDeviceHandler(this)

    private val treatmentTimePassedDeviceHandler = TreatmentTimePassedDeviceHandler(this)
    val treatmentTimePassedLiveData: LiveData<Unit> =
        treatmentTimePassedDeviceHandler.deviceTreatment15MinutesPassedLiveData


    private val intensityUnchangedDeviceHandler = IntensityUnchangedDeviceHandler(this)
    val intensityUnchangedLiveData: LiveData<Unit> =
        intensityUnchangedDeviceHandler.intensityUnchangedLiveData

    /**
     * Without this call, no Configured event is seen, the handler set stays empty and
     * handleDeviceStatus only updates the session and previous status; observeForever keeps both
     * observers until dispose().
     */
    fun initialize() {
        device.connectStatusLiveData.observeForever(connectivityObserver)
        device.testElectrodeIsRunningLiveData.observeForever(electrodeTestIsRunningObserver)
    }

    /**
     * Handlers used for every device type; only reportStatusDeviceHandler depends on firmware
     * here, using the same ComparableVersion threshold as addConditionalHandlers.
     */
    private fun addNoConditionHandlers() {
        listOfDeviceHandlers.add(treatmentStateDeviceHandler)
        listOfDeviceHandlers.add(idleStateDeviceHandler)
        listOfDeviceHandlers.add(pauseStateDeviceHandler)
        listOfDeviceHandlers.add(shutdownStateDeviceHandler)
        listOfDeviceHandlers.add(errrorStateDeviceHandler)

        listOfDeviceHandlers.add(pauseRemainingSecondsDeviceHandler)
        listOfDeviceHandlers.add(treatmentRemainingSecondsDeviceHandler)

        listOfDeviceHandlers.add(treatmentIntensityDeviceHandler)

        listOfDeviceHandlers.add(treatmentProgressHandler)
        listOfDeviceHandlers.add(treatmentCompletedHandler)
        if (ComparableVersion(device.deviceInfo.fwVersion) >= ComparableVersion("3.1.0.11")) {
            listOfDeviceHandlers.add(reportStatusDeviceHandler)
        }
        listOfDeviceHandlers.add(eventsDeviceHandler)

        listOfDeviceHandlers.add(treatmentCleanElectrodeHandler)

        listOfDeviceHandlers.add(treatmentTimePassedDeviceHandler)

        listOfDeviceHandlers.add(intensityUnchangedDeviceHandler)
    }

    /**
     * Any non-Success resource is ignored entirely, so the session and previousDeviceStatus keep
     * their last values.
     */
    fun handleDeviceStatus(status: Resource<DeviceStatus>) {
        logV(category = LogCategory.Device, message = "Got device status to handle")
        // The Koin scope is looked up or created on every call; the injected session is lazy and
        // is only resolved when first used in the Success branch.
        val sessionScope = getKoin().getOrCreateScope("BLE_DEVICE_CONNECTIVITY_SESSION")
        val deviceSession by inject<BleConnectivitySession>(scope = sessionScope)

        when (status) {
            is Resource.Success ->
                run {
                    // The session is updated before any handler runs.
                    deviceSession.setLatestDeviceStatus(status.data)
                    listOfDeviceHandlers.forEach {
                        it.handleDeviceStatus(status.data)
                    }
                    // Assigned only after all handlers finish, so during the loop
                    // previousDeviceStatus is still the previous report, e.g. a handler can
                    // compare the old state with status.data.
                    previousDeviceStatusValue = status.data
                }
            else -> {
                // no op
            }
        }
    }

    /**
     * Each handler's reset() runs before the set is cleared, otherwise handlers would keep state
     * from the old connection; the set is refilled only by the next connected().
     */
    private fun reset() {
        logD(LogCategory.Device, "Reset device handlers")
        previousDeviceStatusValue = null
        listOfDeviceHandlers.forEach {
            it.reset()
        }
        listOfDeviceHandlers.clear()
        // postValue queues the update to the main thread, so observers see Unknown after any value
        // already pending.
        deviceStateLiveDate.postValue(DeviceState.Unknown)
    }

    /**
     * Types other than NERIVIO and INFINITY get only the common and firmware-dependent handlers.
     */
    private fun connected() {
        addNoConditionHandlers()
        addConditionalHandlers()
        val deviceType = device.deviceInfo.deviceType
        logD(category = LogCategory.Device, message = "connected deviceType: $deviceType")
        when (deviceType) {
            DeviceType.NERIVIO -> {
                addNerivioSpecificHandlers()
            }
            DeviceType.INFINITY -> {
                addInfinitySpecificHandlers()
            }
            else -> {}
        }
    }

    private fun addConditionalHandlers() {
        val currentFw = ComparableVersion(device.deviceInfo.fwVersion)
        if (currentFw <= ComparableVersion("3.1.0.10")) {
            // firmware up to 3.1.0.10 uses the simulated no load detection and the old report handling
            logV(category = LogCategory.Device, message = "Adding old handlers")
            listOfDeviceHandlers.add(fakeNoLoadDetectionDeviceHandler)
            listOfDeviceHandlers.add(oldReportStatusDeviceHandler)
        }
        if (currentFw >= ComparableVersion("3.1.0.11")) {
            logV(category = LogCategory.Device, message = "Adding new handlers")
            // firmware from 3.1.0.11 reports the treatment status
            listOfDeviceHandlers.add(reportStatusDeviceHandler)
            // firmware from 3.1.0.11 has the real no load detection
            listOfDeviceHandlers.add(noLoadDetectionDeviceHandler)
        }
    }

    /**
     * Only this device type gets the remaining-treatments handler, so treatmentRemainingLiveData
     * and deviceZeroTreatmentLeftLiveData are fed only for it.
     */
    private fun addNerivioSpecificHandlers() {
        listOfDeviceHandlers.add(treatmentRemainingLeftDeviceHandler)
    }

    /**
     * Battery, firmware-upgrade, RSSI and tooltip LiveData are fed only for this device type; on
     * others, these fields never receive a value from statuses.
     */
    private fun addInfinitySpecificHandlers() {
        listOfDeviceHandlers.add(batteryPercentageDeviceHandler)
        listOfDeviceHandlers.add(startTreatmentInfoDeviceHandler)
        listOfDeviceHandlers.add(infinityTimeExecutedStatusHandler)
        listOfDeviceHandlers.add(fwUpgradeAvailabilityDeviceHandler)
        listOfDeviceHandlers.add(rssiMeasureHandler)
    }

    /**
     * Only detaches the observers added in initialize(); the handler set and previous status are
     * left as they are, so statuses passed in afterwards are still dispatched.
     */
    fun dispose() {
        device.connectStatusLiveData.removeObserver(connectivityObserver)
        device.testElectrodeIsRunningLiveData.removeObserver(electrodeTestIsRunningObserver)
    }
}
