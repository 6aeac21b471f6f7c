/*
 * Starts a treatment on a simulated device through a SignedInPhone, then hosts nav_treatment in a
 * bare activity with the library as its start. From there the test controls the treatment. Contact
 * events move the library's nested navigation between its main and no-load screens, the timer
 * button pauses and a dialog resumes. The Treatment tab's connected screen then shows pause rather
 * than start, and advancing the device by a full treatment ends on the completed screen. @Config
 * swaps in the plain Application, so phone.app and phone.viewModel come from SignedInPhone.
 */
package app.renrario.gier

import android.app.Application
import android.content.pm.PackageManager
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import app.renrario.R
import app.renrario.ble.BleConnectivityStatus
import app.renrario.ble.ConnectToDeviceInitiator
import app.renrario.model.DeviceState
import app.renrario.treatment.SignedInPhone
import devicesim.SimulatedDevice
import devicesim.TreatmentDevice
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job F1's treatment controls: the running treatment is paused, resumed and finished from the library and the Treatment tab. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GierTreatmentControlsTest {

    /**
     * use closes the phone even when an assertion fails.
     */
    @Test
    fun theTreatmentIsControlledFromTheLibraryAndContactOffShowsNoLoad() = SignedInPhone().use { phone ->
        // A phone with Bluetooth LE, which the treatment screen checks on resume.
        shadowOf(phone.app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        val vm = phone.viewModel
        vm.connectToDevice(ConnectToDeviceInitiator.Auto)
        phone.awaitUntil { vm.connectStatusLiveData.value is BleConnectivityStatus.Configured }
        vm.notifyStartTreatmentClicked(30)
        phone.awaitUntil { vm.deviceStateLiveData.value == DeviceState.Treatment }

        // The library as the connected treatment screen opens it (navigate_to_gier).
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        // The host is created without a graph. The graph is set after commitNow, once the host has
        // a navController, with its start destination moved to the library.
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        host.navController.graph = host.navController.navInflater.inflate(R.navigation.nav_treatment)
            .apply { setStartDestination(R.id.gierFragment) }
        phone.awaitUntil { activity.findViewById<View>(R.id.btnTimer) != null }
        // The library screen holds its own NavHostFragment, nav_host_gier. Its controller is
        // separate from the outer one, and it is the one the contact events move.
        val library = (host.childFragmentManager.primaryNavigationFragment!!.childFragmentManager
            .findFragmentById(R.id.nav_host_gier) as NavHostFragment).navController

        SimulatedDevice.act("contact off")
        phone.awaitUntil { library.currentDestination?.id == R.id.noLoadFragment }
        SimulatedDevice.act("contact on")
        phone.awaitUntil { library.currentDestination?.id == R.id.gierFragmentMain }

        activity.findViewById<View>(R.id.btnTimer).performClick()
        phone.awaitUntil { vm.deviceStateLiveData.value == DeviceState.Pause }
        lateinit var pauseDialog: DialogFragment
        // The pause dialog is taken as the first DialogFragment in the outer host's child manager
        // and is captured once it is showing.
        phone.awaitUntil {
            host.childFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull()
                ?.also { pauseDialog = it }?.dialog?.isShowing == true
        }
        pauseDialog.dialog!!.findViewById<View>(R.id.btnResume).performClick()
        phone.awaitUntil { vm.deviceStateLiveData.value == DeviceState.Treatment }

        // Back on the Treatment tab, the connected screen made anew shows the running treatment.
        host.navController.navigate(R.id.treatmentDeviceConnected)
        phone.awaitUntil { activity.findViewById<View?>(R.id.btnPause)?.isShown == true }
        // The start button stays hidden while the treatment runs.
        assertFalse(activity.findViewById<View>(R.id.tvStart).isShown)

        // Advances the device by the whole treatment length, so it finishes and the outer
        // navigation reaches the completed screen.
        phone.device.advance(TreatmentDevice.TREATMENT_SECONDS.toLong())
        phone.awaitUntil { host.navController.currentDestination?.id == R.id.treatmentCompleted }
    }
}
