package app.renrario.settings

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.renrario.R
import app.renrario.databinding.FragmentLanguageBinding
import app.renrario.databinding.LayoutSettingLanguageItemBinding
import app.renrario.ui.settings.language.LanguageScreenActions
import app.renrario.ui.settings.language.LanguageViewModel
import app.renrario.utils.language.LanguageRepository
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.standalone.KoinComponent
import org.koin.standalone.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** K12: a language picked on the language screen becomes the app's language. */
@RunWith(RobolectricTestRunner::class)
class LanguageTest : KoinComponent {
    private val app = SignedInApp()

    @After
    fun tearDown() = app.close()

    @Test
    fun chosenLanguageIsApplied() {
        val view = FragmentLanguageBinding.bind(app.open(R.id.languageFragment).requireView())
        val german = { (0 until view.devices.childCount).map { view.devices.getChildAt(it) }
            .firstOrNull { LayoutSettingLanguageItemBinding.bind(it).tvLanguage.text == "Deutsch" } }
        app.awaitUntil { view.devices.childCount > 0 }
        view.devices.scrollToPosition(view.devices.adapter!!.itemCount - 1)
        app.awaitUntil { german() != null }
        german()!!.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        app.awaitUntil { get<LanguageRepository>().getLocale()?.language == "de" }
    }

    @Test
    fun unsupportedLanguageFallsBackToEnglish() {
        get<LanguageViewModel>().onAction(LanguageScreenActions.LanguageSelected(Locale("xx")))
        assertEquals("en", get<LanguageRepository>().getLocale()?.language)
    }
}
