/*
 * Renders one horizontal row of a monthly grid. The row holds a leading title cell, one cell per
 * day of the month and a trailing total cell. The RowType chooses which cell classes are built.
 * Per-day legends come from infoList keyed by day number, and a day with no entry gets a
 * MissingInfoItem. Each bind rebuilds the nested list from scratch in the item's own adapter.
 */
package app.renrario.views.pdf.hartford.items

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.renrario.R
import app.renrario.views.pdf.hartford.RowType
import app.renrario.views.pdf.hartford.items.info.InfoItem
import app.renrario.views.pdf.hartford.items.info.MissingInfoItem
import app.renrario.views.pdf.hartford.items.info.SeverityInfoItem
import app.renrario.views.pdf.hartford.items.info.SymptomInfoItem
import app.renrario.views.pdf.hartford.items.info.TreatmentEfficacyInfoItem
import app.renrario.views.pdf.hartford.items.info.TreatmentInfoItem
import app.renrario.views.pdf.hartford.legend.Legend
import app.renrario.views.pdf.hartford.legend.SeverityLegend
import app.renrario.views.pdf.hartford.legend.SymptomLegend
import app.renrario.views.pdf.hartford.legend.TreatmentEfficacyLegend
import app.renrario.views.pdf.hartford.legend.TreatmentLegend

import com.xwray.groupie.Group
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

import java.util.Locale

import org.threeten.bp.LocalDate
import org.threeten.bp.Month

/**
 * infoList pairs a day of month (1-based) with its legend. Each legend must be the subtype that
 * matches rowType, or the casts below throw ClassCastException.
 */
data class RowItem(
    private val rowType: RowType,
    private val month: Month,
    private val locale: Locale,
    private val infoList: List<Pair<Int, Legend>>? = null,
) : Item<GroupieViewHolder>() {
    /**
     * One adapter per RowItem, created on first bind and reused on later binds.
     */
    private val adapter: GroupieAdapter by lazy {
        GroupieAdapter()
    }

    override fun bind(view: GroupieViewHolder, position: Int) {
        with(view.root.findViewById<RecyclerView>(R.id.row_list)) {
            layoutManager = LinearLayoutManager(view.root.context, LinearLayoutManager.HORIZONTAL, false)
            adapter = this@RowItem.adapter
        }

        // If a day appears more than once, toMap keeps the last pair. A null infoList gives a null
        // map, so every day cell is MissingInfoItem and every total is null.
        val dataMap = infoList?.toMap()

        // The year is taken from today's date, so a February row has 29 cells only in a leap
        // current year (29 in 2024, 28 in 2025). Setting day 1 anchors the date for the per-day
        // withDayOfMonth calls below.
        val now = LocalDate.now().withMonth(month.value).withDayOfMonth(1)
        val daysInMonth: Int = month.length(now.isLeapYear)

        // Needed because the adapter is reused; without it, each rebind would append another full
        // row of cells.
        adapter.clear()

        when (rowType) {
            is RowType.Dates -> {
                val items = (1..daysInMonth).map { date ->
                    DateItem(now.withDayOfMonth(date))
                }

                // EmptyItem fills the title column, so the date cells line up under the day cells
                // of the other rows.
                adapter.addAll(mutableListOf<Group>(EmptyItem()).apply {
                    addAll(items)
                })
                adapter.add(TotalItem())
            }
            is RowType.CategoryHeader -> {
                val items = (1..daysInMonth).map { _ ->
                    InfoItem()
                }

                adapter.add(SymptomHeaderItem(rowType.title))
                adapter.addAll(items)
                adapter.add(TotalInfoItem())
            }
            is RowType.SeverityCategory -> {
                val items = (1..daysInMonth).map {  date ->
                    val severity = when(val item = dataMap?.get(date)) {
                        null -> {
                            MissingInfoItem()
                        }
                        else -> {
                            SeverityInfoItem(item as SeverityLegend)
                        }
                    }

                    severity
                }

                adapter.add(SymptomRegularItem(rowType.title, locale))
                adapter.addAll(items)
                // Counts map entries whose severity is neither NONE nor MISSING_INFORMATION. For
                // example, three entries with one NONE give 2. The total is bold only for the row
                // titled exactly "Headache".
                val total = dataMap?.values?.filter { it as SeverityLegend != SeverityLegend.NONE && it != SeverityLegend.MISSING_INFORMATION }?.size
                adapter.add(TotalInfoItem(total, rowType.title == "Headache"))
            }
            is RowType.SymptomCategory -> {
                val items = (1..daysInMonth).map {  date ->
                    val symptom = when(val item = dataMap?.get(date)) {
                        null -> {
                            MissingInfoItem()
                        }
                        else -> {
                            SymptomInfoItem(item as SymptomLegend)
                        }
                    }

                    symptom
                }

                adapter.add(SymptomRegularItem(rowType.title, locale))
                adapter.addAll(items)
                // Counts only entries equal to PRESENT. A null map leaves the total cell blank.
                val total = dataMap?.values?.filter { it as SymptomLegend == SymptomLegend.PRESENT }?.size
                adapter.add(TotalInfoItem(total))
            }
            is RowType.TreatmentEfficacyCategory -> {
                val items = (1..daysInMonth).map {  date ->
                    val treatmentEfficacy = when(val item = dataMap?.get(date)) {
                        null -> {
                            MissingInfoItem()
                        }
                        else -> {
                            TreatmentEfficacyInfoItem(item as TreatmentEfficacyLegend)
                        }
                    }

                    treatmentEfficacy
                }

                adapter.add(SymptomRegularItem(rowType.title, locale))
                adapter.addAll(items)
                // Efficacy and treatment rows get a total cell with no count, which renders as
                // empty text.
                adapter.add(TotalInfoItem())
            }
            is RowType.TreatmentCategory -> {
                val items = (1..daysInMonth).map {  date ->
                    val treatment = when(val item = dataMap?.get(date)) {
                        null -> {
                            MissingInfoItem()
                        }
                        else -> {
                            TreatmentInfoItem(item as TreatmentLegend)
                        }
                    }

                    treatment
                }

                adapter.add(SymptomRegularItem(rowType.title, locale))
                adapter.addAll(items)
                adapter.add(TotalInfoItem())
            }
        }
    }

    override fun getLayout(): Int = R.layout.row_item
}
