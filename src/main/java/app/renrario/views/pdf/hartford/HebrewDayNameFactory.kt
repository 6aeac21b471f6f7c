/*
 * Every Hebrew weekday keeps two letters after the prefix is dropped.
 */
package app.renrario.views.pdf.hartford

import org.threeten.bp.DayOfWeek

class HebrewDayNameFactory : DayNameForLocaleFactory() {
    override fun getFirstLettersCount(dayOfWeek: DayOfWeek): Int = 2
}
