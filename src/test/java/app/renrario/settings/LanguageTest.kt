/*
 * Checks the language rule on its own: selecting a locale with the code xx through the language
 * view model must leave the language repository on English. A signed-in app is built for the test
 * and closed after it.
 */
package app.renrario.settings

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

/** K12: the language rules behind the language screen. */
@RunWith(RobolectricTestRunner::class)
class LanguageTest : KoinComponent {
    private val app = SignedInApp()

    @After
    fun tearDown() = app.close()

    @Test
    fun unsupportedLanguageFallsBackToEnglish() {
        get<LanguageViewModel>().onAction(LanguageScreenActions.LanguageSelected(Locale("xx")))
        assertEquals("en", get<LanguageRepository>().getLocale()?.language)
    }
}
