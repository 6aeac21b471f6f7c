/*
 * Drives the shared treatment view model through connection, background handling and treatment
 * control against the simulated device and the server. Each test builds its own SignedInPhone
 * inside use, so the server, the Bluetooth session and the simulated radio are shut down even when
 * an assertion fails. Waits poll LiveData values, or histories kept by phone.record, which keeps
 * every emission so that passing states such as Searching can be asserted afterwards. One test
 * instead builds the intensity control in a plain activity and sends touch events to its buttons.
 */
package app.renrario.treatment

import android.app.Activity
import android.app.Application
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup.LayoutParams
import app.renrario.R
import app.renrario.views.IntensityControllerView
import app.renrario.aws.queries.AppSyncGetSessionDataQuery
import app.renrario.ble.BleConnectivityError
import app.renrario.ble.BleConnectivityStatus
import app.renrario.ble.ConnectToDeviceInitiator
import app.renrario.ble.SearchingType
import app.renrario.model.DeviceState
import app.renrario.model.ReportCode
import app.renrario.model.ResponseCode
import app.renrario.model.TreatmentItem
import app.renrario.onboarding.OnboardingScreens
import app.renrario.persistence.PeripheralSharedPreferences
import app.renrario.repositories.BleDeviceRepository
import app.renrario.utils.intercom.IntercomHandler
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers
import devicesim.SimulatedDevice
import devicesim.TreatmentDevice
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.standalone.KoinComponent
import org.koin.standalone.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.threeten.bp.ZonedDateTime
import type.SessionTypeEnum

