/*
 * Calendar format options; YYYY_MM_DD is the only value.
 */
package app.renrario.constants

import androidx.annotation.Keep

@Keep
enum class CalendarForm {
    YYYY_MM_DD
}
