/*
 * Turns the app's report lists into MPAndroidChart data and applies it to configured pie,
 * multi-line and grouped bar charts, and also builds month and date-range formatters. Each update
 * method gives every input item an x position equal to its list index. It then picks colors and
 * builds the data sets, and sets the chart data to null when no value reaches 1. Finally it sets
 * up the legend and x axis and calls invalidate and notifyDataSetChanged. The line path runs
 * getLineOffsetInfo, then calculateLinesEntries for each point, then generateCustomLine for each
 * line. No state is kept between calls; only the chart passed in is changed.
 */
package app.renrario.utils.graphs

import android.graphics.Typeface
import app.renrario.R
import app.renrario.extensions.getColor
import app.renrario.extensions.getString
import app.renrario.fragments.main.HeadachesAndTreatmentsData
import app.renrario.fragments.main.MigraineAttacksData
import app.renrario.fragments.main.PieChartData
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.LegendEntry
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.DefaultValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import java.util.Locale

class ChartDataHelper {

    companion object {

        /**
         * Each input value becomes its percentage of the sum. For example, values 2, 0 and 6 give
         * a total of 8 and slices of 25, 0 and 75. When valueLines is set, a 0% item gets no
         * slice, and its palette color is removed so the remaining colors stay aligned with the
         * remaining slices. Because colorPalette[it] is indexed by input position, the palette
         * must hold at least as many colors as there are inputs.
         */
        internal fun updatePieChartData(
            chart: ConfiguredPieChart,
            inputDataList: List<PieChartData>,
            colors: ChartColors,
            valueLines: Boolean = false
        ) {
            // A mutable copy, so colors of dropped slices can be removed without touching
            // colors.value().
            val colorPalette = colors.value().toMutableList()

            val values = ArrayList<PieEntry>()
            val colorsToRemove = ArrayList<Int>()
            val totalValues = (0 until inputDataList.size).sumOf { inputDataList[it].value }

            (0 until inputDataList.size).forEach {
                // When every value is 0, the total is 0, and this guard makes every slice 0%
                // instead of dividing by zero.
                val percentage = if (totalValues.toFloat() == 0f) 0f else (inputDataList[it].value.toFloat() / totalValues.toFloat()) * 100f
                // Without valueLines, 0% entries are kept as slices.
                if (percentage == 0f && valueLines) {
                    colorsToRemove.add(colorPalette[it])
                } else {
                    values.add(PieEntry(percentage, inputDataList[it].label))
                }
            }

            colorPalette.removeAll(colorsToRemove)

            // When no entry exists (empty input, or all zeros with valueLines), the chart keeps
            // whatever data it had before and is only redrawn.
            if (values.isNotEmpty()) {
                val dataSet = PieDataSet(values, "").apply {
                    setColors(colorPalette)
                    // Qualified so the data set's own getColor(index) is not picked up
                    valueTextColor = app.renrario.extensions.getColor(R.color.white)
                    if (valueLines) {
                        yValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE
                        valueLineColor = app.renrario.extensions.getColor(R.color.black)
                        valueTextColor = app.renrario.extensions.getColor(R.color.black)
                        valueLinePart1OffsetPercentage = 80f
                        valueLinePart1Length = 0.8f
                        valueLinePart2Length = 0f

                        // The legend uses the full, unfiltered palette by input position, so items
                        // with 0% still appear in it. indexOf returns the first equal item, so
                        // equal items share the first one's color.
                        chart.legend.setCustom(inputDataList.map {
                            LegendEntry(it.label, Legend.LegendForm.DEFAULT, 10f, 0f, null, colors.value()[inputDataList.indexOf(it)])
                        })
                    }
                }

                // Values are drawn bold at 14 and passed through ChartValueFormatter with the "%"
                // argument.
                chart.data = PieData(dataSet as IPieDataSet?).apply {
                    setValueTextSize(14f)
                    setValueTypeface(Typeface.DEFAULT_BOLD)
                    isHighlightEnabled = true
                    setValueFormatter(
                        ChartValueFormatter("%")
                    )
                }
            }
            chart.invalidate()
            chart.notifyDataSetChanged()
        }

        /**
         * Draws four lines, one for each count field, with one point per list item at x equal to
         * its index. Equal counts at the same point are nudged apart so overlapping lines stay
         * visible.
         */
        fun updateHeadachesAndTreatmentsMultiLineData(
            lineData: List<HeadachesAndTreatmentsData>,
            chart: ConfiguredLineChart,
            dateFormatter: DateTimeFormatter
        ) {

            val labels: ArrayList<LabelsXLineDataFormat> = ArrayList()

            // Each key's index picks its value out of the array built for each point, so the array
            // order below must match indexes 0 to 3.
            val lines = mapOf(
                DataSetLineInfo(
                    label = getString(R.string.headache_days),
                    lineColor = ChartColors.FOUR_OPTIONS_MULTI_LINE.value()[0],
                    index = 0
                ) to ArrayList<Entry>(),
                DataSetLineInfo(
                    label = getString(R.string.nerivio_treatment_days),
                    lineColor = ChartColors.FOUR_OPTIONS_MULTI_LINE.value()[1],
                    index = 1
                ) to ArrayList<Entry>(),
                DataSetLineInfo(
                    label = getString(R.string.acute_medication_days),
                    lineColor = ChartColors.FOUR_OPTIONS_MULTI_LINE.value()[2],
                    index = 2
                ) to ArrayList<Entry>(),
                DataSetLineInfo(
                    label = getString(R.string.other_symptoms_days),
                    lineColor = ChartColors.FOUR_OPTIONS_MULTI_LINE.value()[3],
                    index = 3
                ) to ArrayList<Entry>(),
            )

            // Offsets are worked out once from the largest count over the whole list, so every
            // point uses the same offsets.
            val lineOffsetInfo = getLineOffsetInfo(lineData)

            lineData.forEach { data ->
                val index = lineData.indexOf(data)

                val entriesValues = calculateLinesEntries(
                    arrayOf(
                        data.reportedHeadachesDaysCount,
                        data.treatedMigrainesDaysCount,
                        data.acuteMedicationDaysCount,
                        data.otherSymptomDaysCount
                    ),
                    lineOffsetInfo.first,
                    lineOffsetInfo.second
                )

                lines.forEach { entry ->
                    entry.value.add(Entry(index.toFloat(), entriesValues[entry.key.index]))
                }

                // Pairs the x index with its formatted date, for LineChartFormatter to read.
                val formattedDateString = dateFormatter.format(data.date)
                labels.add(LabelsXLineDataFormat(index, formattedDateString))
            }

            val dataSets = ArrayList<ILineDataSet>()
            lines.forEach { entry ->
                dataSets.add(generateCustomLine(entry.key, entry.value))
            }

            // Data is shown only if some point reaches 1. When all counts are 0, both offsets are
            // 0, nothing reaches 1 and the chart data is cleared.
            val lineData: LineData? =
                if (lines.values.flatten().any { it.y >= 1f }) {
                    LineData(dataSets).apply {
                        setValueTextSize(14f)
                        setValueTypeface(Typeface.DEFAULT_BOLD)
                        setValueTextColor(getColor(chart.textColorResource))
                    }
                } else {
                    null
                }

            chart.legend.isWordWrapEnabled = true
            chart.legend.horizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT
            chart.legend.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM

            chart.xAxis.axisLineColor = getColor(chart.textColorResource)
            chart.xAxis.textColor = getColor(chart.textColorResource)
            chart.axisLeft.textColor = getColor(chart.textColorResource)

            chart.data = lineData

            // One label per point, and a granularity of 1 keeps axis steps on whole indexes.
            chart.xAxis.labelCount = labels.size
            chart.xAxis.granularity = 1f
            chart.xAxis.axisMinimum = 0f

            chart.xAxis.valueFormatter = LineChartFormatter(labels)
            chart.invalidate()
            chart.notifyDataSetChanged()
        }

        /**
         * The low offset is 1% of the largest count and the high offset is 1.5 times that. A
         * maximum of 40 gives 0.4 and 0.6. An empty list gives 0 and 0.
         */
        private fun getLineOffsetInfo(lineData: List<HeadachesAndTreatmentsData>): Pair<Float, Float> {
            val maxValue =
                lineData.map {
                    listOf(
                        it.reportedHeadachesDaysCount,
                        it.treatedMigrainesDaysCount,
                        it.acuteMedicationDaysCount,
                        it.otherSymptomDaysCount
                    )
                }
                    .flatten()
                    .maxOrNull() ?: 0

            val lowLinesOffset = maxValue.toFloat() / 100
            val highLinesOffset =
                lowLinesOffset + (lowLinesOffset / 2)

            return Pair(lowLinesOffset, highLinesOffset)
        }

        /**
         * Groups the four positions by equal value. Within each group, the nth position (counting
         * from 0) gets n times the offset: the low offset for values up to 3, the high one
         * otherwise. For example, [5,5,2,5] with offsets 0.4 and 0.6 becomes [5,5.6,2,6.2]. A
         * unique value, and the first member of each group, stays unchanged.
         */
        private fun calculateLinesEntries(
            values: Array<Int>,
            lowOffset: Float,
            highOffset: Float
        ): Array<Float> {
            val result = values.map { it.toFloat() }.toTypedArray()

            //Check duplicates and add offset to duplicated numbers
            values
                .mapIndexed { index, value -> value to index }
                .groupBy { it.first }
                .mapValues { entry -> entry.value.map { it.second } }
                .forEach { entry ->
                    if (entry.value.size != 1) {
                        // add percentage of max data value to line entry to show it in chart
                        entry.value
                            .forEachIndexed { index, indexValue ->
                                val valueToAdd =
                                    if (values[indexValue] <= 3) lowOffset * index else highOffset * index
                                result[indexValue] += valueToAdd
                            }
                    }
                }

            return result
        }

        /**
         * Point values are hidden, and every circle, its hole and the line share one color, with
         * one circle color per entry.
         */
        private fun generateCustomLine(
            lineSettingInfo: DataSetLineInfo,
            entries: ArrayList<Entry>
        ): LineDataSet =
            LineDataSet(entries, lineSettingInfo.label).apply {
                lineWidth = 3f
                circleRadius = 4f
                setDrawValues(false)
                color = lineSettingInfo.lineColor
                circleColors = entries.map { lineSettingInfo.lineColor }
                circleHoleColor = lineSettingInfo.lineColor
            }

        /**
         * Builds three separate data sets that are grouped side by side for each date. The stacked
         * entries in barAccValuesForGraph are read only to decide whether any count reaches 1. The
         * small fractions added to each count keep a 0 slightly above zero, and they do not change
         * the later check against 1, since the counts are whole numbers.
         */
        fun updateStackedBarData(
            barData: List<MigraineAttacksData>,
            chart: ConfiguredVerticalBarChart,
            dateFormatter: DateTimeFormatter
        ) {
            val barAccValuesForGraph = ArrayList<BarEntry>()
            val labels = ArrayList<LabelsDataFormat>()

            barData.forEach { item ->
                val dataIndex = barData.indexOf(item)
                val barValuesForGraph = floatArrayOf(
                    item.reportedHeadacheDaysCount.toFloat() + 0.001f,
                    item.treatedWithNerivioCount.toFloat() + 0.002f,
                    item.missingWork.toFloat() + 0.002f
                )
                barAccValuesForGraph.add(BarEntry(dataIndex.toFloat(), barValuesForGraph))
                val formattedDateString = dateFormatter.format(item.date)
                labels.add(LabelsDataFormat(dataIndex, formattedDateString))
            }

            // These entries hold treatedWithNerivioCount, which matches this set's label and the
            // first legend entry.
            val reportedHeadacheDaysCountEntries = barData.map { item ->
                BarEntry(barData.indexOf(item).toFloat(), floatArrayOf(item.treatedWithNerivioCount.toFloat() + 0.001f))
            }

            val reportedHeadacheDaysCountBarSet =
                BarDataSet(
                    reportedHeadacheDaysCountEntries,
                    getString(R.string.treated_with_nerivio)
                ).apply {
                    color = app.renrario.extensions.getColor(R.color.color_green_light)
                }

            // These entries hold reportedHeadacheDaysCount, which matches the
            // reported_headache_days label.
            val neuroStimDoseCountEntries = barData.map { item ->
                BarEntry(barData.indexOf(item).toFloat(), floatArrayOf(item.reportedHeadacheDaysCount.toFloat() + 0.001f))
            }
            val neuroStimDoseCountBarSet =
                BarDataSet(
                    neuroStimDoseCountEntries,
                    getString(R.string.reported_headache_days)
                ).apply {
                    color = app.renrario.extensions.getColor(R.color.dark_gray)
                }

            val missingWorkCountEntries = barData.map { item ->
                BarEntry(barData.indexOf(item).toFloat(), floatArrayOf(item.missingWork.toFloat() + 0.001f))
            }
            val missingWorkCountBarSet =
                BarDataSet(
                    missingWorkCountEntries,
                    getString(R.string.missing_work_school)
                ).apply {
                    color = app.renrario.extensions.getColor(R.color.color_dark_peach)
                }

            // The legend order and colors repeat the order and colors of the three data sets
            // passed to BarData below.
            chart.legend.setCustom(
                listOf(
                    LegendEntry(
                        getString(R.string.treated_with_nerivio),
                        Legend.LegendForm.DEFAULT,
                        10f,
                        0f,
                        null,
                        getColor(R.color.color_green_light)
                    ),
                    LegendEntry(
                        getString(R.string.reported_headache_days),
                        Legend.LegendForm.DEFAULT,
                        10f,
                        0f,
                        null,
                        getColor(R.color.dark_gray)
                    ),
                    LegendEntry(
                        getString(R.string.missing_work_school),
                        Legend.LegendForm.DEFAULT,
                        10f,
                        0f,
                        null,
                        getColor(R.color.color_dark_peach)
                    )
                )
            )

            chart.legend.isWordWrapEnabled = true
            chart.legend.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER

            val barDate: BarData? =
                if (barAccValuesForGraph.any { it.yVals[0] >= 1f || it.yVals[1] >= 1f || it.yVals[2] >= 1f }) {
                    // The list order sets the bar order inside each group.
                    // DefaultValueFormatter(0) shows no decimals, so the added fractions never
                    // appear in labels.
                    BarData(listOf(reportedHeadacheDaysCountBarSet, neuroStimDoseCountBarSet, missingWorkCountBarSet)).apply {
                        setValueFormatter(DefaultValueFormatter(0))
                        setValueTextColor(getColor(chart.textColorResource))
                        setValueTextSize(14f)
                        setValueTypeface(Typeface.DEFAULT_BOLD)
                        barWidth = 0.15f
                    }
                } else {
                    null
                }

            chart.data = barDate

            //space each bar, occur only with non null data
            barDate?.let {
                val space = 0.04f
                // groupBars works on the chart's current bar data, so it runs only when data was
                // set. With a bar width of 0.15, the width of one group is 3 × (0.15 + 0.04) +
                // 0.43 = 1.0, so each group fills exactly one x unit, matching one label.
                chart.groupBars(0f, 0.43f, space)
            }

            chart.xAxis.valueFormatter = BarChartFormatter(labels)

            chart.xAxis.labelCount = labels.size
            chart.xAxis.granularity = 1f
            chart.xAxis.axisMinimum = 0f
            // Centered labels sit under the middle of each group instead of at its left edge.
            chart.xAxis.setCenterAxisLabels(true)
            chart.invalidate()
            chart.notifyDataSetChanged()
        }

        fun getMonthFormatter(locale: Locale): DateTimeFormatter {
            // Gives an abbreviated month name, a hyphen and a two-digit year, followed by a
            // trailing space.
            return DateTimeFormatter.ofPattern("MMM-yy ").withLocale(locale)
        }

        fun formatDateRange(
            from: LocalDate,
            to: LocalDate,
            locale: Locale
        ): String {
            // Both ends use a full month name, a day and a four-digit year, each followed by a
            // space. Joining them with " - " therefore leaves two spaces before the hyphen and a
            // trailing space at the end.
            val formatter = DateTimeFormatter.ofPattern("MMMM d, yyyy ").withLocale(locale)
            return formatter.format(from) + " - " + formatter.format(to)
        }
    }
}