/**
 * Jobs E1, E2 and E4 through the view model the treatment screens share (AssociatedBleDeviceViewModel,
 * joined by the app's DI) against the simulated device and the server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TreatmentJobsTest : KoinComponent {

    /**
     * Starts the automatic connect and returns only once the status reaches Configured; the tests
     * that start, pause or count treatments call this first.
     */
    private fun SignedInPhone.connectPairedDevice() {
        // MainFragment's auto-connect to the paired device.
        viewModel.connectToDevice(ConnectToDeviceInitiator.Auto)
        awaitUntil { viewModel.connectStatusLiveData.value is BleConnectivityStatus.Configured }
    }

    @Test
    fun treatmentTabConnectsToThePairedDeviceThroughTheConnectingStates() = SignedInPhone().use { phone ->
        val statuses = phone.record(phone.viewModel.connectStatusLiveData)
        phone.connectPairedDevice()
        assertTrue(statuses.any { it is BleConnectivityStatus.Searching })
        // Either Connecting or Connected satisfies the check, so the test does not depend on which
        // intermediate status is recorded.
        assertTrue(statuses.any { it === BleConnectivityStatus.Connecting || it is BleConnectivityStatus.Connected })
        assertEquals(BleConnectivityStatus.Configured(ConnectToDeviceInitiator.Auto), statuses.last())
    }

    @Test
    fun deviceSwitchedOffIsNotFound() = SignedInPhone(paired = false).use { phone ->
        SimulatedDevice.act("off")
        // The Treatment tab's "connect" button searches for a device near the phone.
        phone.viewModel.connectToDevice(ConnectToDeviceInitiator.ByUser, SearchingType.Proximity)
        phone.awaitUntil { phone.viewModel.connectErrorLiveData.value is BleConnectivityError.SearchingTimedOut }
        assertTrue(phone.viewModel.connectStatusLiveData.value is BleConnectivityStatus.Disconnected)
    }

    @Test
    fun autoConnectWithoutAPairedDeviceDoesNothing() = SignedInPhone(paired = false).use { phone ->
        phone.viewModel.connectToDevice(ConnectToDeviceInitiator.Auto)
        // The condition already holds; the status is then expected to still be Initial, since no
        // paired address was stored.
        phone.awaitUntil(1) { true }
        assertEquals(BleConnectivityStatus.Initial, phone.viewModel.connectStatusLiveData.value)
    }

    @Test
    fun deviceOfAnotherUserFailsAuthentication() = SignedInPhone().use { phone ->
        phone.device.ownerPassword = "the password hash of another user"
        phone.viewModel.connectToDevice(ConnectToDeviceInitiator.Auto)
        phone.awaitUntil { phone.viewModel.connectErrorLiveData.value === BleConnectivityError.AuthenticationFailed }
    }

    @Test
    fun connectionIsKeptInTheBackgroundUnlessTheUserTurnedThatOff() = SignedInPhone().use { phone ->
        phone.connectPairedDevice()
        phone.viewModel.onAppWentToBackground()
        // Seven seconds in the background with the default setting must leave the connection
        // Configured.
        phone.runFor(7)
        assertTrue(phone.viewModel.connectStatusLiveData.value is BleConnectivityStatus.Configured)

        // More -> Device: the "keep connection in background" switch turned off.
        PeripheralSharedPreferences().disconnectInBackground = true
        // The main screen made again in front (a tutorial's "Got it") keeps the connection.
        get<IntercomHandler>().initializeIntercom("YOUR_INTERCOM_APP_ID", "YOUR_INTERCOM_API_KEY")
        // Building the main destination of the nav graph puts the main screen in front again,
        // which must keep the connection even with disconnectInBackground now true;
        // IntercomHandler is initialized before that screen is built.
        OnboardingScreens(phone, R.navigation.nav_graph, R.id.mainFragment, null)
        phone.runFor(7)
        assertTrue(phone.viewModel.connectStatusLiveData.value is BleConnectivityStatus.Configured)
        // The app left (MainActivity.onStop).
        phone.viewModel.onAppWentToBackground()
        phone.awaitUntil { phone.viewModel.connectStatusLiveData.value is BleConnectivityStatus.Disconnected }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun eachIntensityButtonOfTheTreatmentScreenTakesItsOwnTap() {
        // The qualifiers fix a 411 by 891 dp screen, so the buttons are laid out at real positions
        // for tap to aim at.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val controller = IntensityControllerView(activity)
        activity.setContentView(controller, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        // Starting at 13, one decrease must give 12 and two increases 14, so each tap moves the
        // intensity by exactly one.
        controller.intensity = 13
        ShadowLooper.idleMainLooper()
        // A finger lands on the middle of the button and lifts.
        fun tap(button: View) {
            val at = IntArray(2).also { button.getLocationInWindow(it) }
            val x = at[0] + button.width / 2f
            val y = at[1] + button.height / 2f
            val time = SystemClock.uptimeMillis()
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
                activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
            }
            ShadowLooper.idleMainLooper()
        }
        tap(controller.binding.btnDecreaseIntensity)
        assertEquals(12, controller.intensity)
        tap(controller.binding.btnIncreaseIntensity)
        tap(controller.binding.btnIncreaseIntensity)
        assertEquals(14, controller.intensity)
    }

    @Test
    fun treatmentRunsWithIntensityPauseAndResumeToItsEndAndReachesTheServer() = SignedInPhone().use { phone ->
        phone.connectPairedDevice()
        val vm = phone.viewModel
        // Twelve is SignedInPhone's default count of treatments left, read from the device once it
        // is connected.
        phone.awaitUntil { vm.treatmentRemainingLiveData.value == 12 }

        vm.notifyStartTreatmentClicked(30)
        phone.awaitUntil { vm.deviceStateLiveData.value == DeviceState.Treatment }
        vm.notifyIntensityClicked(45)
        phone.awaitUntil { vm.treatmentIntensityLiveData.value?.actual == 45 }
        vm.notifyPauseTreatmentClicked()
        phone.awaitUntil { vm.deviceStateLiveData.value == DeviceState.Pause }
        phone.device.advance(30)
        // After advance moves the simulated device on 30 s, the countdown must read 4:30, so 4:30
        // plus the 30 s gone makes a 5:00 pause.
        phone.awaitUntil { vm.devicePauseRemainingTimeLiveData.value?.startsWith("4:30 ") == true }
        vm.notifyResumeTreatmentClicked()
        phone.awaitUntil { vm.deviceStateLiveData.value == DeviceState.Treatment }
        // The 30-second pause is reported as 30.
        fun resumes() = phone.server.events("ann@example.com").map { it.asJsonObject }.filter { it["type"].asString == "createResumeTreatmentEvent" }
        phone.awaitUntil { resumes().isNotEmpty() }
        // single() also fails if more than one resume event was recorded for the user.
        assertEquals(30, resumes().single()["pauseElapsedTime"].asInt)

        phone.device.advance(TreatmentDevice.TREATMENT_SECONDS.toLong())
        // Running the full treatment length ends it: treatmentCompletedLiveData must show 11, one
        // fewer than the 12 at the start, and the device must be back to Idle.
        phone.awaitUntil { vm.treatmentCompletedLiveData.value == 11 }
        assertEquals(DeviceState.Idle, vm.deviceStateLiveData.value)

        // The session the app reported (start, intensity, end) is the one the diary reads back.
        val treatment = TreatmentItem(ZonedDateTime.now(), get<BleDeviceRepository>().treatmentID, SessionTypeEnum.DEVICE)
        // NETWORK_ONLY queries the server rather than a cached result, and the query is repeated
        // until the stored duration equals the full treatment length.
        phone.awaitUntil {
            runBlocking { AppSyncGetSessionDataQuery(treatment, AppSyncResponseFetchers.NETWORK_ONLY).runQuery().data }
                .treatmentDuration == TreatmentDevice.TREATMENT_SECONDS
        }
    }

    @Test
    fun noPauseIsSentOnceThePausesAreUsedUp() = SignedInPhone().use { phone ->
        phone.connectPairedDevice()
        val vm = phone.viewModel
        vm.notifyStartTreatmentClicked(30)
        phone.awaitUntil { vm.deviceStateLiveData.value == DeviceState.Treatment }
        // Each pause is answered with a resume, so all MAX_PAUSES pauses are used while the
        // treatment keeps running.
        repeat(TreatmentDevice.MAX_PAUSES) {
            vm.notifyPauseTreatmentClicked()
            phone.awaitUntil { vm.deviceStateLiveData.value == DeviceState.Pause }
            vm.notifyResumeTreatmentClicked()
            phone.awaitUntil { vm.deviceStateLiveData.value == DeviceState.Treatment }
        }
        // Recording starts just before the extra pause, so only what that pause causes is counted;
        // the device must still be in TREATMENT afterwards.
        val zeroPausesLeft = phone.record(vm.zeroPauseLeftLiveData)
        vm.notifyPauseTreatmentClicked()
        phone.awaitUntil { zeroPausesLeft.isNotEmpty() }
        assertEquals(TreatmentDevice.TREATMENT, phone.device.state)
    }

    @Test
    fun contactOffDuringATreatmentShowsNoLoad() = SignedInPhone().use { phone ->
        phone.connectPairedDevice()
        phone.viewModel.notifyStartTreatmentClicked(30)
        phone.awaitUntil { phone.viewModel.deviceStateLiveData.value == DeviceState.Treatment }
        SimulatedDevice.act("contact off")
        phone.awaitUntil { phone.viewModel.reportStatusLiveData.value == ReportCode.DEVICE_DISCONNECTED_FROM_BODY }
    }

    @Test
    fun noTreatmentsLeftIsAnnouncedRefusesAStartAndForgetsTheDevice() = SignedInPhone(treatmentsLeft = 0).use { phone ->
        val zeroLeft = phone.record(phone.viewModel.deviceZeroTreatmentLeftLiveData)
        phone.connectPairedDevice()
        phone.awaitUntil { zeroLeft.isNotEmpty() }

        phone.viewModel.notifyStartTreatmentClicked(30)
        phone.awaitUntil { phone.viewModel.startTreatmentFailedLiveData.value == ResponseCode.NoMoreTreatmentsLeft }

        // ZeroTreatmentsLeftFragment's "maybe later".
        phone.viewModel.disconnectedFromDeviceAndForget()
        // disconnectedFromDeviceAndForget is expected to clear the paired address kept in
        // PeripheralSharedPreferences.
        assertEquals("", PeripheralSharedPreferences().address)
    }
}
