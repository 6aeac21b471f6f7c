/*
 * Drives a BLE peripheral through scan, pairing, connection, authentication and configuration with
 * RxAndroidBle, and reports each stage to the optional connection listener. connectToDevice starts
 * a scan, either for the nearest new device or for one address. A usable sample leads to connect,
 * which pairs, opens the GATT connection, negotiates the MTU and discovers services. It then
 * authenticates by writing UDID, password and time commands and reading back the status and
 * response characteristics. Finally it reads the info and serial characteristics to build the
 * device info. deviceAddress, bleConnection, connectionInitiator and the disposables are shared by
 * every path. A drop leads to onDisconnected, which schedules a reconnect unless OTA mode is on,
 * the address was cleared or the app is in the background.
 */
package app.renrario.ble

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log.DEBUG
import android.util.Log.ERROR
import android.util.Log.INFO
import android.util.Log.VERBOSE
import android.util.Log.WARN

import app.renrario.application.MainApplication
import app.renrario.aws.events.AppSyncDeviceDisconnectedEvent
import app.renrario.aws.events.AppSyncDeviceReportsEvent
import app.renrario.ble.ConnectToDeviceInitiator.Auto
import app.renrario.ble.ConnectToDeviceInitiator.ByUser
import app.renrario.ble.ConnectToDeviceInitiator.Unknown
import app.renrario.ble.SearchingType.Address
import app.renrario.ble.SearchingType.Proximity
import app.renrario.ble.enums.DeviceType
import app.renrario.ble.enums.DeviceType.UNKNOWN
import app.renrario.ble.interfaces.PeripheralConnectionStateListener
import app.renrario.ble.models.BleDevice
import app.renrario.ble.polling.DeviceStatusPollingListener
import app.renrario.constants.BleCharacteristicsConstants
import app.renrario.constants.BleCharacteristicsConstants.COMMAND_CHARACTERISTIC_UUID
import app.renrario.constants.BleCharacteristicsConstants.RESPONSE_CHARACTERISTIC_UUID
import app.renrario.constants.BleCharacteristicsConstants.STATUS_CHARACTERISTIC_UUID
import app.renrario.constants.Constants
import app.renrario.extensions.isNewDevice
import app.renrario.extensions.recognizeDeviceType
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.logs.logE
import app.renrario.logs.logI
import app.renrario.logs.logV
import app.renrario.logs.logW
import app.renrario.model.ACKResponse
import app.renrario.model.DeviceConfigurationInfo
import app.renrario.model.DeviceInfoBleResponse
import app.renrario.model.DeviceRssiHandler
import app.renrario.model.NACKResponse
import app.renrario.model.ReportData
import app.renrario.parsers.DeviceResponseParser
import app.renrario.parsers.DeviceStatusParser
import app.renrario.parsers.Parser
import app.renrario.persistence.PeripheralSharedPreferences
import app.renrario.persistence.UserSharedPreferences

import com.himanshurawat.hasher.HashType
import com.himanshurawat.hasher.Hasher
import com.polidea.rxandroidble2.LogOptions
import com.polidea.rxandroidble2.RxBleClient
import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleConnection.RxBleConnectionState.CONNECTED
import com.polidea.rxandroidble2.RxBleConnection.RxBleConnectionState.CONNECTING
import com.polidea.rxandroidble2.RxBleConnection.RxBleConnectionState.DISCONNECTED
import com.polidea.rxandroidble2.RxBleConnection.RxBleConnectionState.DISCONNECTING
import com.polidea.rxandroidble2.RxBleDevice
import com.polidea.rxandroidble2.exceptions.BleAlreadyConnectedException
import com.polidea.rxandroidble2.exceptions.BleDisconnectedException

import hu.akarnokd.rxjava3.bridge.RxJavaBridge

import io.reactivex.CompletableSource
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.schedulers.Schedulers

import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

import org.koin.standalone.KoinComponent
import org.koin.standalone.get
import org.koin.standalone.inject

/**
 * A null connection yields a null Single rather than an error. The write is subscribed on the io
 * scheduler and delivers on the main thread. Errors are logged and still passed downstream.
 */
