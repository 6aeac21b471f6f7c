/*
 * Runs a full over-the-air firmware transfer to a simulated INFINITY device already in its
 * bootloader. DeviceViewModel finds the device by rescan, and BleConnectionService connects to it.
 * A broadcast receiver turns each GATT event into the next step: connection leads to service
 * discovery, and discovery starts the transfer. Each OTA status broadcast goes back to
 * OtaBleDeviceViewModel together with the stored bootloader state. Success is read from the view
 * model's completion, progress and error LiveData, and from the device's firmware version once it
 * leaves OTA mode.
 */
package app.renrario.ota

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Looper
import app.renrario.ble.BleDeviceScanner
import app.renrario.ble.DeviceApi
import app.renrario.ble.ota.cypress.common_utils.Constants
import app.renrario.ble.ota.cypress.common_utils.Utils
import app.renrario.ble.ota.cypress.connection_services.BleConnectionService
import app.renrario.ble.ota.cypress.ota_firmware_update.BleDeviceOtaHandler
import app.renrario.questionnaire.fakeOf
import app.renrario.questionnaire.setUpApp
import app.renrario.viewmodels.DeviceViewModel
import app.renrario.viewmodels.OtaBleDeviceViewModel
import com.polidea.rxandroidble2.RxBleClient
import devicesim.SimulatedDevice
import devicesim.TreatmentDevice
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.android.startKoin
import org.koin.dsl.module.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

/**
 * The transfer of N1 as OtaMainFragment joins it, with the default MTU: the INFINITY device,
 * rebooted into its bootloader after an accepted `ota`, is found again under its OTA name and takes
 * each image row in several packets.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FirmwareUpgradeTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Shuts the simulated radio down after each test; the !! fails if no device was ever switched
     * on.
     */
    @After
    fun deviceAway() = SimulatedDevice.radio!!.shutDown()

    private fun bootloader(): TreatmentDevice {
        setUpApp()
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(BluetoothManager::class.java).adapter).setEnabled(true)
        startKoin(app, app, listOf(module { factory { BleDeviceScanner(RxBleClient.create(app)) } }))
        return SimulatedDevice.switchOn(app, infinity = true).apply {
            fwVersion = "3.1.0.11"
            pendingFirmware = "3.1.0.12"
            otaMode = true
        }
    }

    /**
     * Polls value up to 600 times, idling the main looper and sleeping 50 ms between tries (about
     * 30 seconds), and throws on timeout; null means not yet.
     */
    private fun <T> await(value: () -> T?): T {
        repeat(600) {
            value()?.let { return it }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        error("timed out")
    }

    private fun upgrade(device: TreatmentDevice, image: File): OtaBleDeviceViewModel {
        val deviceViewModel = DeviceViewModel()
        deviceViewModel.rescanForOta(device.address)
        val found = await { deviceViewModel.otaDeviceFoundLiveData.value }
        val service = Robolectric.setupService(BleConnectionService::class.java)
        // Only the OTA handler and the image path matter here; DeviceApi gets fakes for its other
        // dependencies.
        val ota = OtaBleDeviceViewModel(BleDeviceOtaHandler(), DeviceApi(fakeOf(), app, fakeOf(), fakeOf(), fakeOf()))
        service.registerBroadcastReceiver(app, object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                when (intent.action) {
                    // Events arrive in order: discovery is requested on connection, and the
                    // transfer starts only once services are found.
                    Constants.ACTION_GATT_CONNECTED -> service.discoverServices()
                    // No MTU exchange: packets stay within the default 23 bytes.
                    Constants.ACTION_GATT_SERVICES_DISCOVERED -> ota.startPerformOtaUpgrade(image.path, service)
                    // The status extras are passed together with the bootloader state saved in
                    // shared preferences, and the !! fails the test if either is missing.
                    Constants.ACTION_OTA_STATUS -> ota.processOtaUpgrade(
                        Utils.getStringSharedPreference(context, Constants.PREF_BOOTLOADER_STATE)!!, intent.extras!!)
                }
            }
        }, Utils.makeGattUpdateIntentFilter())
        // Connecting last ensures the receiver is registered before any GATT broadcast is sent.
        service.connect(found.address, found.name, app)
        return ota
    }

    private fun image(): File = File(app.filesDir, "image.cyacd").apply {
        writeBytes(StubServer::class.java.getResourceAsStream("/files/firmware/infinity_app1_3_1_0_12.cyacd")!!.readBytes())
    }

    @Test
    fun withoutALargerMtuEachRowGoesInPartsAndTheImageIsStillTaken() {
        val device = bootloader()
        val ota = upgrade(device, image())

        await { ota.bleOtaCompletedLiveData.value }
        // 100 percent with no error shows that every row, split over several packets, was
        // accepted.
        assertEquals(100, ota.bleOtaProgressStatusLiveData.value!!.percentageStatus)
        assertNull(ota.bleOtaErrorStatusLiveData.value)
        // The version is compared only after the device has left OTA mode.
        await { device.takeIf { !it.otaMode } }
        assertEquals("3.1.0.12", device.fwVersion)
    }
}
