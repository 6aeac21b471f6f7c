package app.renrario.ble

import android.os.ParcelUuid
import app.renrario.ble.models.BleDevice
import app.renrario.constants.BleCharacteristicsConstants
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import com.polidea.rxandroidble2.RxBleClient
import com.polidea.rxandroidble2.scan.ScanFilter
import com.polidea.rxandroidble2.scan.ScanSettings
import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import io.reactivex.disposables.Disposable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

class BleDeviceScanner(private val rxBleClient: RxBleClient) {
    private val scanTimeout = 10L // 10 seconds.

    private var scanDisposable: Disposable? = null
    private var scanTimeoutDisposable: Disposable? = null

    fun scan(
        address: String? = null,
        scanTimeout: Long? = this.scanTimeout
    ): Observable<BleDevice> {
        logD(LogCategory.Bluetooth, "Starting BLE scan")

        val weakThis = WeakReference(this)

        val scanSettings = ScanSettings.Builder()
            .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
            .build()

        val scanFilter = if (address != null) {
            ScanFilter.Builder()
                .setDeviceAddress(address)
                .build()
        } else {
            ScanFilter.Builder()
                .setServiceUuid(ParcelUuid(BleCharacteristicsConstants.SERVICE_UUID))
                .build()
        }

        return Observable.create { emitter ->
            this@BleDeviceScanner.scanDisposable = rxBleClient.scanBleDevices(scanSettings, scanFilter)
                .observeOn(RxJavaBridge.toV2Scheduler(AndroidSchedulers.mainThread()))
                .doFinally { weakThis.get()?.stop() }
                .subscribe({
                    logD(LogCategory.Device,
                        "New device found with id <${it.bleDevice.macAddress}> name <${it.bleDevice.name}> rssi <${it.rssi}>")

                    emitter.onNext(BleDevice(it.bleDevice.bluetoothDevice.name, it.bleDevice.bluetoothDevice.address, it.rssi))
                }, {
                    emitter.onError(it)
                })

            this@BleDeviceScanner.scanTimeoutDisposable = RxJavaBridge.toV2Disposable(
                Observable.timer(scanTimeout ?: this.scanTimeout, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        logD(LogCategory.Bluetooth, "BLE scan timeout")
                        emitter.tryOnError(TimeoutException())
                        weakThis.get()?.stop()
                    }
            )

            emitter.setCancellable { weakThis.get()?.stop() }
        }
    }

    fun stop() {
        logD(LogCategory.Bluetooth, "Stopping BLE scan")

        scanDisposable?.dispose()
        scanTimeoutDisposable?.dispose()
    }
}
