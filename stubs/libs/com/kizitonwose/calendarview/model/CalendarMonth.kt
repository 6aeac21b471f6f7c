// Stand-in for calendarview 1.x (com.github.kizitonwose:CalendarView), which no registry here
// serves: a month and its weeks of day cells.
package com.kizitonwose.calendarview.model

import org.threeten.bp.YearMonth

data class CalendarMonth(val yearMonth: YearMonth, val weekDays: List<List<CalendarDay>>)
