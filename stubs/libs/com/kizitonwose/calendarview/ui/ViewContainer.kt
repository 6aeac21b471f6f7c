// Stand-in for calendarview 1.x (com.github.kizitonwose:CalendarView), which no registry here
// serves: holds a day, header or footer view for its binder.
package com.kizitonwose.calendarview.ui

import android.view.View

open class ViewContainer(val view: View)