internal fun RxBleConnection?.writeCharacteristic(
        characteristicUuid: UUID,
        value: ByteArray
): Single<ByteArray>? = this?.writeCharacteristic(
        characteristicUuid,
        value
)?.observeOn(RxJavaBridge.toV2Scheduler(AndroidSchedulers.mainThread()))
        ?.subscribeOn(Schedulers.io())
        ?.doOnError {
            logE(
                    LogCategory.Bluetooth,
                    it
            )
        }

/**
 * Mirrors writeCharacteristic for reads: a null connection gives null, work runs on io, results
 * arrive on the main thread, and errors are logged and propagated.
 */
internal fun RxBleConnection?.readCharacteristic(
        characteristicUuid: UUID
): Single<ByteArray>? = this?.readCharacteristic(
        characteristicUuid
)?.observeOn(RxJavaBridge.toV2Scheduler(AndroidSchedulers.mainThread()))
        ?.subscribeOn(Schedulers.io())
        ?.doOnError {
            logE(
                    LogCategory.Bluetooth,
                    it
            )
        }

/**
 * Every listener call uses a safe call, so a null connection listener or polling listener simply
 * receives nothing.
 */
@SuppressLint("MissingPermission", "CheckResult")
class BleDeviceConnectivity(private val peripheralConnectionStateListener: PeripheralConnectionStateListener?, private val deviceStatusPollingListener: DeviceStatusPollingListener?, private val context: Context) : KoinComponent {
    /**
     * While true, a disconnection stops any running scanner and schedules no auto reconnect.
     */
    var isInOtaMode = false

    private val bleSessionConnectivityManager: BleConnectivitySessionManager by inject()
    /**
     * Assigned only in initBleDevice, which connect calls before pairing, so it is read only after
     * a connect attempt.
     */
    lateinit private var bleDevice: RxBleDevice
    private val rxBleClient: RxBleClient by inject()

    /**
     * Remembers the device to reconnect to and to match in scan samples. isConnected and
     * connectToDevice with an address set it. disconnectFromDevice and a NACK on the time command
     * clear it, and once it is null onDisconnected stops before scheduling a reconnect.
     */
    var deviceAddress: String? = null
    /**
     * Set once the GATT connection is up. Every read and write helper returns null while it is
     * null.
     */
    internal var bleConnection: RxBleConnection? = null
    private var scanDisposable: Disposable? = null
    internal var connectionDisposable: Disposable? = null
    private var connectionStateDisposable: Disposable? = null
    private var autoReconnectDisposable: Disposable? = null
    private var scanner: BleDeviceScanner? = null
    /**
     * ByUser is reset to Unknown after a disconnection or search timeout. Auto keeps the retry
     * loop going.
     */
    private var connectionInitiator = ConnectToDeviceInitiator.Unknown
    /**
     * Collects RSSI samples during one scan. The scan's doFinally clears them, so nearness is
     * judged per scan.
     */
    private val deviceRssiHandler = DeviceRssiHandler()

    /**
     * Reads the stored address; an empty one means not connected. Otherwise it also copies that
     * address into deviceAddress before asking RxAndroidBle for its state. Example: stored address
     * "" returns false and leaves deviceAddress unchanged.
     */
    fun isConnected(): Boolean {
        val address = get<PeripheralSharedPreferences>().address

        if (address.isNotEmpty()) {
            deviceAddress = address
            return rxBleClient.getBleDevice(address)
                    .connectionState == CONNECTED
        }
        return false
    }


    /**
     * Delay in seconds used by disconnectFromDeviceWithDelay.
     */
    private val DEVICE_DISCONNECTION_DELAY = 5L
    /**
     * Seconds to wait after a drop or failed search before the next reconnect attempt.
     */
    private val AUTO_RECONNECT_INTERVAL = 10L

    init {
        // Sends each library log line to the app logger by Android priority. Priorities other than
        // the five listed match no branch and are dropped.
        RxBleClient.updateLogOptions(LogOptions.Builder()
                .setLogLevel(Int.MAX_VALUE)
                .setLogger { priority, tag, message ->
                    when (priority) {
                        VERBOSE -> logV(LogCategory.Bluetooth, message)
                        DEBUG -> logD(LogCategory.Bluetooth, message)
                        INFO -> logI(LogCategory.Bluetooth, message)
                        WARN -> logW(LogCategory.Bluetooth, message)
                        ERROR -> logE(LogCategory.Bluetooth, message)
                    }
                }
                .setMacAddressLogSetting(2)
                .setUuidsLogSetting(2)
                .setShouldLogAttributeValues(true)
                .build())

        // Installs a process-wide RxJava 2 handler that discards undeliverable errors. Without a
        // handler, RxJava hands such errors to the thread's uncaught-exception handler. Each new
        // instance installs it again.
        RxJavaPlugins.setErrorHandler { }
    }

