/*
 * One test scans with the app's `BleDeviceScanner` over an `RxBleClient` while a `SimulatedDevice`
 * is switched on. Each result is collected and fed to `DeviceRssiHandler` until the device counts
 * as near. The first result's type and new-device flag are then checked, and pairing through
 * `PairingManager` must end with the device bonded.
 */
package app.renrario.ble

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.os.Looper
import app.renrario.ble.enums.DeviceType
import app.renrario.ble.models.BleDevice
import app.renrario.extensions.isNewDevice
import app.renrario.extensions.recognizeDeviceType
import app.renrario.model.DeviceRssiHandler
import com.polidea.rxandroidble2.RxBleClient
import devicesim.SimulatedDevice
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Scanning and pairing through the app's scanner and pairing manager, against the simulated device. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BleDeviceScannerTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Runs after every test, failing ones included, so the simulated radio is always shut down.
     */
    @After
    fun deviceAway() = SimulatedDevice.radio!!.shutDown()

    @Test
    fun scanFindsTheNewDeviceNearAndPairsWithIt() {
        // Permissions and an enabled adapter are set before the device is switched on and the scan
        // starts.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(BluetoothManager::class.java).adapter).setEnabled(true)
        val device = SimulatedDevice.switchOn(app)
        val client = RxBleClient.create(app)
        val rssiHandler = DeviceRssiHandler()
        val found = mutableListOf<BleDevice>()
        // The error handler is empty, so a scan error only shows later as a failed nearness
        // assertion.
        val scan = BleDeviceScanner(client).scan().subscribe({ found += it; rssiHandler.newDeviceSample(it) }, {})
        // At most 100 rounds of idling the main looper and sleeping 50 ms, about 5 s in all; once
        // the device is near, the remaining rounds do nothing.
        repeat(100) {
            if (!rssiHandler.isDeviceNear(device.address)) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }
        }
        scan.dispose()

        assertTrue(rssiHandler.isDeviceNear(device.address))
        assertEquals(DeviceType.NERIVIO, found.first().recognizeDeviceType())
        assertTrue(found.first().isNewDevice())
        val bleDevice = client.getBleDevice(found.first().address)
        // `blockingAwait` blocks until pairing completes, or throws the pairing error.
        PairingManager.pairWithDevice(app, bleDevice).blockingAwait()
        assertEquals(BluetoothDevice.BOND_BONDED, bleDevice.bluetoothDevice.bondState)
    }
}
