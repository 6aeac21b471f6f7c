/*
 * Renders a scrollable month calendar that covers the 120 months up to the month current at
 * construction, and marks each day with indicators read from three maps of dates keyed by month.
 * The init block wires the button listeners, sets up the calendar with day and month binders, and
 * subscribes to month scrolling, which updates the title, the navigation buttons and the events
 * panel. Callers push marked dates through the update functions; each one rebinds every day of
 * that month. Tapping a day of the shown month that is not in the future goes through selectDate,
 * which asks diaryListener for that day's data. updateDiaryView switches between the calendar and
 * the tabular PDF view.
 */
package app.renrario.views.diary

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import app.renrario.R
import app.renrario.aws.events.AppSyncUserEvent
import app.renrario.aws.events.AppSyncUserEventContent
import app.renrario.databinding.DiaryCalendarHeaderBinding
import app.renrario.databinding.DiaryDayBinding
import app.renrario.databinding.DiaryLayoutBinding
import app.renrario.extensions.hide
import app.renrario.extensions.show
import app.renrario.uimodels.DiaryListener
import app.renrario.uimodels.DiaryMode
import app.renrario.uimodels.UiDiaryEventModel
import app.renrario.utils.TimeUtils
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.model.OutDateStyle
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import com.kizitonwose.calendarview.utils.next
import com.kizitonwose.calendarview.utils.previous
import com.kizitonwose.calendarview.utils.yearMonth
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.TextStyle
import splitties.resources.color
import java.util.Locale

class DiaryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * The setter also hands the listener to the diaryEvents child, so both report to the same
     * object; it is only reachable after construction, when binding already exists.
     */
    var diaryListener: DiaryListener? = null
        set(value) {
            field = value
            binding.diaryEvents.diaryInfoListener = value
        }
    /**
     * Stays null until the first selectDate; it drives the highlight, the text colour, the event
     * indicator drawable and whether the events panel stays visible.
     */
    private var selectedDate: LocalDate? = null
    private val endMonth = YearMonth.now()
    /**
     * The range is inclusive at both ends, so the calendar holds 121 months;
     * setNavigationButtonsState disables a button when the month equals either bound.
     */
    private val startMonth = endMonth.minusMonths(120)
    private val titleFormatter = DateTimeFormatter.ofPattern("MMMM yyyy")
    /**
     * Used by updateToday; in Locale.US the pattern gives the full month name and the day without
     * padding, such as "March 5".
     */
    private val eventsTitleFormatterText = "MMMM d"
    /**
     * A missing key and a null value both mean no day of that month shows an indicator, because
     * dayHasEvents only returns VISIBLE on a real contains match.
     */
    private var monthMap: MutableMap<YearMonth, List<LocalDate>?> =
        mutableMapOf<YearMonth, List<LocalDate>?>().toMutableMap()
    private var monthDailyMap: MutableMap<YearMonth, List<LocalDate>?> =
        mutableMapOf<YearMonth, List<LocalDate>?>().toMutableMap()
    private var monthMenstruationAnsweredMap: MutableMap<YearMonth, List<LocalDate>?> =
        mutableMapOf<YearMonth, List<LocalDate>?>().toMutableMap()
    /**
     * Read by onMonthChanged, so the events panel is only revealed again while in CALENDAR mode.
     */
    private var selectedDiaryMode = DiaryMode.CALENDAR
    /**
     * The first element sets the calendar's first day of the week, and the header labels are
     * filled by index from this same list, so labels and columns stay aligned.
     */
    private val daysOfWeek = TimeUtils.daysOfWeekFromLocale()

    /**
     * Inflated with this view as parent; because property initializers and init blocks run in
     * declaration order, it must stay above the init block that uses it.
     */
    internal val binding: DiaryLayoutBinding =
        DiaryLayoutBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Only the month titles and the events date string use this; the weekday labels use
     * Locale.getDefault().
     */
    var currentLocale: Locale? = Locale.US

    init {
        // updateSelectedDateTitle runs last and still sees Locale.US, since callers can only
        // change currentLocale after construction.
        initView()
    }

    private fun initView() {
        initNavigationButtons()
        initEventAdding()
        initCalendar()
        initRefresh()
        initShare()
        initViewMode()
        updateSelectedDateTitle(LocalDate.now())
    }

    private fun initRefresh() {
        binding.diaryRefreshMonth.setOnClickListener {
            diaryListener?.let {
                // The month is null when no month is visible, and the listener receives that null.
                val month = binding.diaryCalendar.findFirstVisibleMonth()
                it.onRefreshMonth(month?.yearMonth)
            }
        }
    }

    private fun initEventAdding() {
        binding.addDiaryButton.setOnClickListener {
            diaryListener?.onAddEventClicked()
        }
    }

    private fun initShare() {
        binding.diaryShare.setOnClickListener {
            diaryListener?.onShareClicked()
        }
    }

    private fun initViewMode() {
        binding.diaryViewMode.setOnClickListener {
            diaryListener?.onViewModeClicked()
        }
    }

    private fun initNavigationButtons() {
        binding.btnPrevMonth.setOnClickListener {
            // No visible month means the calendar is hidden in tabular mode, so navigation goes to
            // the listener instead: false for previous, true for next.
            val month = binding.diaryCalendar.findFirstVisibleMonth()
            if (month != null) {
                binding.diaryCalendar.smoothScrollToMonth(month.yearMonth.previous)
                // The buttons are set from the target month right away rather than waiting for the
                // scroll listener.
                setNavigationButtonsState(month.yearMonth.previous)
            } else {
                diaryListener?.onMonthTabularChanged(false)
            }
        }
        binding.btnNextMonth.setOnClickListener {
            val month = binding.diaryCalendar.findFirstVisibleMonth()
            if (month != null) {
                binding.diaryCalendar.smoothScrollToMonth(month.yearMonth.next)
                setNavigationButtonsState(month.yearMonth.next)
            } else {
                diaryListener?.onMonthTabularChanged(true)
            }
        }
    }

    private fun initCalendar() {
        binding.diaryCalendar.setup(
            startMonth,
            endMonth,
            daysOfWeek.first()
        )
        binding.diaryCalendar.scrollToMonth(endMonth)
        // With NONE no trailing days from the next month are added; leading days of the previous
        // month are still bound and hidden by the day binder.
        binding.diaryCalendar.outDateStyle = OutDateStyle.NONE
        initDayBinder()
        initMonthBinder()
        initScrollListener()
    }

    private fun initScrollListener() {
        binding.diaryCalendar.monthScrollListener = { calendarMonth ->
            onMonthChanged(calendarMonth)
        }
    }

    private fun onMonthChanged(calendarMonth: CalendarMonth) {
        // Only the year and month are shown, so using the month's last day just gives the title a
        // concrete date.
        val date = calendarMonth.yearMonth.atEndOfMonth()
        updateSelectedDateTitle(date)
        // The panel stays visible only when the scrolled-to month holds the selected date;
        // otherwise it is hidden and its list cleared through hideList.
        if (selectedDate?.yearMonth == calendarMonth.yearMonth && selectedDiaryMode == DiaryMode.CALENDAR) {
            binding.diaryEvents.visibility = View.VISIBLE
        } else {
            binding.diaryEvents.visibility = View.INVISIBLE
            binding.diaryEvents.hideList()
        }
        setNavigationButtonsState(calendarMonth.yearMonth)
        // The listener hears about every scrolled-to month, including the first scroll made during
        // setup.
        diaryListener?.onMonthChanged(calendarMonth.yearMonth)
    }

    private fun setNavigationButtonsState(yearMonth: YearMonth) {
        binding.btnNextMonth.isEnabled = yearMonth != endMonth
        binding.btnPrevMonth.isEnabled = yearMonth != startMonth
    }

    /**
     * Updates only the buttons and the title, without scrolling, for navigation that happens while
     * the calendar is hidden.
     */
    fun startTabularNavigation(yearMonth: YearMonth) {
        setNavigationButtonsState(yearMonth)
        val date = yearMonth.atEndOfMonth()
        updateSelectedDateTitle(date)
    }

    private fun initMonthBinder() {
        binding.diaryCalendar.monthHeaderBinder = object : MonthHeaderFooterBinder<MonthHeaderViewContainer> {
            override fun create(view: View) = MonthHeaderViewContainer(view)
            override fun bind(container: MonthHeaderViewContainer, month: CalendarMonth) {
                // The weekday titles are filled only once per header view.
                if (container.calendarHeader.tag == null) {
                    // The tag only marks the header as filled; the stored month is never read
                    // back. The cast expects every child of the header to be a TextView, with one
                    // child per entry of daysOfWeek.
                    container.calendarHeader.tag = month.yearMonth
                    container.calendarHeader.children.map { it as TextView }
                        .forEachIndexed { index, textView ->
                            textView.text = daysOfWeek[index].getDisplayName(
                                TextStyle.SHORT,
                                Locale.getDefault()
                            )
                        }
                }
            }
        }
        binding.diaryCalendar.monthFooterBinder = object :
            MonthHeaderFooterBinder<MonthViewContainer> {
            override fun create(view: View) = MonthViewContainer(view)
            override fun bind(container: MonthViewContainer, month: CalendarMonth) {
            }
        }
    }

    private fun initDayBinder() {
        binding.diaryCalendar.dayBinder = object : DayBinder<DayViewContainer> {
            override fun create(view: View) = DayViewContainer(view)
            override fun bind(container: DayViewContainer, day: CalendarDay) {
                // Stored so the click listener of this reused container acts on the day it
                // currently shows.
                container.day = day
                // Days of other months are hidden with hide() but still hold their cell in the
                // grid.
                if (day.owner == DayOwner.THIS_MONTH) {
                    val view = container.view
                    val binding = container.binding
                    view.show()
                    binding.diaryDayOfMonth.text = day.date.dayOfMonth.toString()

                    binding.diaryDayOfMonth.setTextColor(
                        binding.diaryDayOfMonth.context.color(
                            getTextColor(day)
                        )
                    )

                    // Today is read from LocalDate.now() at bind time, so the mark only moves when
                    // the cell is rebound.
                    binding.diaryTodayIndicator.visibility =
                        if (day.date == LocalDate.now()) View.VISIBLE else View.INVISIBLE

                    if (day.date == selectedDate && day.owner == DayOwner.THIS_MONTH) {
                        binding.diarySelectedDayOfMonth.visibility = View.VISIBLE
                    } else {
                        binding.diarySelectedDayOfMonth.visibility = View.INVISIBLE
                    }
                    // The regular event indicator changes drawable on the selected day, while the
                    // daily and menstruation indicators keep one drawable each.
                    binding.diaryDayOfMonthEventIndicator.setImageResource(getEventIndicator(day))
                    binding.diaryDayOfMonthEventIndicator.visibility = getIsDayHasEvents(day)

                    binding.diaryDayOfMonthDailyEventIndicator.setImageResource(R.drawable.diary_selected_daily_event_indicator)
                    binding.diaryDayOfMonthDailyEventIndicator.visibility = getIsDayHasDailyEvents(day)

                    binding.diaryDayOfMonthEventMenstruationAnswerIndicator.setImageResource(R.drawable.diary_menstruation_event_indicator)
                    binding.diaryDayOfMonthEventMenstruationAnswerIndicator.visibility = getIsDayHasMenstruationAnswer(day)
                } else {
                    container.view.hide()
                }
            }

            private fun getEventIndicator(day: CalendarDay): Int {
                return if (day.date == selectedDate) {
                    R.drawable.diary_selected_event_indicator
                } else {
                    R.drawable.diary_event_indicator
                }
            }

            private fun getIsDayHasEvents(day: CalendarDay): Int {
                return dayHasEvents(day, monthMap)
            }

            private fun getIsDayHasDailyEvents(day: CalendarDay): Int {
                return dayHasEvents(day, monthDailyMap)
            }

            private fun getIsDayHasMenstruationAnswer(day: CalendarDay): Int {
                return dayHasEvents(day, monthMenstruationAnsweredMap)
            }


            // Looks in the list stored for the day's own month, so a day in a month with no entry
            // gives INVISIBLE.
            private fun dayHasEvents(day: CalendarDay, eventMap: Map<YearMonth, List<LocalDate>?>): Int {
                val currentMonth = YearMonth.from(day.date)
                return if (day.owner == DayOwner.THIS_MONTH && eventMap[currentMonth]?.contains(day.date) == true) {
                    View.VISIBLE
                } else {
                    View.INVISIBLE
                }
            }

            // The selected-day colour is checked first, so it wins over the dimmed colour for days
            // after today or from other months.
            private fun getTextColor(day: CalendarDay): Int {
                return when {
                    day.date == selectedDate && day.owner == DayOwner.THIS_MONTH ->
                        R.color.charcoal_grey_three
                    day.date.isAfter(LocalDate.now()) || day.owner != DayOwner.THIS_MONTH ->
                        R.color.white_30_alpha
                    else ->
                        R.color.white
                }
            }
        }
    }

    fun selectDate(date: LocalDate) {
        // Selecting the date already selected does nothing, so no repeated data request or
        // analytics event is sent.
        if (date != selectedDate) {
            val oldDate = selectedDate
            selectedDate = date
            // Rebinding the old date clears its highlight; rebinding the new one draws it.
            oldDate?.let { binding.diaryCalendar.notifyDateChanged(it) }
            binding.diaryCalendar.notifyDateChanged(date)
            val month = YearMonth.from(date)
            binding.diaryCalendar.scrollToMonth(month)
            binding.diaryEvents.visibility = View.VISIBLE

            // replaceFirstChar capitalizes locales whose month names start in lowercase and leaves
            // capitalized names unchanged.
            binding.diaryCurrentDate.text = date.format(
                DateTimeFormatter.ofPattern("MMMM yyyy", currentLocale)
            ).replaceFirstChar { if (it.isLowerCase()) it.titlecase() else it.toString() }
            updateToday(selectedDate)
            diaryListener?.onNeedDataForDate(date)
            AppSyncUserEvent(AppSyncUserEventContent.diarySelectDay).reportEvent()
        }
    }

    private fun updateSelectedDateTitle(date: LocalDate) {
        binding.diaryCurrentDate.text = date.format(
            DateTimeFormatter.ofPattern("MMMM yyyy", currentLocale)
        ).replaceFirstChar { if (it.isLowerCase()) it.titlecase() else it.toString() }
    }

    private fun updateToday(date: LocalDate?) {
        // A null date gives an empty events title.
        val formatedDate =
                date?.format(
                    DateTimeFormatter.ofPattern(eventsTitleFormatterText, currentLocale)
            ) ?: ""
        binding.diaryEvents.updateTodayString(formatedDate)
    }

    /**
     * Replaces the whole list for the month rather than merging it; passing null clears that
     * month's indicators.
     */
    fun updateMonthData(yearMonth: YearMonth, days: List<LocalDate>?) {
        monthMap[yearMonth] = days
        afterMonthDataUpdate(yearMonth)
    }

    fun updateDailyMonthData(yearMonth: YearMonth, days: List<LocalDate>?) {
        monthDailyMap[yearMonth] = days
        afterMonthDataUpdate(yearMonth)
    }

    fun updateMenstruationData(yearMonth: YearMonth, days: List<LocalDate>?) {
        monthMenstruationAnsweredMap[yearMonth] = days
        afterMonthDataUpdate(yearMonth)
    }

    /**
     * Rebinds every day from the 1st up to the day before the next month's 1st, e.g. 30 calls for
     * a 30-day month.
     */
    private fun afterMonthDataUpdate(month: YearMonth) {
        var day = month.atDay(1)
        val nextMonth = month.plusMonths(1).atDay(1)
        while (day.isBefore(nextMonth)) {
            binding.diaryCalendar.notifyDateChanged(day)
            day = day.plusDays(1)
        }
        // If the selected date falls in the updated month, its data is requested again so the
        // events list matches the new marks.
        if (selectedDate?.yearMonth == month) {
            diaryListener?.onNeedDataForDate(selectedDate!!)
        }
    }

    inner class DayViewContainer constructor(view: View) : ViewContainer(view) {
        lateinit var day: CalendarDay // Will be set when this container is bound.
        val binding = DiaryDayBinding.bind(view)

        init {
            view.setOnClickListener {
                // Only days of the shown month that are today or earlier can be selected; other
                // taps are ignored.
                if (day.owner == DayOwner.THIS_MONTH && day.date <= LocalDate.now()) {
                    selectDate(day.date)
                }
            }
        }
    }

    inner class MonthHeaderViewContainer(view: View) : ViewContainer(view) {
        private val headerBinding = DiaryCalendarHeaderBinding.bind(view)
        val calendarHeader: ConstraintLayout = headerBinding.diaryCalendarHeader
    }

    open inner class MonthViewContainer constructor(view: View) : ViewContainer(view)

    /**
     * Any mode other than CALENDAR takes the else branch. The mode button's icon shows the other
     * view, so it is a PDF icon while the calendar is visible.
     */
    fun updateDiaryView(mode: DiaryMode, currentMonth: YearMonth?) {
        selectedDiaryMode = mode
        when (mode) {
            DiaryMode.CALENDAR -> {
                binding.diaryViewMode.setImageResource(R.drawable.ic_pdf_icon)
                binding.diaryTabularPdfView.hide()
                binding.diaryCalendar.show()
                binding.addDiaryButton.show()
                binding.diaryEvents.show()
                // The scroll happens only on the way back to the calendar, and only if a month is
                // given.
                currentMonth?.let {
                    binding.diaryCalendar.scrollToMonth(it)
                }
            }
            else -> {
                binding.diaryViewMode.setImageResource(R.drawable.ic_calendar_icon)
                binding.diaryTabularPdfView.show()
                binding.diaryCalendar.hide()
                binding.addDiaryButton.hide()
                binding.diaryEvents.hide()

            }
        }
    }

    fun monthLoadingState(monthLoadingState: Boolean) {
        if (monthLoadingState) {
            binding.diaryMonthProgressBar.visibility = View.VISIBLE
            // The refresh button becomes INVISIBLE rather than GONE, so it keeps its place in the
            // layout while the progress bar shows.
            binding.diaryRefreshMonth.visibility = View.INVISIBLE
        } else {
            binding.diaryMonthProgressBar.visibility = View.GONE
            binding.diaryRefreshMonth.visibility = View.VISIBLE
        }
    }

    fun eventsLoadingState(eventsLoadingState: Boolean) {
        binding.diaryEvents.eventsLoadingState(eventsLoadingState)
    }

    /**
     * Null entries are dropped, and the rest are sorted newest first by the epoch second of their
     * time.
     */
    fun setEvents(events: List<UiDiaryEventModel?>) {
        binding.diaryEvents.updateEvents(events
                .filterNotNull()
                .sortedByDescending { it.time.toEpochSecond() })
    }
}
