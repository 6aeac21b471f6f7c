/*
 * Lays out a week grid of seven day rows and fills each row's time-block cells from one map. At
 * construction, it pairs the locale-ordered weekdays with the seven row views and writes a short,
 * capitalised day name into each row. After that, `fillData` sends each (day, time block) value to
 * the matching row. It gets the locale from `LanguageRepository`, injected through Koin.
 */
package app.renrario.views.migraineTrends

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.renrario.databinding.ViewDailyMigraineTrendsGraphBinding
import app.renrario.model.TimeBlock
import app.renrario.utils.TimeUtils
import app.renrario.utils.language.LanguageRepository
import java.util.Locale
import org.koin.standalone.KoinComponent
import org.koin.standalone.inject
import org.threeten.bp.DayOfWeek
import org.threeten.bp.format.TextStyle

open class DailyMigraineTrendsGraphView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), KoinComponent {

    private val languageRepository: LanguageRepository by inject()

    // Assigned only in `fillWeekdays`, which `init` calls, so it is never read uninitialised after
    // construction.
    private lateinit var daysGroups: Map<DayOfWeek, DailyMigraineTrendsRowView>

    protected val binding = ViewDailyMigraineTrendsGraphBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    // Property initialisers run in declaration order, so `binding` is already inflated when this
    // reads it.
    init {
        fillWeekdays()
    }

    // Each entry is forwarded on its own, as a one-entry map, to that day's row; a day with no row
    // is skipped by the safe call.
    fun fillData(data: Map<Pair<DayOfWeek, TimeBlock>, Int>) {
        data.forEach { (d, value) ->
            daysGroups[d.first]?.fillData(mapOf(d.second to value))
        }
    }

    internal fun fillWeekdays() {
        val weekdays = TimeUtils.daysOfWeekFromLocale()
        // The rows follow the locale's week order, so the first row shows that locale's first day;
        // the list must hold at least seven days.
        daysGroups = mapOf(
            weekdays[0] to binding.groupFirst,
            weekdays[1] to binding.groupSecond,
            weekdays[2] to binding.groupThird,
            weekdays[3] to binding.groupFourth,
            weekdays[4] to binding.groupFifth,
            weekdays[5] to binding.groupSixth,
            weekdays[6] to binding.groupSeventh,
        )

        daysGroups.forEach { (day, view) ->
            view.binding.tvDayTitle.text = day.getDisplayName(
                TextStyle.SHORT,
                languageRepository.getLocale() ?: Locale.getDefault()
            )
                .replaceFirstChar { char ->
                    if (char.isLowerCase()) char.titlecase(Locale.getDefault()) else char.toString()
                }
        }
    }
}
