// Stand-in for calendarview 1.x (com.github.kizitonwose:CalendarView), which no registry here
// serves: a month calendar. It shows one month of the range given to setup(): the month header,
// the month's weeks of day cells from the given first day of the week (the first week starts with
// days of the month before; days of the month after follow by outDateStyle), each day in a square
// slot a seventh of the width wide, then the footer. Day,
// header and footer views are inflated from the layouts that the cv_dayViewResource,
// cv_monthHeaderResource and cv_monthFooterResource attributes name, made into containers and
// bound by the binders. Scrolling to a month shows it at once and tells monthScrollListener once
// the current pass of the main thread is done.
package com.kizitonwose.calendarview

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.model.OutDateStyle
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth

open class CalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private class Cell(val container: ViewContainer) {
        var day: CalendarDay? = null
    }

    private var dayViewResource = 0
    private var monthHeaderResource = 0
    private var monthFooterResource = 0
    private var startMonth: YearMonth? = null
    private var endMonth: YearMonth? = null
    private var firstDayOfWeek = DayOfWeek.MONDAY
    private var month: CalendarMonth? = null
    private var header: ViewContainer? = null
    private var footer: ViewContainer? = null
    private val weekRows = ArrayList<LinearLayout>()
    private val cells = ArrayList<Cell>()

    var dayBinder: DayBinder<*>? = null
        set(value) {
            field = value
            rebuild()
        }

    var monthHeaderBinder: MonthHeaderFooterBinder<*>? = null
        set(value) {
            field = value
            rebuild()
        }

    var monthFooterBinder: MonthHeaderFooterBinder<*>? = null
        set(value) {
            field = value
            rebuild()
        }

    var monthScrollListener: ((CalendarMonth) -> Unit)? = null

    var outDateStyle = OutDateStyle.END_OF_ROW
        set(value) {
            field = value
            month = month?.let { monthData(it.yearMonth) }
            bindMonth()
        }

    init {
        orientation = VERTICAL
        for (i in 0 until (attrs?.attributeCount ?: 0)) {
            when (attrs!!.getAttributeName(i)) {
                "cv_dayViewResource" -> dayViewResource = attrs.getAttributeResourceValue(i, 0)
                "cv_monthHeaderResource" -> monthHeaderResource = attrs.getAttributeResourceValue(i, 0)
                "cv_monthFooterResource" -> monthFooterResource = attrs.getAttributeResourceValue(i, 0)
            }
        }
    }

    /** Shows the months from startMonth to endMonth, starting at startMonth. */
    fun setup(startMonth: YearMonth, endMonth: YearMonth, firstDayOfWeek: DayOfWeek) {
        this.startMonth = startMonth
        this.endMonth = endMonth
        this.firstDayOfWeek = firstDayOfWeek
        month = monthData(startMonth)
        rebuild()
    }

    /** Months outside the range, and the month already shown, change nothing. */
    fun scrollToMonth(month: YearMonth) {
        val start = startMonth ?: return
        val end = endMonth ?: return
        if (month < start || month > end || month == this.month?.yearMonth) {
            return
        }
        val shown = monthData(month)
        this.month = shown
        bindMonth()
        Handler(Looper.getMainLooper()).post {
            if (this.month === shown) {
                monthScrollListener?.invoke(shown)
            }
        }
    }

    fun smoothScrollToMonth(month: YearMonth) = scrollToMonth(month)

    /** The month shown, or null while the calendar is hidden or not set up. */
    fun findFirstVisibleMonth(): CalendarMonth? = if (visibility == View.VISIBLE) month else null

    /** Binds again the cells that show the date. */
    fun notifyDateChanged(date: LocalDate) {
        cells.filter { it.day?.date == date }.forEach { bindDay(it) }
    }

    private fun monthData(yearMonth: YearMonth): CalendarMonth {
        val first = yearMonth.atDay(1)
        val days = ArrayList<CalendarDay>()
        for (i in (first.dayOfWeek.value - firstDayOfWeek.value + 7) % 7 downTo 1) {
            days += CalendarDay(first.minusDays(i.toLong()), DayOwner.PREVIOUS_MONTH)
        }
        for (day in 1..yearMonth.lengthOfMonth()) {
            days += CalendarDay(yearMonth.atDay(day), DayOwner.THIS_MONTH)
        }
        val cellCount = when (outDateStyle) {
            OutDateStyle.END_OF_ROW -> (days.size + 6) / 7 * 7
            OutDateStyle.END_OF_GRID -> 42
            OutDateStyle.NONE -> days.size
        }
        val next = yearMonth.plusMonths(1).atDay(1)
        for (i in 0 until cellCount - days.size) {
            days += CalendarDay(next.plusDays(i.toLong()), DayOwner.NEXT_MONTH)
        }
        return CalendarMonth(yearMonth, days.chunked(7))
    }

    private fun inflate(layout: Int, parent: ViewGroup) =
        LayoutInflater.from(context).inflate(layout, parent, false)

    /** Makes the header, six weeks of seven day cells and the footer that the binders ask for. */
    private fun rebuild() {
        removeAllViews()
        weekRows.clear()
        cells.clear()
        header = monthHeaderBinder?.takeIf { monthHeaderResource != 0 }?.let { binder ->
            binder.create(inflate(monthHeaderResource, this).also { addView(it) })
        }
        val binder = dayBinder
        if (binder != null && dayViewResource != 0) {
            repeat(6) {
                val row = LinearLayout(context)
                addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
                weekRows += row
                repeat(7) {
                    // Each day view sits in its own square slot, a seventh of the row's width, as
                    // the library's default day size: a hidden day keeps its slot.
                    val slot = object : FrameLayout(context) {
                        override fun onMeasure(widthSpec: Int, heightSpec: Int) =
                            super.onMeasure(widthSpec, widthSpec)
                    }
                    row.addView(slot, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
                    val view = inflate(dayViewResource, slot)
                    slot.addView(view)
                    cells += Cell(binder.create(view))
                }
            }
        }
        footer = monthFooterBinder?.takeIf { monthFooterResource != 0 }?.let { binder ->
            binder.create(inflate(monthFooterResource, this).also { addView(it) })
        }
        bindMonth()
    }

    @Suppress("UNCHECKED_CAST")
    private fun bindMonth() {
        val shown = month ?: return
        header?.let { (monthHeaderBinder as MonthHeaderFooterBinder<ViewContainer>).bind(it, shown) }
        weekRows.forEachIndexed { index, row ->
            row.visibility = if (index < shown.weekDays.size) View.VISIBLE else View.GONE
        }
        cells.forEachIndexed { index, cell ->
            cell.day = shown.weekDays.getOrNull(index / 7)?.getOrNull(index % 7)
            cell.container.view.visibility = if (cell.day == null) View.INVISIBLE else View.VISIBLE
            bindDay(cell)
        }
        footer?.let { (monthFooterBinder as MonthHeaderFooterBinder<ViewContainer>).bind(it, shown) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun bindDay(cell: Cell) {
        val day = cell.day ?: return
        (dayBinder as DayBinder<ViewContainer>).bind(cell.container, day)
    }
}
