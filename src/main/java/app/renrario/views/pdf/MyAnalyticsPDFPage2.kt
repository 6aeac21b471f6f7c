/*
 * Fills the second analytics PDF page from a MyAnalyticsDataModel with three pie charts: prodrome
 * symptoms, associated symptoms and functional disability. loadData can only run after
 * construction, because the layout is inflated and attached then. Each map is turned into slices,
 * with the entry value as the size and the key as the label, and each chart is passed its own
 * color set.
 */
package app.renrario.views.pdf

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import app.renrario.databinding.MyanalyticsPdfPage2Binding
import app.renrario.fragments.main.PieChartData
import app.renrario.model.MyAnalyticsDataModel
import app.renrario.utils.graphs.ChartColors
import app.renrario.utils.graphs.ChartDataHelper

class MyAnalyticsPDFPage2  @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : MyAnalyticsPDFPage(context, attrs) {
    private val binding: MyanalyticsPdfPage2Binding = MyanalyticsPdfPage2Binding.inflate(
        LayoutInflater.from(context), this, true
    )

    fun loadData(dataModel: MyAnalyticsDataModel) {
        ChartDataHelper.updatePieChartData(
            binding.prodromeSymptomsChart,
            (dataModel.prodromeSymptoms).map {
                PieChartData(it.value, it.key)
            },
            ChartColors.PDF_FIVE_OPTIONS,
            true
        )
        ChartDataHelper.updatePieChartData(
            binding.symptomsPieChart,
            (dataModel.associatedSymptoms).map {
                PieChartData(it.value, it.key)
            },
            ChartColors.PDF_NINE_OPTIONS,
            true
        )
        ChartDataHelper.updatePieChartData(
            binding.functionalDisabilityPieChart,
            (dataModel.disabilityPercentages).map {
                PieChartData(it.value, it.key)
            },
            ChartColors.PDF_FOUR_OPTIONS_GREEN,
            true
        )
    }

}
