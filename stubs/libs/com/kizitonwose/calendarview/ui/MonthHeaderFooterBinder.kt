// Stand-in for calendarview 1.x (com.github.kizitonwose:CalendarView), which no registry here
// serves: makes the container of a month header or footer view and binds a month to it.
package com.kizitonwose.calendarview.ui

import android.view.View
import com.kizitonwose.calendarview.model.CalendarMonth

interface MonthHeaderFooterBinder<T : ViewContainer> {
    fun create(view: View): T

    fun bind(container: T, month: CalendarMonth)
}
