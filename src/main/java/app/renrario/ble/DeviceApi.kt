/*
 * Serves as the app's single entry point to the BLE device. Connection callbacks are forwarded to
 * a PeripheralConnection, status LiveData owned by a DeviceStatusHandler is re-exposed, and device
 * commands go through bleDeviceFunctionality. Each command stops status polling first and restarts
 * it only when the returned Single terminates, so polling and the command are never in flight
 * together. When the peripheral reports it is configured, onDeviceConfiguredHandler caches the
 * device details and, for a changed device, runs user-side registration on an IO coroutine.
 * connectToDevice opens the link, and dispose disconnects and clears handler state.
 */
package app.renrario.ble

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.renrario.aws.events.AppSyncCreateAddDeviceEvent
import app.renrario.aws.events.AppSyncCreateAddInfinityDeviceEvent
import app.renrario.ble.enums.DeviceType
import app.renrario.ble.models.BleDevice
import app.renrario.ble.models.BleError
import app.renrario.ble.polling.DeviceStatusPollerHolder
import app.renrario.ble.polling.DeviceStatusPollerHolderImpl
import app.renrario.livedata.SingleLiveEvent
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.logs.logI
import app.renrario.logs.logW
import app.renrario.model.DeviceInfoBleResponse
import app.renrario.model.DeviceResponse
import app.renrario.model.DeviceState
import app.renrario.model.DeviceStatus
import app.renrario.model.FirmwareVersionData
import app.renrario.model.LastConnectedDeviceInfo
import app.renrario.model.ReportCode
import app.renrario.persistence.PeripheralSharedPreferences
import app.renrario.repositories.BleDeviceRepository
import app.renrario.repositories.DeviceFotaRepository
import app.renrario.repositories.MyAnalyticsRepository
import app.renrario.repositories.UserRepository

import io.reactivex.Single

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.koin.standalone.KoinComponent
import org.koin.standalone.get

/**
 * userRepository is kept as a field for the configured-device coroutine. The other repositories
 * and the context are only passed to the helpers built below. Further dependencies are fetched
 * from Koin with get() inside methods.
 */
