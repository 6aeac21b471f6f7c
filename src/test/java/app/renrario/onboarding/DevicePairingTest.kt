/*
 * Drives the app's onboarding navigation graphs on Robolectric against a simulated device. Each
 * test starts from a fresh SignedInPhone with no paired device and hosts a graph in
 * OnboardingScreens. It moves through the graph with clicks or direct navigation and waits for the
 * expected destination before asserting. Pairing results are read back from
 * PeripheralSharedPreferences: the device's address on success, the empty string when nothing was
 * found. Koin supplies shared objects such as IntercomHandler and OnBoardingViewModel, and tests
 * that leave onboarding for the main screen initialise Intercom first.
 */
package app.renrario.onboarding

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothManager
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.renrario.R
import app.renrario.activities.MainActivity
import app.renrario.fragments.dialogs.OnBoardingPrerequisitesFragment
import app.renrario.fragments.onboarding.OnBoardingTurnOnDeviceFragmentDirections
import app.renrario.persistence.PeripheralSharedPreferences
import app.renrario.persistence.UserSharedPreferences
import app.renrario.phoneAtStart
import app.renrario.treatment.SignedInPhone
import app.renrario.uimodels.ToolbarActionItem
import app.renrario.utils.intercom.IntercomHandler
import app.renrario.utils.onboarding.OnboardingState
import app.renrario.viewmodels.OnBoardingViewModel
import com.himanshurawat.hasher.HashType
import com.himanshurawat.hasher.Hasher
import devicesim.SimulatedDevice
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.standalone.KoinComponent
import org.koin.standalone.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** D1 to D4, D6 and D7 through the onboarding screens, against the simulated device and the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DevicePairingTest : KoinComponent {

    @Test
    fun theDeviceNearIsPairedStoredAndItsTutorialFollows() = SignedInPhone(paired = false).use { phone ->
        val screens = OnboardingScreens(phone)
        // connectScreen navigates straight to the connect-device destination with Skip and Main,
        // passing over the turn-on and prerequisites screens, so the scan starts at once.
        screens.connectScreen()
        screens.awaitScreen(R.id.onBoardingDevicePairedFragment)
        // The phone starts unpaired, so a stored address equal to the simulated device's can only
        // come from this pairing.
        assertEquals(phone.device.address, PeripheralSharedPreferences().address)

        screens.click(R.id.btnLearnHowToPlace)
        screens.awaitScreen(R.id.onBoardingPatchInstructionsFragment)
        // The NERIVIO tutorial: four instruction pages and the final one.
        phone.awaitUntil { screens.activity.findViewById<ViewPager>(R.id.viewPager)?.adapter?.count == 5 }
    }

    @Test
    fun doItLaterOnThePairedScreenOpensTheMainScreen() = SignedInPhone(paired = false).use { phone ->
        // Intercom as the app's start-up makes it, and the onboarding as the app's whole graph
        // holds it, so that leaving it reaches the main screen.
        get<IntercomHandler>().initializeIntercom("YOUR_INTERCOM_APP_ID", "YOUR_INTERCOM_API_KEY")
        // Opening nav_graph at R.id.nav_onboarding with the default Skip/Main arguments puts
        // onboarding inside the app's whole graph, so its exit actions resolve there.
        val screens = OnboardingScreens(phone, R.navigation.nav_graph, R.id.nav_onboarding)
        screens.connectScreen()
        screens.awaitScreen(R.id.onBoardingDevicePairedFragment)
        screens.click(R.id.btnDoItLater)
        // isShown, not just presence, proves the bottom navigation is actually visible after Do it
        // later.
        phone.awaitUntil { screens.activity.findViewById<View>(R.id.bottomNavigationView)?.isShown == true }
    }

    @Test
    fun withTheDeviceOffNoDeviceIsFound() = SignedInPhone(paired = false).use { phone ->
        SimulatedDevice.act("off")
        val screens = OnboardingScreens(phone)
        screens.connectScreen()
        screens.awaitScreen(R.id.onBoardingDevicesNotFoundFragment)
        // Without a found device nothing is written, and the stored address stays the empty
        // string.
        assertEquals("", PeripheralSharedPreferences().address)
    }

    @Test
    fun withBluetoothOffTheTurnOnScreenAsksToTurnItOn() = SignedInPhone(paired = false).use { phone ->
        shadowOf(phone.app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        // The phone reports Bluetooth LE support but its adapter is disabled, so tapping that the
        // light is flashing leads to the prerequisites dialog instead of pairing.
        shadowOf(phone.app.getSystemService(BluetoothManager::class.java).adapter).setEnabled(false)
        val screens = OnboardingScreens(phone)
        screens.click(R.id.btnLightIsFlashing)
        // Waits at most ten seconds here, instead of awaitScreen's default sixty.
        screens.awaitScreen(R.id.onBoardingPrerequisitesFragment, 10)
        // The dialog fragment is held by the NavHostFragment's child fragment manager; single()
        // fails the test unless exactly one is present.
        val dialog = screens.host.childFragmentManager.fragments.filterIsInstance<OnBoardingPrerequisitesFragment>().single()
        // The dialog's view is null until it is created, hence the safe calls while polling for
        // the turn-on-Bluetooth control.
        phone.awaitUntil { dialog.view?.findViewById<View>(R.id.turnOnBT)?.isVisible == true }
        // The location permission the phone already granted is ticked.
        assertTrue(dialog.requireView().findViewById<View>(R.id.accessLocationGranted).isVisible)
    }

    @Test
    fun theWelcomeScreenOpensTheBuyPageAndContinuesToThePrerequisites() = SignedInPhone(paired = false).use { phone ->
        val screens = OnboardingScreens(phone, R.navigation.nav_graph, R.id.onBoardingWelcomeFragment, null)
        // The welcome screen is opened with null arguments, so no Skip/Main bundle is passed here.
        screens.click(R.id.btnDontHaveDevice)
        var page: Intent? = null
        // The buy link leaves the app as a started activity; nextStartedActivity consumes
        // Robolectric's record of it, so the loop polls for up to ten seconds until one appears.
        phone.awaitUntil(10) { page = shadowOf(phone.app).nextStartedActivity; page != null }
        // The user's country's link file (US.txt) names the shop's page.
        assertEquals("http://127.0.0.1:8765/files/pages/buy.html", page!!.dataString)
        // This phone has no Bluetooth LE, so Continue asks for the prerequisites first.
        screens.click(R.id.btnContinue)
        screens.awaitScreen(R.id.onBoardingPrerequisitesFragment, 10)
    }

    @Test
    fun twoDevicesOnShowTheChoiceAndTheChosenOneIsPaired() = SignedInPhone(paired = false).use { phone ->
        // Both are the user's own, paired before, so neither says it is new and the scan lists the near ones.
        val owner = Hasher.hash(UserSharedPreferences().userId, HashType.MD5)
        phone.device.ownerPassword = owner
        // infinity = true makes the second device an INFINITY, switched on next to phone.device,
        // which stays on.
        val chosen = SimulatedDevice.switchOnAnother(phone.app, infinity = true).apply { ownerPassword = owner }
        val screens = OnboardingScreens(phone)
        screens.connectScreen()
        screens.awaitScreen(R.id.onBoardingMultiDevicesFoundFragment)
        val list = screens.activity.findViewById<RecyclerView>(R.id.devices)
        // Both rows must be bound before one is chosen, or the search below could miss the chosen
        // device.
        phone.awaitUntil { list.childCount == 2 }
        // The row is matched by its shown MAC address; single fails if no row, or more than one,
        // matches.
        list.children.single { it.findViewById<TextView>(R.id.macAddress).text == chosen.address }.performClick()
        screens.awaitScreen(R.id.onBoardingDevicePairedFragment)
        // The stored address must be the chosen device's, not phone.device's.
        assertEquals(chosen.address, PeripheralSharedPreferences().address)
    }

    @Test
    fun aNewDeviceConnectedFromTheDevicePageReturnsThere() = SignedInPhone(paired = false).use { phone ->
        val screens = OnboardingScreens(phone, R.navigation.nav_settings, R.id.orderDeviceFragment, null)
        screens.click(R.id.tvConnectNewDevice)
        screens.awaitScreen(R.id.onBoardingTurnOnDeviceFragment)
        // Where the turn-on screen goes once the prerequisites are met (D2), with the device page's arguments.
        screens.nav.navigate(OnBoardingTurnOnDeviceFragmentDirections.actionToConnectDevice(ToolbarActionItem.Cancel, "Settings"))
        screens.awaitScreen(R.id.onBoardingDevicePairedFragment)
        assertEquals(phone.device.address, PeripheralSharedPreferences().address)
        screens.click(R.id.btnDoItLater)
        screens.awaitScreen(R.id.orderDeviceFragment)
    }

    @Test
    fun theDevicePageGoesOnToPairingOnceThePrerequisitesAreGranted() = SignedInPhone(paired = false).use { phone ->
        phoneAtStart()
        shadowOf(phone.app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        // Bluetooth LE and location are on, but notifications are not yet granted, so the
        // prerequisites dialog stays open until the grant below.
        shadowOf(phone.app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        get<IntercomHandler>().initializeIntercom("YOUR_INTERCOM_APP_ID", "YOUR_INTERCOM_API_KEY")
        // The real MainActivity is built, with its splash screen and its nested settings host,
        // rather than a bare hosted graph.
        val app = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = app.get()
        // A local version of OnboardingScreens.click for this activity: it waits until the view is
        // shown, then clicks it.
        fun click(id: Int) {
            phone.awaitUntil { activity.findViewById<View>(id)?.isShown == true }
            activity.findViewById<View>(id).performClick()
        }
        val main = Navigation.findNavController(activity, R.id.nav_host_fragment)
        // Waits until the app has left the splash destination before jumping to the main screen.
        phone.awaitUntil { main.currentDestination?.id != R.id.splashFragment }
        main.navigate(R.id.navigate_to_main)
        // More -> Device -> Connect new device, on a phone that has not yet allowed notifications.
        click(R.id.moreFragment)
        // The settings host appears only after the More tab has inflated it, so its NavController
        // can be looked up only then.
        phone.awaitUntil { activity.findViewById<View>(R.id.nav_host_settings) != null }
        val settings = Navigation.findNavController(activity, R.id.nav_host_settings)
        settings.navigate(R.id.navigateToOrderDeviceFragment)
        click(R.id.tvConnectNewDevice)
        click(R.id.btnLightIsFlashing)
        phone.awaitUntil { settings.currentDestination?.id == R.id.onBoardingPrerequisitesFragment }
        shadowOf(phone.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Back from the phone's permission dialog.
        app.pause().resume()
        // The dialog closes a second after it finds all met.
        phone.awaitUntil { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); settings.currentDestination?.id != R.id.onBoardingPrerequisitesFragment }
        // Up to sixty seconds for the scan and pairing that follow the closed dialog.
        phone.awaitUntil(60) { settings.currentDestination?.id == R.id.onBoardingDevicePairedFragment }
    }

    @Test
    fun theFirstDeviceOfANewTypeLeadsToItsTutorial() = SignedInPhone(paired = false).use { phone ->
        val firstOfItsType = phone.record(phone.viewModel.isFirstTimeConnectionLiveData)
        OnboardingScreens(phone).run { connectScreen(); awaitScreen(R.id.onBoardingDevicePairedFragment) }
        phone.awaitUntil { firstOfItsType == listOf(false) }

        // The user's NERIVIO is off; a new INFINITY is paired.
        SimulatedDevice.act("off")
        SimulatedDevice.switchOn(phone.app, infinity = true)
        OnboardingScreens(phone).run { connectScreen(); awaitScreen(R.id.onBoardingDevicePairedFragment) }
        phone.awaitUntil { firstOfItsType == listOf(false, true) }

        // What the Treatment tab's dialog on that (TreatmentDeviceConnectedFragment) does on OK.
        get<OnBoardingViewModel>().startOnboardingAt(OnboardingState.TutorialPhase(phone.viewModel.deviceInfo.deviceType))
        // A fresh onboarding graph started with startOnboardingAtTutorial, after the view model
        // was set to the tutorial phase for the paired device's type just above.
        val tutorial = OnboardingScreens(phone, args = bundleOf("startOnboardingAtTutorial" to true,
            "actionItem" to ToolbarActionItem.Skip, "actionRoot" to "Main"))
        tutorial.awaitScreen(R.id.onBoardingPatchInstructionsFragment)
        // The INFINITY tutorial: four pages.
        phone.awaitUntil { tutorial.activity.findViewById<ViewPager>(R.id.viewPager)?.adapter?.count == 4 }
    }
}
