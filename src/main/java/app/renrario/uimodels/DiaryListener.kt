/*
 * Extends the event callbacks of DiaryInfoListener with diary-wide ones: sharing, switching view
 * mode, month changes, per-date data requests, adding events and refreshing, where the refreshed
 * YearMonth may be null.
 */
package app.renrario.uimodels

import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth

interface DiaryListener : DiaryInfoListener {
    fun onShareClicked()
    fun onViewModeClicked()
    fun onMonthChanged(yearMonth: YearMonth)
    fun onNeedDataForDate(date: LocalDate)
    fun onAddEventClicked()
    fun onRefreshMonth(yearMonth: YearMonth?)
    fun onMonthTabularChanged(isNext: Boolean)
}
