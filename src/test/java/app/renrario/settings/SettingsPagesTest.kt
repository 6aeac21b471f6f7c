/*
 * Opens the About, Help and device pages of the settings graph in a signed-in app and checks what
 * they show and what they start. Link taps are verified through the intents Robolectric records
 * for started activities, read one at a time by nextStarted. The patch instructions dialog is
 * looked up in the Help fragment's parent fragment manager, and the wait ends once its pager has
 * an adapter.
 */
package app.renrario.settings

import android.content.Intent
import app.renrario.R
import app.renrario.databinding.FragmentAboutBinding
import app.renrario.databinding.FragmentHelpBinding
import app.renrario.databinding.FragmentOnBoardingPatchInstructionsBinding
import app.renrario.databinding.FragmentOrderDeviceBinding
import app.renrario.fragments.dialogs.PatchInstructionsDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** K13 About, K14 help links, K15 the device page and K17 patch instructions from Help. */
@RunWith(RobolectricTestRunner::class)
class SettingsPagesTest {
    private val app = SignedInApp()

    @After
    fun tearDown() = app.close()

    private fun nextStarted(): Intent {
        var intent: Intent? = null
        // nextStartedActivity removes the intent it returns, so each call reads the next one
        // started. Assigning inside the loop keeps the intent that ended the wait for the return
        // below.
        app.awaitUntil { intent = shadowOf(app.app).nextStartedActivity; intent != null }
        return intent!!
    }

    @Test
    fun aboutShowsTheAppVersion() {
        val view = FragmentAboutBinding.bind(app.open(R.id.aboutFragment).requireView())
        assertEquals("7.0.23.9", view.tvAppVersionValue.text.toString())
        // No device has been connected, so none of the device rows shows.
        listOf(view.tvFwVersion, view.tvMacAddress, view.tvDeviceUDI, view.tvBatteryHealth, view.tvRssi)
            .forEach { assertFalse(it.isShown) }
    }

    @Test
    fun helpLinksOpenThePageTheCountryFileNames() {
        val view = FragmentHelpBinding.bind(app.open(R.id.helpFragment).requireView())
        view.tvFAQ.performClick()
        assertEquals("http://127.0.0.1:8765/files/pages/faq.html", nextStarted().dataString)
        view.tvTroubleshooting.performClick()
        assertEquals("http://127.0.0.1:8765/files/pages/troubleshoot.html", nextStarted().dataString)
    }

    @Test
    fun helpOpensThePatchInstructionsOfTheDeviceType() {
        val help = app.open(R.id.helpFragment)
        FragmentHelpBinding.bind(help.requireView()).tvInstructions.performClick()
        var pages: FragmentOnBoardingPatchInstructionsBinding? = null
        app.awaitUntil {
            // The dialog and its child fragment may only exist after the main looper has run, so
            // the whole lookup is repeated on every poll until the pager has its adapter.
            val dialog = help.parentFragmentManager.fragments.filterIsInstance<PatchInstructionsDialogFragment>().firstOrNull()
            pages = dialog?.childFragmentManager?.findFragmentById(R.id.container)?.view
                ?.let { FragmentOnBoardingPatchInstructionsBinding.bind(it) }
            pages?.viewPager?.adapter != null
        }
        // No device has been connected, so the Nerivio pages (five, the last one "got it") show.
        assertEquals(5, pages!!.viewPager.adapter!!.count)
        assertEquals(app.app.getString(R.string.patch_instruction_1_title), pages!!.tvTitle.text.toString())
    }

    @Test
    fun devicePageBuysAndSendsLogsToSupport() {
        val view = FragmentOrderDeviceBinding.bind(app.open(R.id.orderDeviceFragment).requireView())
        // The title is compared with the string resource rather than literal text, so the check
        // follows whatever locale the resources resolve to.
        assertEquals(app.app.getString(R.string.settings_nerivio_device), view.toolbar.title)
        view.tvBuyDevice.performClick()
        assertEquals("http://127.0.0.1:8765/files/pages/buy.html", nextStarted().dataString)
        view.tvSendLogs.performClick()
        // The started intent wraps the mail under EXTRA_INTENT; its EXTRA_EMAIL recipients are
        // compared as a list, so the order and count of addresses matter.
        val mail = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(listOf("support@vendor.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
    }
}
