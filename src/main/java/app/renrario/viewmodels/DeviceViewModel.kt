/*
 * Scans for nearby BLE devices while its lifecycle owner is resumed and reports the outcome
 * through single-shot live data. A new device that is near is posted as soon as it is seen. When
 * the scan times out, all near devices collected so far are sorted into none, one or many.
 * rescanForOta replaces that scan with one aimed at a given address and reports the matching OTA
 * device or a failure. Both scans share scanDisposable and the RSSI handler, whose data is cleared
 * whenever a scan ends.
 */
package app.renrario.viewmodels

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import app.renrario.ble.BleDeviceScanner
import app.renrario.ble.enums.BleErrorType
import app.renrario.ble.models.BleDevice
import app.renrario.ble.models.BleError
import app.renrario.extensions.isInfinityOtaDevice
import app.renrario.extensions.isNewDevice
import app.renrario.livedata.SingleLiveEvent
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.logs.logE
import app.renrario.model.DeviceRssiHandler

import io.reactivex.rxjava3.disposables.Disposable

import java.util.concurrent.TimeoutException

import org.koin.standalone.KoinComponent
import org.koin.standalone.inject

class DeviceViewModel : ViewModel(), DefaultLifecycleObserver, KoinComponent {
    private val bleScanner: BleDeviceScanner by inject()
    private var scanDisposable: Disposable? = null

    private val oneDeviceFoundMutableLiveData = SingleLiveEvent<String>()
    val oneDeviceFoundLiveData: LiveData<String> = oneDeviceFoundMutableLiveData

    private val multipleDevicesFoundMutableLiveData = SingleLiveEvent<List<BleDevice>>()
    val multipleDevicesFoundLiveData: LiveData<List<BleDevice>> =
        multipleDevicesFoundMutableLiveData

    private val noDeviceFoundMutableLiveData = SingleLiveEvent<Unit>()
    val noDeviceFoundLiveData: LiveData<Unit> = noDeviceFoundMutableLiveData

    private val scanFailedMutableLiveData = SingleLiveEvent<BleError>()
    val scanFailedLiveData: LiveData<BleError> = scanFailedMutableLiveData

    private val scanForOtaFailedMutableLiveData = SingleLiveEvent<BleError>()
    val scanForOtaFailedLiveData: LiveData<BleError> = scanForOtaFailedMutableLiveData

    internal val otaDeviceFoundMutableLiveData = SingleLiveEvent<BleDevice>()
    /**
     * Keeps the mutable event type rather than LiveData, unlike the other outputs.
     */
    val otaDeviceFoundLiveData = otaDeviceFoundMutableLiveData

    private val deviceRssiHandler = DeviceRssiHandler()

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        scanForDevices()
    }

    private fun scanForDevices() {
        // Runs when the scan completes, fails or is disposed, and disposes the scan and drops its
        // RSSI samples.
        scanDisposable = bleScanner.scan().doFinally {
            scanDisposable?.dispose()
            deviceRssiHandler.clearData()
        }
            .subscribe({
                // Each sample is recorded first, so that isDeviceNear and, on timeout,
                // getAllNearDevices can use it.
                deviceRssiHandler.newDeviceSample(it)
                if (it.isNewDevice() && deviceRssiHandler.isDeviceNear(it)) {
                    logD(
                        LogCategory.Device,
                        "New device found with id <${it.address}> name <${it.name}> rssi <${it.rssi}>"
                    )
                    // Posted at once as a one-device result. The scan keeps running, so a second
                    // qualifying device posts again.
                    handleDevicesList(listOf(it))
                }
            }, {
                // A timeout is not reported as a failure; the near devices gathered so far decide
                // the result.
                if (it is TimeoutException) {
                    handleDevicesList(deviceRssiHandler.getAllNearDevices())
                } else {
                    scanFailedMutableLiveData.postValue(BleError(BleErrorType.BLE_SCAN_ERROR))
                    logE(LogCategory.Bluetooth, it)
                }
            })
    }

    fun rescanForOta(address: String) {
        logD(LogCategory.UI, "rescanForOta")
        // Stops any running scan first, so that scanDisposable refers to only one subscription.
        scanDisposable?.dispose()
        scanDisposable = bleScanner.scan(address, 60).doFinally {
            scanDisposable?.dispose()
            deviceRssiHandler.clearData()
        }.subscribe({
            logD(LogCategory.Bluetooth, "scan bleDevice: $it name: ${it.name}")
            if (it.isInfinityOtaDevice(address)) {
                logD(
                    LogCategory.Bluetooth,
                    "OTA device found with address <${it.address}> name <${it.name}> rssi <${it.rssi}>"
                )
                // Scanning stops at the first match, before the device is posted.
                stopScan()
                otaDeviceFoundMutableLiveData.postValue(it)
            }
        }, {
            // Timeouts and other errors both end in the same failure event; only the log line
            // differs.
            if (it is TimeoutException) {
                logE(LogCategory.Bluetooth, "TimeoutException")
            } else {
                logE(LogCategory.Bluetooth, it)
            }
            scanForOtaFailedMutableLiveData.postValue(
                BleError(BleErrorType.BLE_SCAN_ERROR)
            )
        })
    }

    private fun handleDevicesList(devices: List<BleDevice>) {
        // For example, an empty list posts the no-device event, one device posts just its address,
        // and three devices post the whole list.
        when (devices.size) {
            0 -> noDeviceFoundMutableLiveData.postValue(Unit)
            1 -> oneDeviceFoundMutableLiveData.postValue(devices[0].address)
            else -> multipleDevicesFoundMutableLiveData.postValue(devices)
        }
    }

    /**
     * Called on pause and on an OTA match; disposing the scan runs its doFinally, which clears the
     * RSSI data.
     */
    internal fun stopScan() {
        bleScanner.stop()
        scanDisposable?.dispose()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        stopScan()
    }
}
