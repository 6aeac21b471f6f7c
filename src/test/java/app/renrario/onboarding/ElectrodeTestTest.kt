/*
 * Runs a newly paired INFINITY device's electrode conductivity test through its onboarding screens
 * twice, with the simulated electrodes touching the skin and without. Then it checks which result
 * screen follows. The shared helper pairs the device, walks its tutorial and starts the trial. It
 * then waits until the device itself reports TREATMENT and advances the simulated device so the
 * test can finish.
 */
package app.renrario.onboarding

import android.app.Application
import app.renrario.R
import app.renrario.treatment.SignedInPhone
import devicesim.SimulatedDevice
import devicesim.TreatmentDevice
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** D5: a newly paired INFINITY device runs the electrode conductivity test after the tutorial. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ElectrodeTestTest {

    /** Pairs an INFINITY device and walks its four tutorial pages to the electrode test's running step. */
    private fun SignedInPhone.runTheTest(contact: Boolean): OnboardingScreens {
        SimulatedDevice.switchOn(app, infinity = true).contact = contact
        val screens = OnboardingScreens(this)
        screens.connectScreen()
        screens.awaitScreen(R.id.onBoardingDevicePairedFragment)
        screens.click(R.id.btnLearnHowToPlace)
        screens.awaitScreen(R.id.onBoardingPatchInstructionsFragment)
        // One press of the action button per tutorial page: four presses lead from the INFINITY
        // tutorial to the test screen.
        repeat(4) {
            awaitUntil(1) { true }
            screens.click(R.id.btnAction)
        }
        screens.awaitScreen(R.id.onBoardingElectrodeConductivityTestFragment)
        screens.click(R.id.btnStartTrial)
        // The trial counts as started only once the device enters TREATMENT, not when the button
        // is pressed.
        awaitUntil(10) { SimulatedDevice.device!!.state == TreatmentDevice.TREATMENT }
        SimulatedDevice.advance(31)
        return screens
    }

    @Test
    fun electrodesOnTheSkinPassTheTest() = SignedInPhone(paired = false).use { phone ->
        phone.runTheTest(contact = true).awaitScreen(R.id.onBoardingElectrodeConductivityTestResultGoodFragment)
    }

    @Test
    fun electrodesOffTheSkinFailTheTest() = SignedInPhone(paired = false).use { phone ->
        phone.runTheTest(contact = false).awaitScreen(R.id.onBoardingElectrodeConductivityTestResultBadFragment)
    }
}
