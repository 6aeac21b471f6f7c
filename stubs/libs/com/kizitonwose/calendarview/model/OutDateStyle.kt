// Stand-in for calendarview 1.x (com.github.kizitonwose:CalendarView), which no registry here
// serves: which days of the next month fill the grid after the month's last day: those of the
// last week (END_OF_ROW), enough for six weeks (END_OF_GRID), or none.
package com.kizitonwose.calendarview.model

enum class OutDateStyle { END_OF_ROW, END_OF_GRID, NONE }