class DeviceApi(
    private val userRepository: UserRepository,
    context: Context,
    bleDeviceRepository: BleDeviceRepository,
    myAnalyticsRepository: MyAnalyticsRepository,
    deviceOtaRepository: DeviceFotaRepository
) : AppPeripheralConnectionStateListener,
    DeviceStatusPollerHolder by DeviceStatusPollerHolderImpl(), DeviceInfoProvider, KoinComponent {
    /**
     * Assigned only in onDeviceConfiguredHandler. Reading it earlier throws
     * UninitializedPropertyAccessException, so callers that may run before configuration should
     * check isDeviceInfoInitialized first.
     */
    override lateinit var deviceInfo: DeviceInfoBleResponse.DeviceInfo

    /**
     * Kotlin runs initializers in declaration order, so this must stay above the init block. The
     * onDeviceConfigured and onFailedAuthBondConf setters there write straight into it.
     */
    private val peripheralConnection = PeripheralConnection()

    /**
     * Set to true by startElectrodeTest and to false only by resetElectrodeTest. Nothing in this
     * class clears it when the test Single finishes.
     */
    val testElectrodeIsRunningLiveData = MutableLiveData<Boolean>()

    /**
     * Receives this as its DeviceInfoProvider, so the handler can read deviceInfo once
     * configuration has set it.
     */
    private val deviceStatusHandler =
        DeviceStatusHandler(this, bleDeviceRepository, myAnalyticsRepository, deviceOtaRepository)

    /**
     * These are the handler's own LiveData objects rather than copies, so observers of this class
     * see every value the handler posts.
     */
    val deviceStateLiveData: LiveData<DeviceState> = deviceStatusHandler.deviceStateLiveDate
    val devicePauseRemainingTimeLiveData = deviceStatusHandler.pauseRemainingTimeLiveData
    val treatmentRemainingTimeLiveData = deviceStatusHandler.treatmentRemainingTimeLiveData
    val treatmentRemainingLiveData = deviceStatusHandler.treatmentRemainingLiveData
    val shouldShowDisconnectTooltipLiveData =
        deviceStatusHandler.shouldShowDisconnectTooltipLiveData
    val deviceZeroTreatmentLeftLiveData = deviceStatusHandler.deviceZeroTreatmentLeftLiveData
    val treatmentIntensityLiveData = deviceStatusHandler.treatmentIntensityLiveData
    val treatmentCompletedLiveData = deviceStatusHandler.treatmentCompletedLiveData
    val lastTreatmentReasonLiveData = deviceStatusHandler.lastTreatmentReasonLiveData
    val reportStatusLiveData: LiveData<ReportCode> = deviceStatusHandler.reportStatusLiveData
    val deviceTreatmentProgressLiveData = deviceStatusHandler.deviceTreatmentProgressLiveData
    val cleanElectrodesLiveData = deviceStatusHandler.cleanElectrodesLiveData
    val treatmentTimePassedLiveData = deviceStatusHandler.treatmentTimePassedLiveData
    val intensityUnchangedLiveData = deviceStatusHandler.intensityUnchangedLiveData
    val batteryPercentageLiveData = deviceStatusHandler.batteryPercentageLiveData
    val deviceCriticalLowBatteryLiveData = deviceStatusHandler.deviceCriticalLowBatteryLiveData
    val deviceAvailableFwUpgradeLiveData = deviceStatusHandler.deviceAvailableFwUpgradeLiveData
    val rssiMeasureLiveData = deviceStatusHandler.deviceRssiMeasureProgressLiveData

    /**
     * SingleLiveEvent, so a first-connection result is delivered once instead of being replayed to
     * each new observer.
     */
    private val isFirstTimeConnectionMutableLiveData: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val isFirstTimeConnectionLiveData: LiveData<Boolean> = isFirstTimeConnectionMutableLiveData

    /**
     * Receives this both as connection-state listener and as device-info provider, while
     * construction is still running.
     */
    private var deviceConnectivity: BleDeviceConnectivity =
        BleDeviceConnectivity(this, this, context)

    /**
     * Each listener callback is forwarded unchanged to peripheralConnection, which turns them into
     * connectStatusLiveData and connectErrorLiveData updates.
     */
    override fun onBonded() {
        peripheralConnection.onBonded()
    }

    override fun onBondedFailed() {
        peripheralConnection.onBondedFailed()
    }

    override fun onBleError(bleError: BleError) {
        peripheralConnection.onBleError(bleError)
    }

    override fun onConnected(currentConnectionInitiator: ConnectToDeviceInitiator) {
        peripheralConnection.onConnected(currentConnectionInitiator)
    }

    override fun onConfigured(
        peripheralAddress: String,
        deviceInfo: DeviceInfoBleResponse.DeviceInfo,
        currentConnectionInitiator: ConnectToDeviceInitiator
    ) {
        peripheralConnection.onConfigured(
            peripheralAddress,
            deviceInfo,
            currentConnectionInitiator
        )
    }

    override fun onAuthenticated() {
        peripheralConnection.onAuthenticated()
    }

    override fun onDisconnected(
        isUserDisconnection: Boolean,
        currentConnectionInitiator: ConnectToDeviceInitiator
    ) {
        peripheralConnection.onDisconnected(isUserDisconnection, currentConnectionInitiator)
    }

    override fun onAuthenticationFailed() {
        peripheralConnection.onAuthenticationFailed()
    }

    override fun onConfigurationFailed() {
        peripheralConnection.onConfigurationFailed()
    }

    override fun onConnectionTimeout(currentConnectionInitiator: ConnectToDeviceInitiator) {
        peripheralConnection.onConnectionTimeout(currentConnectionInitiator)
    }

    override fun onSearchingTimeOut(
        searchingType: SearchingType,
        deviceList: List<BleDevice>
    ) {
        peripheralConnection.onSearchingTimeOut(searchingType, deviceList)
    }

    override fun onConnectingToDevice() {
        peripheralConnection.onConnectingToDevice()
    }

    override fun onSearchingForDevice(searchingType: SearchingType) {
        peripheralConnection.onSearchingForDevice(searchingType)
    }

    override fun onWaitingForReconnection() {
        peripheralConnection.onWaitingForReconnection()
    }

    override val connectStatusLiveData: LiveData<BleConnectivityStatus>
        get() = peripheralConnection.connectStatusLiveData

    override val connectErrorLiveData: LiveData<BleConnectivityError>
        get() = peripheralConnection.connectErrorLiveData

    /**
     * Reads and writes pass through to peripheralConnection, so there is only one stored handler,
     * and it lives there.
     */
    override var onDeviceConfigured: (String, DeviceInfoBleResponse.DeviceInfo) -> Unit
        get() = peripheralConnection.onDeviceConfigured
        set(value) {
            peripheralConnection.onDeviceConfigured = value
        }

    override var onFailedAuthBondConf: () -> Unit
        get() = peripheralConnection.onFailedAuthBondConf
        set(value) {
            peripheralConnection.onFailedAuthBondConf = value
        }

    /**
     * bleDeviceFunctionality is not declared in this class. It is assigned here with the status
     * handler's handleDeviceStatus as the callback for polled status. The two hooks then route
     * configuration success and auth, bond or configuration failure back into this class.
     */
    init {
        bleDeviceFunctionality =
            BleDeviceFunctionality(deviceConnectivity, deviceStatusHandler::handleDeviceStatus)
        onDeviceConfigured = this::onDeviceConfiguredHandler
        onFailedAuthBondConf = this::onDeviceAuthBondFailure
    }

    val isConnected: Boolean
        get() = deviceConnectivity.isConnected()

    /**
     * Clearing the cached address makes a later auto-connect (connectToDevice with a null address)
     * return without connecting. It also forces the next configuration to count as a new device.
     */
    internal fun onDeviceAuthBondFailure() {
        logW(LogCategory.Device, "Device bond failure")
        get<PeripheralSharedPreferences>().address = ""
    }

    /**
     * Sets deviceInfo, keeps the stored last device type in sync, and refreshes the preference
     * cache when anything reported differs.
     */
    internal fun onDeviceConfiguredHandler(
        address: String,
        deviceInfo: DeviceInfoBleResponse.DeviceInfo
    ) {
        val bleDeviceRepository = get<BleDeviceRepository>()
        val preferences = get<PeripheralSharedPreferences>()

        this.deviceInfo = deviceInfo
        logD(LogCategory.Device, "Device Info: $deviceInfo")
        logD(
            LogCategory.Device,
            "Device configured = bleAddress ${deviceInfo.bleAddress} address = $address" + "device type = ${deviceInfo.deviceType}"
        )

        val lastConnectedDeviceType = bleDeviceRepository.lastConnectedDeviceType
        // When no type is stored it falls back to UNKNOWN, so a device that also reports UNKNOWN
        // triggers no update.
        val deviceType = lastConnectedDeviceType?.deviceType ?: DeviceType.UNKNOWN
        if (deviceType != deviceInfo.deviceType) {
            bleDeviceRepository.updateLastConnectedDeviceType(
                LastConnectedDeviceInfo.fromDeviceType(
                    deviceInfo.deviceType
                )
            )
        }

        // Any empty or differing cached field counts as a new device. For example, the same
        // address with fwVersion "1.2" cached and "1.3" reported rewrites the whole cache and
        // reruns the first-connection check.
        if (preferences.address.isEmpty() ||
            preferences.address != address ||
            preferences.fwVersion.isEmpty() ||
            preferences.fwVersion != deviceInfo.fwVersion
            || preferences.bootVersion.isEmpty() ||
            preferences.bootVersion != deviceInfo.bootVersion
            || preferences.serialNumber.isNullOrEmpty() ||
            preferences.serialNumber != deviceInfo.serialNumber
        ) {
            logD(LogCategory.Device, "New device found - saving info to cache")
            preferences.address = address
            preferences.serialNumber = deviceInfo.serialNumber
            preferences.fwVersion = deviceInfo.fwVersion
            preferences.bootVersion = deviceInfo.bootVersion
            preferences.batteryHealth = deviceInfo.batteryHealth?.toString()
            preferences.fwUpgradeAppID = deviceInfo.fwUpgradeAppID ?: ""
            // The scope is created on the spot and not tied to any lifecycle, so the work
            // continues after the caller returns.
            CoroutineScope(Dispatchers.IO).launch {
                userRepository.checkUserDeviceCount()
                val isFirstConnectionWithDevice =
                    userRepository.isFirstTimeDeviceTypeConnection(deviceInfo.deviceType)
                // postValue is needed because this runs on an IO thread. setValue there would fail
                // the main-thread check.
                isFirstTimeConnectionMutableLiveData.postValue(isFirstConnectionWithDevice)
                when (deviceInfo.deviceType) {
                    DeviceType.INFINITY -> {
                        logD(LogCategory.Device, "send event add infinity device")
                        AppSyncCreateAddInfinityDeviceEvent().reportEvent()
                    }
                    DeviceType.NERIVIO -> {
                        logD(LogCategory.Device, "send event add nerivio device")
                        AppSyncCreateAddDeviceEvent().reportEvent()
                    }
                    else -> {
                        logD(
                            LogCategory.Device,
                            "device type is unknown can't add device count"
                        )
                    }
                }
                // Runs after the event for every device type, including the unknown-type branch.
                userRepository.postAssociatedWithDevice()
            }
        }
    }

    /**
     * address has no default value even though searchingType does, so callers that rely on the
     * default must pass address by name. The status handler is reset after a connect request, but
     * the early return for an empty cache skips that reset.
     */
    fun connectToDevice(
        connectToDeviceInitiator: ConnectToDeviceInitiator,
        searchingType: SearchingType = SearchingType.Address,
        address: String?
    ) {
        // Auto connect case - connect to the cached device address
        if (searchingType == SearchingType.Address && address == null) {
            val cachedAddress = get<PeripheralSharedPreferences>().address
            // An empty address is what onDeviceAuthBondFailure leaves behind, so auto-connect
            // stays off until a new device is configured.
            if (cachedAddress.isEmpty()) {
                logD(
                    LogCategory.Device,
                    "Auto connect not performed - missing device address"
                )
                return
            } else {
                deviceConnectivity.connectToDevice(
                    connectToDeviceInitiator,
                    searchingType,
                    cachedAddress
                )
            }
        } else {
            deviceConnectivity.connectToDevice(
                connectToDeviceInitiator,
                searchingType,
                address
            )
        }

        // Reset
        deviceStatusHandler.initialize()
    }

    fun disconnectFromDeviceWithDelay() {
        deviceConnectivity.disconnectFromDeviceWithDelay()
    }

    private fun disconnectFromDevice() {
        logI(LogCategory.Device, "Disconnect from device")
        deviceConnectivity.disconnectFromDevice()
    }

    /**
     * doFinally runs on success, error or disposal, so polling restarts in every case. It only
     * runs once the Single is subscribed, so a caller that drops the result leaves polling
     * stopped.
     */
    fun setIntensity(intensity: Int): Single<DeviceResponse>? {
        bleDeviceFunctionality.stopStatusPolling()
        return bleDeviceFunctionality.setIntensity(intensity)?.doFinally {
            bleDeviceFunctionality.startStatusPolling()
        }
    }

    fun startTreatment(intensity: Int): Single<DeviceResponse>? {
        bleDeviceFunctionality.stopStatusPolling()
        return bleDeviceFunctionality.startTreatment(intensity)?.doFinally {
            bleDeviceFunctionality.startStatusPolling()
        }
    }

    fun pauseTreatment(): Single<DeviceResponse>? {
        bleDeviceFunctionality.stopStatusPolling()
        return bleDeviceFunctionality.pauseTreatment()?.doFinally {
            bleDeviceFunctionality.startStatusPolling()
        }
    }

    fun resumeTreatment(): Single<DeviceResponse>? {
        bleDeviceFunctionality.stopStatusPolling()
        return bleDeviceFunctionality.resumeTreatment()?.doFinally {
            bleDeviceFunctionality.startStatusPolling()
        }
    }

    fun stopTreatment(): Single<DeviceResponse>? {
        bleDeviceFunctionality.stopStatusPolling()
        return bleDeviceFunctionality.stopTreatment()?.doFinally {
            bleDeviceFunctionality.startStatusPolling()
        }
    }

    fun startElectrodeTest(): Single<DeviceResponse>? {
        bleDeviceFunctionality.stopStatusPolling()
        logD(LogCategory.Bluetooth, "start electrodetest")
        // Posted before the command is sent, so observers see the test as running even if the
        // Single later fails.
        testElectrodeIsRunningLiveData.postValue(true)
        return bleDeviceFunctionality.startElectrodeTest()?.doFinally {
            bleDeviceFunctionality.startStatusPolling()
        }
    }

    fun resetElectrodeTest() {
        testElectrodeIsRunningLiveData.postValue(false)
    }

    fun disableIsFirstTimeDeviceConnectionStatus() {
        // Uses setValue, so this must be called on the main thread.
        isFirstTimeConnectionMutableLiveData.value = false
    }

    fun sendOta(fwVersion: FirmwareVersionData): Single<DeviceResponse>? {
        // The flag is set before polling stops and is read back through isInOta. It stays true
        // until disconnectFromOta clears it.
        deviceConnectivity.isInOtaMode = true
        bleDeviceFunctionality.stopStatusPolling()
        logD(LogCategory.Bluetooth, "send ota")
        // Status polling is not restarted when the OTA transfer finishes
        return bleDeviceFunctionality.sendOta(fwVersion)?.doFinally { }
    }

    fun disconnectFromOta() {
        logD(LogCategory.Bluetooth, "Dana device api discconect from ota")
        // Only clears the OTA flag, so isInOta reads false afterwards.
        deviceConnectivity.isInOtaMode = false
    }

    val isInOta: Boolean
        get() = deviceConnectivity.isInOtaMode

    private suspend fun executeWithPollingControl(action: () -> DeviceResponse): DeviceResponse {
        bleDeviceFunctionality.stopStatusPolling()
        val response = action()
        bleDeviceFunctionality.startStatusPolling()
        return response
    }

    /**
     * The most recent status the handler has processed. It is null until the first status arrives.
     */
    val lastDeviceStatus: DeviceStatus?
        get() = deviceStatusHandler.previousDeviceStatus

    /**
     * Disconnects first, then clears handler state, then marks the cached device type UNKNOWN.
     */
    fun dispose() {
        disconnectFromDevice()
        deviceStatusHandler.dispose()
        resetDeviceType()
    }

    private fun resetDeviceType() {
        // The guard is needed because touching an uninitialized lateinit throws. copy keeps every
        // other field and replaces only deviceType.
        if (this::deviceInfo.isInitialized) {
            deviceInfo = deviceInfo.copy(deviceType = DeviceType.UNKNOWN)
        }
    }

    /**
     * Checks the lateinit state without reading it. It stays true after dispose, which keeps
     * deviceInfo but with an UNKNOWN type.
     */
    fun isDeviceInfoInitialized(): Boolean {
        return this::deviceInfo.isInitialized
    }
}
