/*
 * Walks a signed-in user from the terms screen to the main screen, opens More, picks Deutsch from
 * the language list and confirms the dialog. It then waits for a new activity to replace the first
 * one. The proof of the change is that the toolbar title and the Treatment tab's title come back
 * in German after the restart.
 */
package app.renrario.settings

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.renrario.R
import app.renrario.account.AppUnderTest
import app.renrario.account.waitUntil
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** K12 with O5: a language chosen on More -> Language restarts the app in the server's translations of it. */
class LanguageChangeTest : AppUnderTest() {

    @Test
    fun chosenLanguageRestartsTheAppInItsDownloadedTexts() {
        createAccount("dana@example.com", signedIn = true)
        val first = launchApp()
        first.waitForScreen(R.id.eulaFragment)
        // Past the onboarding, to the main screen.
        Navigation.findNavController(first, R.id.nav_host_fragment).navigate(R.id.mainFragment)
        // shown looks the view up in whatever activity launched holds now, not in first, so after
        // the restart the same helpers read the new activity; a view that exists but is hidden
        // counts as absent.
        fun <T : View> shown(id: Int) = launched!!.get().findViewById<T>(id)?.takeIf { it.isShown }
        fun tab() = shown<BottomNavigationView>(R.id.bottomNavigationView)!!.menu.findItem(R.id.treatmentFragment).title.toString()
        waitUntil("the main screen") { shown<View>(R.id.moreFragment) != null }
        assertEquals("Treatment", tab())

        shown<View>(R.id.moreFragment)!!.performClick()
        waitUntil("More") { shown<View>(R.id.btnLanguage) != null }
        shown<View>(R.id.btnLanguage)!!.performClick()
        fun german() = shown<RecyclerView>(R.id.devices)?.let { list -> (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.tvLanguage).text == "Deutsch" } }
        waitUntil("Deutsch") { german() != null }
        german()!!.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // The identity check against first is what proves a restart happened; a toolbar found in
        // the old activity would not end the wait.
        waitUntil("the restarted app") { launched!!.get() !== first && shown<View>(R.id.toolbar) != null }
        assertEquals("Sprache", shown<Toolbar>(R.id.toolbar)!!.title)
        assertEquals("Behandlung", tab())
    }
}
