/*
 * Keeps one letter for Monday, Wednesday and Friday (values 1, 3, 5) and two for the other days.
 */
package app.renrario.views.pdf.hartford

import org.threeten.bp.DayOfWeek

class DefaultDayNameFactory : DayNameForLocaleFactory() {
    override fun getFirstLettersCount(dayOfWeek: DayOfWeek): Int {
        return when (dayOfWeek.value) {
            in 1..6 step 2 -> 1
            else -> 2
        }
    }
}
