/*
 * Fills the first analytics PDF page from a MyAnalyticsDataModel: a multi-line chart of monthly
 * headache and treatment day counts, a pain-level pie chart, two totals and a header showing the
 * date range. The layout is inflated and attached to this view when it is constructed, so every
 * bound view exists before a loader runs. loadData fills the charts and totals, then calls
 * loadDateRange. loadProfileData is separate and must be called on its own to show the name.
 */
package app.renrario.views.pdf

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.core.content.ContextCompat

import app.renrario.R
import app.renrario.databinding.MyanalyticsPdfPage1Binding
import app.renrario.extensions.getString
import app.renrario.fragments.main.HeadachesAndTreatmentsData
import app.renrario.fragments.main.PieChartData
import app.renrario.model.MyAnalyticsDataModel
import app.renrario.utils.graphs.ChartColors
import app.renrario.utils.graphs.ChartDataHelper

import java.util.Locale

import org.threeten.bp.LocalDate
import org.threeten.bp.ZonedDateTime

class MyAnalyticsPDFPage1 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : MyAnalyticsPDFPage(context, attrs) {
    private val binding: MyanalyticsPdfPage1Binding = MyanalyticsPdfPage1Binding.inflate(LayoutInflater.from(context), this, true)

    fun loadData(dataModel: MyAnalyticsDataModel, locale: Locale) {
        ChartDataHelper.updateHeadachesAndTreatmentsMultiLineData(
            dataModel.headacheAndTreatments.map {
                // Each monthly entry becomes one point dated day 1 of its year and month; a month
                // outside 1 to 12 makes LocalDate.of throw.
                HeadachesAndTreatmentsData(
                    it.treatedMigrainesDaysCount,
                    it.reportedHeadachesDaysCount,
                    it.acuteMedicationDaysCount,
                    it.otherSymptomDaysCount,
                    LocalDate.of(it.year, it.month, 1)
                )
            },
            binding.headachesAndTreatmentsLineChart,
            ChartDataHelper.getMonthFormatter(locale)
        )
        binding.headachesAndTreatmentsLineChart.legend.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.black
            )
        )
        ChartDataHelper.updatePieChartData(
            binding.painLevelPieChart,
            dataModel.painLevelPercentages.map {
                // Each entry's value is the slice size and its key the label, taken in the map's
                // iteration order.
                PieChartData(it.value, it.key)
            },
            ChartColors.PDF_FIVE_OPTIONS,
            true
        )
        setTotalValues(
            dataModel.headacheDaysPerMonth,
            dataModel.headacheDaysTotal
        )
        loadDateRange(dataModel.startDate, locale, dataModel.totalDays)
    }

    private fun setTotalValues(attackPerMonth: Int, totalAttacks: Int) {
        binding.tvAttackPerMonth.text = attackPerMonth.toString()
        binding.tvTotalAttack.text = totalAttacks.toString()
    }

    fun loadProfileData(name: String){
        binding.analyticsProfileHeader.tvProfileName.text = name
    }

    fun loadDateRange(startDate: ZonedDateTime, locale: Locale, totalDays: Int){
        // The range always ends today in the system time zone, not at the last data point.
        // totalDays is shown as given rather than derived from this range.
        val rangeText: String = ChartDataHelper.formatDateRange(startDate.toLocalDate(), LocalDate.now(), locale)
        binding.analyticsProfileHeader.tvDateRange.text = rangeText
        binding.analyticsProfileHeader.tvDaysTotal.text = "$totalDays ${getString(R.string.days)}"
    }
}
