/*
 * Builds one month's diary page for PDF export as a custom ConstraintLayout. Construction inflates
 * the page layout and wires its RecyclerView to a single Groupie adapter, so setData can then fill
 * it. setData writes a title line, summary counts and legends, then appends the table rows, all
 * drawn from one NewPdfDataAggregator result. The device default locale drives the month name, the
 * locale each row receives, and whether the three legend views get their German adjustment.
 */
package app.renrario.views.pdf.hartford.view

import android.content.Context
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.renrario.R
import app.renrario.databinding.NewDiaryPdfBinding
import app.renrario.extensions.getString
import app.renrario.model.DiaryPDFExportItem
import app.renrario.model.DiaryTreatmentSession
import app.renrario.views.pdf.DiaryExportPdfItem
import app.renrario.views.pdf.hartford.NewPdfDataAggregator
import app.renrario.views.pdf.hartford.RowType
import app.renrario.views.pdf.hartford.items.DividerItem
import app.renrario.views.pdf.hartford.items.RowItem
import com.xwray.groupie.GroupieAdapter
import java.util.Locale
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.TextStyle

/**
 * The view is both a layout and a DiaryExportPdfItem. The JvmOverloads constructor lets it be
 * built from code with only a Context, as well as inflated from XML.
 */
class NewDiaryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr,
    defStyleRes
), DiaryExportPdfItem {

    /**
     * Inflated with attachToParent true, so the page layout becomes this view's child as soon as
     * this initializer runs. It is declared above the init block so binding is ready when init
     * reads it.
     */
    private var binding: NewDiaryPdfBinding = NewDiaryPdfBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Created on first access, which happens in the init block below, so this one adapter serves
     * the table for the view's lifetime.
     */
    private val adapter: GroupieAdapter by lazy {
        GroupieAdapter()
    }

    init {
        // A LinearLayoutManager with no orientation argument lays rows out vertically, one table
        // row under the next.
        binding.table.layoutManager = LinearLayoutManager(context)
        binding.table.adapter = adapter
    }

    /**
     * Fills the whole page for one month. userFullName may be null, and then only the month and
     * year are shown. The text fields are replaced on every call, but adapter.addAll appends, so
     * calling it again adds a second set of rows after the first.
     */
    fun setData(
        userFullName: String?,
        pageDate: LocalDateTime,
        dailyTreatments: List<DiaryTreatmentSession>,
        userCountryCode: String?
    ) {
        // The device default locale, not one derived from userCountryCode, decides the month name,
        // the German check and the locale passed to each RowItem.
        val locale = Locale.getDefault()
        // Only the month and year of pageDate are read; its day and time play no part.
        val dateMonth = pageDate.month
        val dateYear = pageDate.year
        // Uses the full month name and titlecases the first character only when it is lowercase.
        // Some locales give lowercase names, e.g. French gives janvier, shown here as Janvier.
        val monthName = dateMonth.getDisplayName(TextStyle.FULL, locale).replaceFirstChar {
            if (it.isLowerCase()) {
                it.titlecase(locale)
            } else it.toString()
        }
        // Gives "name | month year" when a name is present, otherwise just "month year" with no
        // separator.
        binding.userInfoAndDate.text = if (userFullName != null) "$userFullName | $monthName $dateYear" else "$monthName $dateYear"
        // The aggregator takes the sessions and country code, and getHartfordDailyExportData gets
        // only the month, not the year. Every list used below comes from this single result.
        val hartfordDailyExportData = NewPdfDataAggregator(dailyTreatments, userCountryCode)
            .getHartfordDailyExportData(dateMonth)

        // Compares only the language code, so any German locale, whatever its country, triggers
        // the three legend adjustments.
        if (locale.language == Locale.GERMAN.language) {
            binding.severityLevelView.adjustTextViewForGermany()
            binding.symptomsLegendView.adjustTextViewForGermany()
            binding.treatmentEfficacyLegendView.adjustTextViewForGermany()
        }
        // The treatments legend gets the full medication list with the same country code and
        // locale.
        binding.treatmentsLegendView.setData(
            data = hartfordDailyExportData.allMedications,
            userCountryCode = userCountryCode,
            locale = locale
        )
        binding.migraineDaysCount.text = "${hartfordDailyExportData.migraineDays.size}"
        binding.moderateSevereCount.text = "${hartfordDailyExportData.moderateSevereMigraineDays.size}"
        // The monthly answers text is wrapped in a SpannableString and underlined from its first
        // to its last character, so the whole title is underlined whatever its length.
        binding.preventionsTreatmentsTitle.text = SpannableString.valueOf(hartfordDailyExportData.monthlyAnswers).apply {
            setSpan(UnderlineSpan(), 0, length, 0)
        }
        // Rows are appended in display order: a Dates row, then four sections, each opened by a
        // CategoryHeader row with no data. A DividerItem sits between data rows but not after a
        // section's last row. Headache and disability use SeverityCategory and the other symptom
        // rows SymptomCategory. The treatment section holds three numbered pairs, each a
        // TreatmentCategory row then a TreatmentEfficacyCategory row. These come from first,
        // second and third medications, keeping each pair's first element and taking the treatment
        // or the efficacy from its second.
        adapter.addAll(
            listOf(
                RowItem(RowType.Dates, dateMonth, locale),
                RowItem(RowType.CategoryHeader(getString(R.string.table_symptoms_header)), dateMonth, locale),
                RowItem(
                    rowType = RowType.SeverityCategory(getString(R.string.table_symptoms_headache)),
                    month = dateMonth,
                    locale = locale,
                    infoList = hartfordDailyExportData.severity
                ),
                DividerItem(),
                RowItem(
                    rowType = RowType.SymptomCategory(getString(R.string.table_symptoms_aura)),
                    month = dateMonth,
                    locale = locale,
                    infoList = hartfordDailyExportData.aura
                ),
                DividerItem(),
                RowItem(
                    rowType = RowType.SymptomCategory(getString(R.string.table_symptoms_photophobia)),
                    month = dateMonth,
                    locale = locale,
                    infoList = hartfordDailyExportData.photoPhobia
                ),
                DividerItem(),
                RowItem(
                    rowType = RowType.SymptomCategory(getString(R.string.table_symptoms_phonophobia)),
                    month = dateMonth,
                    locale = locale,
                    infoList = hartfordDailyExportData.phonoPhobia
                ),
                DividerItem(),
                RowItem(
                    rowType = RowType.SymptomCategory(getString(R.string.table_symptoms_nausea)),
                    month = dateMonth,
                    locale = locale,
                    infoList = hartfordDailyExportData.nausea
                ),
                RowItem(RowType.CategoryHeader(getString(R.string.table_prod_symptoms_header)), dateMonth, locale),
                RowItem(
                    rowType = RowType.SymptomCategory(getString(R.string.table_prod_symptoms_cognitive_difficulty)),
                    month = dateMonth,
                    locale = locale,
                    infoList = hartfordDailyExportData.cognitiveDifficulties
                ),
                DividerItem(),
                RowItem(
                    rowType = RowType.SymptomCategory(getString(R.string.table_prod_symptoms_dizziness)),
                    month = dateMonth,
                    locale = locale,
                    infoList = hartfordDailyExportData.dizziness
                ),
                DividerItem(),
                RowItem(
                    rowType = RowType.SymptomCategory(getString(R.string.table_prod_symptoms_fatigue)),
                    month = dateMonth,
                    locale = locale,
                    infoList = hartfordDailyExportData.fatigue
                ),
                DividerItem(),
                RowItem(
                    rowType = RowType.SymptomCategory(getString(R.string.table_prod_symptoms_irritability)),
                    month = dateMonth,
                    locale = locale,
                    infoList = hartfordDailyExportData.irritability
                ),
                DividerItem(),
                RowItem(
                    rowType = RowType.SymptomCategory(getString(R.string.table_prod_symptoms_mood_changes)),
                    month = dateMonth,
                    locale = locale,
                    infoList = hartfordDailyExportData.moodChanges
                ),
                DividerItem(),
                RowItem(
                    rowType = RowType.SymptomCategory(getString(R.string.table_prod_symptoms_neck_stiffness)),
                    month = dateMonth,
                    locale = locale,
                    infoList = hartfordDailyExportData.neckStiffness
                ),
                RowItem(RowType.CategoryHeader(getString(R.string.table_other_header)), dateMonth, locale),
                RowItem(
                    rowType = RowType.SeverityCategory(getString(R.string.table_other_disability)),
                    month = dateMonth,
                    locale = locale,
                    infoList = hartfordDailyExportData.otherDisability
                ),
                DividerItem(),
                RowItem(
                    rowType = RowType.SymptomCategory(getString(R.string.table_other_absenteeism)),
                    month = dateMonth,
                    locale = locale,
                    infoList = hartfordDailyExportData.absenteeism
                ),
                DividerItem(),
                RowItem(
                    rowType = RowType.SymptomCategory(getString(R.string.table_other_er_inpatient)),
                    month = dateMonth,
                    locale = locale,
                    infoList = hartfordDailyExportData.erOrInpatient
                ),
                DividerItem(),
                RowItem(
                    rowType = RowType.SymptomCategory(getString(R.string.table_other_menstruation)),
                    month = dateMonth,
                    locale = locale,
                    infoList = hartfordDailyExportData.menstruating
                ),
                RowItem(RowType.CategoryHeader(getString(R.string.table_treatments_header)), dateMonth, locale),
                RowItem(
                    rowType = RowType.TreatmentCategory(getString(R.string.table_acute_treatment, 1)),
                    month = dateMonth,
                    locale = locale,
                    infoList = hartfordDailyExportData.firstMedications.map { it.first to it.second.treatment }
                ),
                DividerItem(),
                RowItem(
                    rowType = RowType.TreatmentEfficacyCategory(getString(R.string.table_acute_efficacy, 1)),
                    month = dateMonth,
                    locale = locale,
                    infoList = hartfordDailyExportData.firstMedications.map { it.first to it.second.efficacy }
                ),
                DividerItem(),
                RowItem(
                    rowType = RowType.TreatmentCategory(getString(R.string.table_acute_treatment, 2)),
                    month = dateMonth,
                    locale = locale,
                    infoList = hartfordDailyExportData.secondMedications.map { it.first to it.second.treatment }
                ),
                DividerItem(),
                RowItem(
                    rowType = RowType.TreatmentEfficacyCategory(getString(R.string.table_acute_efficacy, 2)),
                    month = dateMonth,
                    locale = locale,
                    infoList = hartfordDailyExportData.secondMedications.map { it.first to it.second.efficacy }
                ),
                DividerItem(),
                RowItem(
                    rowType = RowType.TreatmentCategory(getString(R.string.table_acute_treatment, 3)),
                    month = dateMonth,
                    locale = locale,
                    infoList = hartfordDailyExportData.thirdMedications.map { it.first to it.second.treatment }
                ),
                DividerItem(),
                RowItem(
                    rowType = RowType.TreatmentEfficacyCategory(getString(R.string.table_acute_efficacy, 3)),
                    month = dateMonth,
                    locale = locale,
                    infoList = hartfordDailyExportData.thirdMedications.map { it.first to it.second.efficacy }
                )
            )
        )
    }

    override fun loadItem(item: DiaryPDFExportItem, isDaily: Boolean) {

    }

}
