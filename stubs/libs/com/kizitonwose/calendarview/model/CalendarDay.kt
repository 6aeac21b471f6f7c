// Stand-in for calendarview 1.x (com.github.kizitonwose:CalendarView), which no registry here
// serves: a day cell of a month: its date and whether it belongs to the month shown or to the
// month before or after it.
package com.kizitonwose.calendarview.model

import org.threeten.bp.LocalDate

enum class DayOwner { PREVIOUS_MONTH, THIS_MONTH, NEXT_MONTH }

data class CalendarDay(val date: LocalDate, val owner: DayOwner)