    /**
     * Runs on every drop: from the DISCONNECTED state, from a failed connect chain and from
     * disconnectFromDevice. It reports the event, tells the listener the drop was not user-caused,
     * ends the session and polling, then decides whether to reconnect.
     */
    internal fun onDisconnected() {
        AppSyncDeviceDisconnectedEvent().reportEvent()
        peripheralConnectionStateListener?.onDisconnected(false, connectionInitiator)
        bleSessionConnectivityManager.stopSession()
        deviceStatusPollingListener?.onStopDeviceStatusPolling()
        // A user-started attempt is not carried into retries. Auto stays set so onSearchingTimeout
        // and onScanError keep retrying.
        if (connectionInitiator == ByUser) connectionInitiator = Unknown
        if (isInOtaMode) scanner?.stop()
        // With no remembered address there is nothing to reconnect to, so it stops here.
        // disconnectFromDevice relies on this by clearing the address first.
        val addressToReconnect = (deviceAddress ?: return)
        logD(LogCategory.Bluetooth, "onDisconnected call auto reconnect only if is not in ota mode isInOta: $isInOtaMode")
        if (!isInOtaMode)
            startAutoReconnect(addressToReconnect)

    }

    /**
     * Disposes any pending timer first, so at most one retry is scheduled. No retry is scheduled
     * while the app is in the background. Example: a drop at 0 s triggers an address scan at 10 s;
     * if that scan times out, onSearchingTimeout schedules the next one 10 s later.
     */
    private fun startAutoReconnect(string: String) {
        autoReconnectDisposable?.dispose()
        if (MainApplication.isInBackground()) return

        connectionInitiator = Auto
        autoReconnectDisposable = RxJavaBridge.toV2Disposable(Observable.timer(AUTO_RECONNECT_INTERVAL, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe { connectToDevice(connectionInitiator, Address, string) })
    }

    /**
     * Called at the start of every scan so a pending retry cannot start a second scan on top of
     * it.
     */
    private fun stopAutoReconnect() {
        autoReconnectDisposable?.dispose()
    }

    /**
     * Returns silently if the stored device is already connected. Otherwise it reports the timeout
     * and a non-user disconnection, resets a user initiator and retries for an Auto one.
     */
    private fun onSearchingTimeout(searchingType: SearchingType, deviceList: List<BleDevice>) {
        if (isConnected()) return
        logI(LogCategory.Device, "Search with type $searchingType timed out")
        peripheralConnectionStateListener?.onSearchingTimeOut(searchingType, deviceList)
        peripheralConnectionStateListener?.onDisconnected(false, connectionInitiator)
        if (connectionInitiator == ByUser) connectionInitiator = Unknown
        if (connectionInitiator == Auto) startAutoReconnect(deviceAddress ?: return)

    }

    /**
     * The session is started before the listener and polling run, so BleConnectivitySession
     * already holds the device type that readStatus needs to choose its parser.
     */
    internal fun onConfigured(peripheralAddress: String, deviceInfo: DeviceInfoBleResponse.DeviceInfo) {
        logI(LogCategory.Device, "Device configure success")
        logD(LogCategory.Device, "On configured deviceInfo = $deviceInfo")
        bleSessionConnectivityManager.startSession(deviceInfo)
        peripheralConnectionStateListener?.onConfigured(peripheralAddress, deviceInfo, connectionInitiator)
        deviceStatusPollingListener?.onStartDeviceStatusPolling()
    }

    /**
     * Returns at once if the stored device is already connected. Otherwise it records the
     * initiator and stops and disposes any previous scan before taking a fresh scanner from Koin.
     * Proximity scans for any device, while Address scans for the given one.
     */
    fun connectToDevice(connectToDeviceInitiator: ConnectToDeviceInitiator, searchingType: SearchingType, address: String? = null) {
        if (isConnected()) {
            logI(LogCategory.Device, "Already connected")
            return
        }
        logD(LogCategory.Device, "Strategy: $searchingType = ${address ?: ""}")
        connectionInitiator = connectToDeviceInitiator
        scanner?.stop()
        scanner = null
        scanDisposable?.dispose()
        scanner = get()
        when (searchingType) {
            Proximity -> startScan(searchingType = Proximity)
            // Address search without an address returns before the listener is told that searching
            // started.
            Address -> address?.let {
                deviceAddress = it
                startScan(it, Address)
            } ?: return
            else -> {
            }
        }
        logI(LogCategory.Device, "Start searching with type ${searchingType.name}")
        peripheralConnectionStateListener?.onSearchingForDevice(searchingType)
    }

    /**
     * Cancels any pending reconnect and subscribes to the scanner. Each sample goes to
     * onNewDeviceSample and any error goes to onScanError. doFinally runs when the scan ends,
     * fails or is disposed; it clears the RSSI samples and drops the scanner. If there is no
     * scanner, nothing is subscribed.
     */
    private fun startScan(address: String? = null, searchingType: SearchingType) {
        stopAutoReconnect()
        scanner?.scan(address)?.doFinally {
            deviceRssiHandler.clearData()
            scanDisposable?.dispose()
            scanner = null
        }?.subscribe({
            onNewDeviceSample(it)
        }, { onScanError(it, searchingType) })
                ?.let {
                    // The scanner yields an RxJava 3 subscription, so it is wrapped for the RxJava
                    // 2 field.
                    scanDisposable = RxJavaBridge.toV2Disposable(it)
                }

    }

    /**
     * Called on onError signal on scanning. If [TimeoutException] occurs and exactly one near device was found, it connects to that device when its type is recognized; otherwise the search times out.
     * @param t: occurred error
     * @param searchingType: @[SearchingType.Proximity] or @[SearchingType.Address]
     */
    private fun onScanError(t: Throwable, searchingType: SearchingType) {
        // A timeout from the scanner ends the search. The outcome depends on how many near devices
        // were sampled.
        if (t is TimeoutException) {
            val devices = deviceRssiHandler.getAllNearDevices()
            // Exactly one candidate is required. Example: two near devices give size 2, so the
            // timeout is reported along with both devices.
            if (devices.size == 1) {
                val device = devices.first()
                // The single candidate is checked for nearness again before connecting. If it is
                // not near, the search is reported as timed out.
                if (deviceRssiHandler.isDeviceNear(device)) {
                    val deviceType = device.recognizeDeviceType()
                    if (deviceType != UNKNOWN) {
                        connect(devices.first().address, deviceType)
                    } else {
                        logD(LogCategory.Device, "Device type not recognized can't connect")
                    }
                } else {
                    onSearchingTimeout(searchingType, deviceRssiHandler.getAllNearDevices())
                }
            } else {
                onSearchingTimeout(searchingType, deviceRssiHandler.getAllNearDevices())
            }
        } else {
            // Non-timeout errors are logged. Only an Auto attempt schedules another try; ByUser
            // and Unknown attempts stop here.
            logE(LogCategory.Bluetooth, t)
            if (connectionInitiator == Auto) startAutoReconnect(deviceAddress ?: return)

        }
    }

    /**
     * The sample is recorded before isDeviceNear is asked, so the current reading counts. A device
     * qualifies if it is new and near, or if its address equals the remembered one, whatever its
     * signal. Its type must also be recognised.
     */
    private fun onNewDeviceSample(bleDevice: BleDevice) {
        deviceRssiHandler.newDeviceSample(bleDevice)
        val shouldConnectToDevice = (bleDevice.isNewDevice() && deviceRssiHandler.isDeviceNear(bleDevice)) || bleDevice.address == deviceAddress
        if (shouldConnectToDevice) {
            val type = bleDevice.recognizeDeviceType()
            if (type != UNKNOWN) {
                connect(bleDevice.address, type)
            }
        }
    }

    /**
     * Stops scanning first, so only one device is pursued. A null address falls back to the stored
     * one, and an empty result returns with nothing reported. initBleDevice subscribes to state
     * changes before pairing, so the CONNECTING and CONNECTED states reach the listener.
     */
    private fun connect(address: String?, deviceType: DeviceType) {
        scanner?.stop()
        scanDisposable?.dispose()
        val connectToAddress = address ?: get<PeripheralSharedPreferences>().address
        if (connectToAddress.isEmpty()) return
        initBleDevice(connectToAddress)
        // A pairing failure triggers onBondedFailed, and the onErrorComplete below swallows the
        // error. The GATT connection is only attempted after pairing succeeds.
        PairingManager.pairWithDevice(context, bleDevice)
                .doOnError { peripheralConnectionStateListener?.onBondedFailed() }
                .andThen(CompletableSource {
                    logD(LogCategory.Bluetooth, "Bonded")
                    peripheralConnectionStateListener?.onBonded()
                    // RxAndroidBle keeps the connection open only while this subscription lives,
                    // so disposing connectionDisposable drops it.
                    connectionDisposable = bleDevice
                            .establishConnection(false)
                            .flatMapSingle {
                                logD(LogCategory.Bluetooth, "Connection established")
                                bleConnection = it
                                // Waits one second after connecting before the MTU request.
                                Single.timer(1, TimeUnit.SECONDS)
                            }
                            .flatMapSingle {
                                logD(LogCategory.Bluetooth, "Requesting MTU")
                                // Asks for a 512-byte MTU and fails with TimeoutException after 3
                                // s without a reply.
                                bleConnection?.requestMtu(512)
                                        ?.timeout(3, TimeUnit.SECONDS)
                            }
                            .doOnError {
                                // Placed after the MTU step, so a timeout from connecting, the
                                // wait or the MTU request reports CONNECTION_ERROR. The error
                                // still continues to the subscriber.
                                if (it is TimeoutException) {
                                    logD(LogCategory.Bluetooth, "Timeout exception ${ReportData.CONNECTION_ERROR}")
                                    AppSyncDeviceReportsEvent(ReportData.CONNECTION_ERROR).reportEvent()
                                }
                            }
                            .flatMapSingle {
                                logD(LogCategory.Bluetooth, "MTU request success")
                                logD(LogCategory.Bluetooth, "Discovering services")
                                bleConnection?.discoverServices()
                            }
                            .flatMapSingle {
                                logD(LogCategory.Bluetooth, "Services discovered")
                                // The status value read here is not used. This step only orders
                                // the reads before the UUID command.
                                bleConnection.readCharacteristic(BleCharacteristicsConstants.STATUS_CHARACTERISTIC_UUID)
                            }
                            .flatMapSingle {
                                logD(LogCategory.Bluetooth, "Sending UUID")
                                sendUuid()
                            }
                            .flatMapSingle {
                                // The UUID reply is parsed by DeviceResponseParser. NACK falls
                                // back to the password command, ACK continues, and any other reply
                                // fails the chain with IllegalStateException, which ends in
                                // onDisconnected.
                                when (it) {
                                    is NACKResponse -> {
                                        logD(LogCategory.Bluetooth, "Got NACK, sending password")
                                        sendPassword()
                                    }
                                    is ACKResponse -> {
                                        logD(LogCategory.Bluetooth, "Success (ACK)")
                                        Single.just(Unit)
                                    }
                                    else -> {
                                        Single.error(IllegalStateException())
                                    }
                                }

                            }
                            .flatMapSingle {
                                logD(LogCategory.Bluetooth, "Sending time")
                                sendTime()
                            }
                            .flatMapSingle {
                                logD(LogCategory.Bluetooth, it.toString())
                                // The time reply decides authentication. Only ACK lets
                                // configuration continue.
                                when (it) {
                                    is NACKResponse -> {
                                        logD(LogCategory.Bluetooth, "NACK")
                                        // The address is cleared before disposing, so the
                                        // resulting disconnection does not schedule a reconnect.
                                        // Single.never keeps later steps from running.
                                        deviceAddress = null
                                        peripheralConnectionStateListener?.onAuthenticationFailed()
                                        connectionDisposable?.dispose()
                                        Single.never<Unit>()
                                    }

                                    is ACKResponse -> {
                                        logD(LogCategory.Bluetooth, "ACK")
                                        peripheralConnectionStateListener?.onAuthenticated()
                                        Single.just(Unit)
                                    }
                                    else -> {
                                        Single.error<Unit>(IllegalStateException())
                                    }
                                }

                            }
                            .flatMapSingle {
                                logD(LogCategory.Bluetooth, "Reading device info")
                                // The info and serial characteristics are read in parallel. A
                                // failed serial read becomes an empty array, but a failed info
                                // read fails the whole chain.
                                Single.zip(bleConnection.readCharacteristic(BleCharacteristicsConstants.INFO_CHARACTERISTIC_UUID),
                                        bleConnection.readCharacteristic(BleCharacteristicsConstants.SERIAL_COMMAND_CHARACTERISTIC_UUID)
                                                ?.onErrorReturn { ByteArray(0) },
                                        BiFunction<ByteArray, ByteArray, DeviceConfigurationInfo>
                                        { t1, t2 ->
                                            DeviceConfigurationInfo(t1, t2, deviceType)
                                        })
                            }
                            .observeOn(RxJavaBridge.toV2Scheduler(AndroidSchedulers.mainThread()))
                            .subscribeOn(Schedulers.io())
                            .subscribe({
                                logD(LogCategory.Bluetooth, "Configure sequence finished")
                                val deviceInfo = it.getDeviceInfo()
                                val serialNumber = it.getSerialNumber()


                                // The serial pair fills serialNumber and distributionCode before
                                // onConfigured publishes the info. A DeviceInfoError reports a
                                // configuration failure, and any other result reports nothing.
                                if (deviceInfo is DeviceInfoBleResponse.DeviceInfo) {
                                    deviceInfo.serialNumber = serialNumber.first
                                    deviceInfo.distributionCode = serialNumber.second
                                    logD(LogCategory.Device, "deviceInfo befor onConfigure: $deviceInfo")
                                    onConfigured(connectToAddress, deviceInfo)
                                } else if (deviceInfo is DeviceInfoBleResponse.DeviceInfoError) {
                                    peripheralConnectionStateListener?.onConfigurationFailed()
                                }
                            }, {
                                logE(LogCategory.Bluetooth, it)
                                // BleDisconnectedException is skipped because the DISCONNECTED
                                // state observer already calls onDisconnected.
                                // BleAlreadyConnectedException is skipped too.
                                if (it !is BleAlreadyConnectedException && it !is BleDisconnectedException) {
                                    onDisconnected()
                                }
                            })
                })
                .onErrorComplete()
                .observeOn(RxJavaBridge.toV2Scheduler(AndroidSchedulers.mainThread())).subscribe()
    }

    /**
     * Disposes the previous state observer so only the current device's states are reported.
     * DISCONNECTED goes through onDisconnected, which may start a reconnect. DISCONNECTING is
     * ignored.
     */
    private fun initBleDevice(address: String) {
        connectionStateDisposable?.dispose()
        bleDevice = rxBleClient.getBleDevice(address)
        connectionStateDisposable = bleDevice.observeConnectionStateChanges().observeOn(RxJavaBridge.toV2Scheduler(AndroidSchedulers.mainThread())).subscribeOn(Schedulers.io()).subscribe {
            logD(LogCategory.Bluetooth, it.name)
            when (it) {
                DISCONNECTED -> onDisconnected()
                CONNECTED -> {
                    peripheralConnectionStateListener?.onConnected(connectionInitiator)
                }
                CONNECTING -> peripheralConnectionStateListener?.onConnectingToDevice()

                DISCONNECTING -> {
                }
            }
        }
    }

    /**
     * Builds the UDID command: the MD5 of the device id joined with the user id, ended by a
     * newline.
     */
    private fun getUuidData(): ByteArray {
        val userId = UserSharedPreferences().userId
        return "UDID ${Hasher.hash("${Constants.DEVICE_ID}$userId", HashType.MD5)}\n".toByteArray()
    }

    /**
     * Builds the password command: the MD5 of the user id, ended by a carriage return rather than
     * a newline.
     */
    private fun getPasswordData(): ByteArray {
        val userId = UserSharedPreferences().userId
        return "pwd ${Hasher.hash(userId, HashType.MD5)}\r".toByteArray()
    }

    /**
     * Disposes the scan, connection and state subscriptions, and clears the connection and address
     * before calling onDisconnected directly. With the address cleared, onDisconnected returns
     * before scheduling a reconnect.
     */
    fun disconnectFromDevice() {
        scanner?.stop()
        scanDisposable?.dispose()
        connectionDisposable?.dispose()
        connectionStateDisposable?.dispose()
        bleConnection = null
        deviceAddress = null
        onDisconnected()
    }

    /**
     * The timer's subscription is not stored, so a started delay cannot be cancelled. After 5 s it
     * disconnects whatever is connected at that moment.
     */
    fun disconnectFromDeviceWithDelay() {
        Observable.timer(DEVICE_DISCONNECTION_DELAY, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe {
            disconnectFromDevice()
        }
    }

    /**
     * Writes the command bytes, then reads status and response through readStatus to get the
     * parsed reply. It returns null when there is no connection.
     */
    fun writeCommand(value: String) = bleConnection.writeCharacteristic(COMMAND_CHARACTERISTIC_UUID, value.toByteArray()).readStatus()

    /**
     * Decodes the raw bytes as a string and passes it to the given parser. An exception from the
     * parser becomes an error on the returned Single.
     */
    fun <T> readCommand(uuid: UUID, parser: Parser<T>) = bleConnection
            .readCharacteristic(uuid)
            ?.flatMap {
                Single.just(parser.parse(String(it)))
            }

    /**
     * A failed write reports an authentication failure. The error still passes to the connect
     * chain, which then calls onDisconnected.
     */
    internal fun sendUuid() = bleConnection.writeCharacteristic(COMMAND_CHARACTERISTIC_UUID, getUuidData())
            ?.doOnError {
                logD(LogCategory.Bluetooth, "Sending UDID failed")
                logE(LogCategory.Bluetooth, it)
                peripheralConnectionStateListener?.onAuthenticationFailed()
            }
            .readStatus()

    /**
     * Same failure handling as sendUuid, for the password command.
     */
    internal fun sendPassword() = bleConnection.writeCharacteristic(COMMAND_CHARACTERISTIC_UUID, getPasswordData())?.doOnError {
        logD(LogCategory.Bluetooth, "Sending password failed")
        logE(LogCategory.Bluetooth, it)
        peripheralConnectionStateListener?.onAuthenticationFailed()
    }
            .readStatus()

    /**
     * Sends the current time as whole epoch seconds. Example: 12,345 ms gives "time 12" followed
     * by a newline. A failed write reports an authentication failure.
     */
    private fun sendTime() = bleConnection
            .writeCharacteristic(COMMAND_CHARACTERISTIC_UUID, "time ${TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())}\n".toByteArray())
            ?.doOnError {
                logD(LogCategory.Bluetooth, "Sending time failed")
                logE(LogCategory.Bluetooth, it)
                peripheralConnectionStateListener?.onAuthenticationFailed()
            }.readStatus()

    /**
     * After a command write, reads the status characteristic (logged only) and then the response
     * characteristic. The response is parsed with DeviceResponseParser into an ACK, NACK or other
     * reply. A null receiver gives null, and read failures are logged and propagated.
     */
    private fun Single<ByteArray>?.readStatus() = this
            ?.flatMap {
                logD(LogCategory.Bluetooth, String(it))
                bleConnection.readCharacteristic(STATUS_CHARACTERISTIC_UUID)
            }
            ?.flatMap {
                logD(LogCategory.Bluetooth, String(it))
                bleConnection.readCharacteristic(RESPONSE_CHARACTERISTIC_UUID)
            }
            ?.doOnError {
                logE(LogCategory.Bluetooth, "Failed to read status")
                logE(LogCategory.Bluetooth, it)
            }
            ?.flatMap {
                logD(LogCategory.Bluetooth, String(it))
                Single.just(DeviceResponseParser().parse(String(it)))
            }


    /**
     * Chooses the status parser by the session's device type. It falls back to UNKNOWN with a
     * warning when the session holds no device info, and returns null when there is no connection.
     */
    fun readStatus() = bleConnection
            ?.readCharacteristic(STATUS_CHARACTERISTIC_UUID)
            ?.flatMap {
                val deviceType = get<BleConnectivitySession>().deviceInfo?.deviceType ?: UNKNOWN
                if (deviceType == UNKNOWN) logW(LogCategory.Bluetooth, "Attempting to parse status for UNKNOWN device type.")
                val parser = DeviceStatusParser(deviceType)
                Single.just(parser.parse(String(it)))
            }
}
