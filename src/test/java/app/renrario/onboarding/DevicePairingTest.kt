package app.renrario.onboarding

import android.app.Application
import android.bluetooth.BluetoothManager
import android.content.pm.PackageManager
import android.view.View
import androidx.core.view.isVisible
import androidx.viewpager.widget.ViewPager
import app.renrario.R
import app.renrario.fragments.dialogs.OnBoardingPrerequisitesFragment
import app.renrario.persistence.PeripheralSharedPreferences
import app.renrario.treatment.SignedInPhone
import devicesim.SimulatedDevice
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** D2 to D4 through the onboarding screens, against the simulated device and the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DevicePairingTest {

    @Test
    fun theDeviceNearIsPairedStoredAndItsTutorialFollows() = SignedInPhone(paired = false).use { phone ->
        val screens = OnboardingScreens(phone)
        screens.connectScreen()
        screens.awaitScreen(R.id.onBoardingDevicePairedFragment)
        assertEquals(phone.device.address, PeripheralSharedPreferences().address)

        screens.click(R.id.btnLearnHowToPlace)
        screens.awaitScreen(R.id.onBoardingPatchInstructionsFragment)
        // The NERIVIO tutorial: four instruction pages and the final one.
        phone.awaitUntil { screens.activity.findViewById<ViewPager>(R.id.viewPager)?.adapter?.count == 5 }
    }

    @Test
    fun withTheDeviceOffNoDeviceIsFound() = SignedInPhone(paired = false).use { phone ->
        SimulatedDevice.act("off")
        val screens = OnboardingScreens(phone)
        screens.connectScreen()
        screens.awaitScreen(R.id.onBoardingDevicesNotFoundFragment)
        assertEquals("", PeripheralSharedPreferences().address)
    }

    @Test
    fun withBluetoothOffTheTurnOnScreenAsksToTurnItOn() = SignedInPhone(paired = false).use { phone ->
        shadowOf(phone.app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        shadowOf(phone.app.getSystemService(BluetoothManager::class.java).adapter).setEnabled(false)
        val screens = OnboardingScreens(phone)
        screens.click(R.id.btnLightIsFlashing)
        screens.awaitScreen(R.id.onBoardingPrerequisitesFragment, 10)
        val dialog = screens.host.childFragmentManager.fragments.filterIsInstance<OnBoardingPrerequisitesFragment>().single()
        phone.awaitUntil { dialog.view?.findViewById<View>(R.id.turnOnBT)?.isVisible == true }
        // The location permission the phone already granted is ticked.
        assertTrue(dialog.requireView().findViewById<View>(R.id.accessLocationGranted).isVisible)
    }
}
