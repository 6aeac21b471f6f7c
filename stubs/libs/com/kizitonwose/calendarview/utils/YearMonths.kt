// Stand-in for calendarview 1.x (com.github.kizitonwose:CalendarView), which no registry here
// serves: the month of a date, as a function (Extensions.kt has it as a property; the two can't
// share a file).
package com.kizitonwose.calendarview.utils

import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth

fun getYearMonth(date: LocalDate): YearMonth = date.yearMonth
