/*
 * Fills the fourth analytics PDF page from a MyAnalyticsDataModel with four pie charts:
 * helpfulness for headache, helpfulness for other symptoms, return to daily activities, and
 * combined therapy and medication use. Only the return-to-activities data is reshaped before
 * charting. The others pass through as value-and-label slices.
 */
package app.renrario.views.pdf

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import app.renrario.R
import app.renrario.databinding.MyanalyticsPdfPage4Binding
import app.renrario.extensions.getString
import app.renrario.fragments.main.PieChartData
import app.renrario.model.MyAnalyticsDataModel
import app.renrario.utils.graphs.ChartColors
import app.renrario.utils.graphs.ChartDataHelper

class MyAnalyticsPDFPage4 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    MyAnalyticsPDFPage(context, attrs) {
    private val binding: MyanalyticsPdfPage4Binding =
        MyanalyticsPdfPage4Binding.inflate(LayoutInflater.from(context), this, true)

    fun loadData(dataModel: MyAnalyticsDataModel) {
        ChartDataHelper.updatePieChartData(
            binding.headachePieChart,
            (dataModel.helpfulForHeadache).map {
                PieChartData(it.value, it.key)
            },
            ChartColors.THREE_OPTIONS,
            true
        )
        ChartDataHelper.updatePieChartData(
            binding.otherSymptomsPieChart,
            (dataModel.helpfulForOtherSymptoms).map {
                PieChartData(it.value, it.key)
            },
            ChartColors.THREE_OPTIONS,
            true
        )
        // Answer keys are renamed to display labels by looking each answer string up in the map. A
        // missing answer yields null, and any other key is dropped. For example, yes 5 and partly
        // 2 become full return 5, partial return 2 and no return null.
        val helpfulRurToDailyActDataMap = if (!dataModel.returnToDailyActivities.isEmpty()) {
            mapOf(
                getString(R.string.full_return) to dataModel.returnToDailyActivities[getString(R.string.treatment_questionnaire_yes)],
                getString(R.string.partial_return) to dataModel.returnToDailyActivities[getString(R.string.partly)],
                getString(R.string.no_return) to dataModel.returnToDailyActivities[getString(R.string.not_at_all)]
            )
        }
        else {
            dataModel.returnToDailyActivities
        }
        ChartDataHelper.updatePieChartData(
            binding.returnToDailyPieChart,
            helpfulRurToDailyActDataMap.map {
                // Null values from the relabelling become 0, so a missing answer still gives a
                // zero-sized slice.
                PieChartData(it.value ?: 0, it.key)
            },
            ChartColors.THREE_OPTIONS,
            true
        )
        ChartDataHelper.updatePieChartData(
            binding.combinedMedicationPieChart,
            (dataModel.combinedTherapyAndMedicationUse).map {
                PieChartData(it.value, it.key)
            },
            ChartColors.PDF_FIVE_OPTIONS,
            true
        )
    }
}
