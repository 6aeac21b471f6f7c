/*
 * A subclass of the daily trends graph that turns every legend label, time-block label, day-row
 * text and time-block icon black. Its `init` runs after the parent constructor has inflated
 * `binding` and filled in the weekday titles, so these colours replace the layout's colours. The
 * data filling is inherited unchanged.
 */
package app.renrario.views.migraineTrends

import android.content.Context
import android.util.AttributeSet
import app.renrario.R
import app.renrario.extensions.getColor

class DailyMigraineTrendsPdfGraphView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null
) : DailyMigraineTrendsGraphView(context, attrs) {

    init {
        // intensity
        binding.tvSevere.setTextColor(context.getColor(R.color.black))
        binding.tvModerate.setTextColor(context.getColor(R.color.black))
        binding.tvMild.setTextColor(context.getColor(R.color.black))
        binding.tvNone.setTextColor(context.getColor(R.color.black))

        // time block
        binding.tvMorning.setTextColor(context.getColor(R.color.black))
        binding.tvAfternoon.setTextColor(context.getColor(R.color.black))
        binding.tvEvening.setTextColor(context.getColor(R.color.black))
        binding.tvNight.setTextColor(context.getColor(R.color.black))

        // change values text color
        binding.groupFirst.changeValueColors(R.color.black)
        binding.groupSecond.changeValueColors(R.color.black)
        binding.groupThird.changeValueColors(R.color.black)
        binding.groupFourth.changeValueColors(R.color.black)
        binding.groupFifth.changeValueColors(R.color.black)
        binding.groupSixth.changeValueColors(R.color.black)
        binding.groupSeventh.changeValueColors(R.color.black)

        // icon color
        binding.ivMorning.setColorFilter(getColor(R.color.black))
        binding.ivAfternoon.setColorFilter(getColor(R.color.black))
        binding.ivEvening.setColorFilter(getColor(R.color.black))
        binding.ivNight.setColorFilter(getColor(R.color.black))
    }
}
