/*
 * Draws one day of the trends grid as four time-block cells. `fillData` maps each supplied
 * `TimeBlock` to its text, indicator and group views, and `applyTimeBlockValue` then shows either
 * a percentage with a coloured indicator or an empty cell with a tinted background.
 * `changeValueColors` lets a parent recolour this row's texts, and the parent graph writes the day
 * title through `binding`.
 */
package app.renrario.views.migraineTrends

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.renrario.R
import app.renrario.databinding.ViewDailyMigraineTrendsRowBinding
import app.renrario.extensions.getColor
import app.renrario.extensions.hide
import app.renrario.extensions.show
import app.renrario.model.TimeBlock

class DailyMigraineTrendsRowView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    internal val binding = ViewDailyMigraineTrendsRowBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    // Holds a colour resource id, which is resolved through `context` each time it is applied.
    private val zeroValueBgColor = R.color.hospital_green_two_30_alpha

    // Only the time blocks present in the map are updated; cells for missing keys keep whatever
    // they showed before, and any other `TimeBlock` values are ignored.
    fun fillData(data: Map<TimeBlock, Int>) {
        data.forEach {
            when (it.key) {
                TimeBlock.Morning -> {
                    binding.apply {
                        applyTimeBlockValue(tvMorningValue, ivMorningIndicator, groupMorning, it.value)
                    }
                }
                TimeBlock.Afternoon -> {
                    binding.apply {
                        applyTimeBlockValue(tvAfternoonValue, ivAfternoonIndicator, groupAfternoon, it.value)
                    }
                }
                TimeBlock.Evening -> {
                    binding.apply {
                        applyTimeBlockValue(tvEveningValue, ivEveningIndicator, groupEvening, it.value)
                    }
                }
                TimeBlock.Night -> {
                    binding.apply {
                        applyTimeBlockValue(tvNightValue, ivNightIndicator, groupNight, it.value)
                    }
                }
                else -> Unit
            }
        }
    }

    private fun applyTimeBlockValue(
        valueTextView: AppCompatTextView,
        indicator: AppCompatImageView,
        group: ViewGroup,
        value: Int
    ) {
        // Values of zero or below count as empty: the text and indicator are hidden, and the cell
        // background is tinted instead.
        if (value > 0) {
            // The value is shown as a percentage, for example 18 becomes "18%".
            valueTextView.text = "$value%"
            valueTextView.show()
            handleIndicator(indicator, value)
        } else {
            // The value text is hidden here.
            valueTextView.hide()
            indicator.hide()
            group.setBackgroundColor(context.getColor(zeroValueBgColor))
        }
    }

    // Takes a colour resource id and resolves it once per text view.
    fun changeValueColors(@ColorRes color: Int) {
        binding.apply {
            tvDayTitle.setTextColor(context.getColor(color))
            tvMorningValue.setTextColor(context.getColor(color))
            tvAfternoonValue.setTextColor(context.getColor(color))
            tvEveningValue.setTextColor(context.getColor(color))
            tvNightValue.setTextColor(context.getColor(color))
        }
    }

    private fun handleIndicator(indicator: AppCompatImageView, value: Int) {
        indicator.show()
        // The thresholds are inclusive: 30 or 25 gives light red, 20 or 16 gives dark peach, and
        // 15 or 1 gives light grey.
        indicator.setColorFilter(
            getColor(
                when {
                    value >= VALUE_THRESHOLD_HIGH -> R.color.analytics_light_red
                    value >= VALUE_THRESHOLD_MODERATE -> R.color.color_dark_peach
                    else -> R.color.analytics_light_grey
                }
            )
        )
    }

    companion object {
        /**
         * These are percentages compared with the values shown in the cells.
         */
        private const val VALUE_THRESHOLD_HIGH = 25
        private const val VALUE_THRESHOLD_MODERATE = 16
    }
}
