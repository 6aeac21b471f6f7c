/*
 * Builds short weekday labels for a locale. create stores the locale in shared companion state and
 * picks the Hebrew or default subclass. getDayName takes the full localized name, drops a fixed
 * prefix for Hebrew and keeps as many leading letters as the subclass asks for.
 */
package app.renrario.views.pdf.hartford

import java.util.Locale

import org.threeten.bp.DayOfWeek
import org.threeten.bp.format.TextStyle

abstract class DayNameForLocaleFactory {

    companion object {
        private const val HEBREW_LOCALE_LANGUAGE = "iw"
        private const val HEBREW_DAY_OF_WEEK_PREFIX = 4

        /**
         * Shared by every instance and replaced on each create call; reading it before any create
         * call throws.
         */
        lateinit var locale: Locale

        fun create(locale: Locale): DayNameForLocaleFactory {
            this.locale = locale

            return if (locale.language == HEBREW_LOCALE_LANGUAGE) HebrewDayNameFactory()
            else DefaultDayNameFactory()
        }
    }

    fun getDayName(dayOfWeek: DayOfWeek): String {
        val firstLettersCount = getFirstLettersCount(dayOfWeek)
        return dayOfWeek
            .getDisplayName(TextStyle.FULL, locale)
            // Hebrew day names start with a common prefix that is skipped
            .dropIf(HEBREW_DAY_OF_WEEK_PREFIX) { locale.language == HEBREW_LOCALE_LANGUAGE }
            .substring(0, firstLettersCount)
    }

    private fun String.dropIf(count: Int, predicate: () -> Boolean): String =
        if (predicate()) drop(count) else this

    protected abstract fun getFirstLettersCount(dayOfWeek: DayOfWeek): Int
}
