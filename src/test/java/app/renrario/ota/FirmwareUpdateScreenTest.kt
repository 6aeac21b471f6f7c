package app.renrario.ota

import android.app.Application
import android.content.pm.PackageManager
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import app.renrario.R
import app.renrario.ble.BleConnectivityStatus
import app.renrario.ble.ConnectToDeviceInitiator
import app.renrario.ble.SearchingType
import app.renrario.repositories.BleDeviceRepository
import app.renrario.repositories.DeviceFotaRepository
import app.renrario.treatment.SignedInPhone
import devicesim.SimulatedDevice
import devicesim.TreatmentDevice
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.standalone.KoinComponent
import org.koin.standalone.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * N1 on its screen: with a newer image fetched from the server, the OTA screen sends `ota …` to the
 * connected INFINITY device, finds it again as its bootloader and transfers the image.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FirmwareUpdateScreenTest : KoinComponent {

    /** Lets the app run with the phone's clock moving on, as the screen's delayed steps need. */
    private fun runUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000L
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
    }

    private fun dialogTitle() =
        ShadowDialog.getLatestDialog()?.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text?.toString()

    /** Connects an INFINITY device with older firmware, fetches the image and opens the OTA screen. */
    private fun SignedInPhone.updateScreen(battery: Int = 80, changeImage: (File) -> Unit = {}): TreatmentDevice {
        // The screen binds BleConnectionService through the manifest, which the phone creates on bind
        // (robolectric.bindRealServices in surefire's argLine).
        // The phone has Bluetooth LE.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        val device = SimulatedDevice.switchOn(app, infinity = true).apply {
            fwVersion = "3.1.0.11"
            this.battery = battery
        }
        viewModel.connectToDevice(ConnectToDeviceInitiator.ByUser, SearchingType.Address, device.address)
        awaitUntil { viewModel.connectStatusLiveData.value is BleConnectivityStatus.Configured }
        val repository = get<DeviceFotaRepository>()
        repository.checkForFirmwareUpdate()
        val image = { repository.getAvailableFwUpgradeFilePath(get<BleDeviceRepository>().fwUpgradeAppID) }
        awaitUntil { image().isNotEmpty() }
        changeImage(File(image()))

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .apply { get().setTheme(R.style.AppTheme) }.setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        host.navController.graph = host.navController.navInflater.inflate(R.navigation.nav_graph)
            .apply { setStartDestination(R.id.otaMainFragment) }
        return device
    }

    @Test
    fun theUpdateInstallsTheNewerFirmware() = SignedInPhone(paired = false).use { phone ->
        val device = phone.updateScreen()
        runUntil { dialogTitle() == phone.app.getString(R.string.infinity_fota_update_comple_title) }
        runUntil { !device.otaMode }
        assertEquals("3.1.0.12", device.fwVersion)
    }

    @Test
    fun anImageTheDeviceVerifiesDifferentlyFailsTheUpdate() = SignedInPhone(paired = false).use { phone ->
        // The last row's checksum no longer matches its data.
        val device = phone.updateScreen { it.writeText(it.readText().trimEnd().dropLast(2) + "00\n") }
        runUntil { dialogTitle() == phone.app.getString(R.string.infinity_fota_update_failure_title) }
        assertEquals("3.1.0.11", device.fwVersion)
    }

    @Test
    fun aDeviceWithALowBatteryRefusesTheUpdate() = SignedInPhone(paired = false).use { phone ->
        val device = phone.updateScreen(battery = 20)
        runUntil { dialogTitle() == phone.app.getString(R.string.infinity_battery_low_for_ota_alert_title) }
        assertEquals(false, device.otaMode)
    }
}
