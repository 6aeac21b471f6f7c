/*
 * Fills a treatment summary legend used in a PDF report. setData inflates one of four layout
 * variants, chosen by the user's country code, and the matching fill method then writes
 * per-treatment figures into that variant's text views. Only the binding for the inflated variant
 * is initialized, so the inflate step and the fill step must branch on the same code. For each
 * treatment, fillTreatmentLegendInfo counts how many inner lists mention it and how many of those
 * rate it helpful, and shows the share as a truncated percentage. When the device language is
 * German, some labels are line-broken and one label gets a larger top margin.
 */
package app.renrario.views.pdf.hartford.view

import android.content.Context
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.renrario.R
import app.renrario.databinding.TreatmentsLegendViewBinding
import app.renrario.databinding.TreatmentsLegendViewIndiaBinding
import app.renrario.databinding.TreatmentsLegendViewSouthAfricaBinding
import app.renrario.databinding.TreatmentsLegendViewUnitedKindomBinding
import app.renrario.extensions.breakTextLines
import app.renrario.extensions.getString
import app.renrario.utils.UserCountry
import app.renrario.views.pdf.hartford.legend.TreatmentEfficacyLegend
import app.renrario.views.pdf.hartford.legend.TreatmentInfoLegend
import app.renrario.views.pdf.hartford.legend.TreatmentLegend
import java.util.Locale

/**
 * A ConstraintLayout that holds the inflated legend layout as its own children; the JvmOverloads
 * constructors let it be created from XML or from code.
 */
class TreatmentsLegendView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Binding for the default layout, used when the country code matches none of the three listed
     * countries. Like the three fields below it is lateinit, so reading it before setViewCountry
     * has assigned it throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: TreatmentsLegendViewBinding
    private lateinit var indiaBinding: TreatmentsLegendViewIndiaBinding
    private lateinit var southAfricaBinding: TreatmentsLegendViewSouthAfricaBinding
    private lateinit var ukBinding: TreatmentsLegendViewUnitedKindomBinding

    /**
     * Inflates exactly one layout variant into this view and stores its binding; the two-argument
     * inflate attaches the layout to this parent. Each call adds a newly inflated layout and
     * reassigns the field for its branch, leaving the other binding fields as they were.
     */
    private fun setViewCountry(userCountryCode: String?) {
        val layoutInflater = LayoutInflater.from(context)
        if (userCountryCode == UserCountry.India.code) {
            indiaBinding = TreatmentsLegendViewIndiaBinding.inflate(layoutInflater, this)
        } else if (userCountryCode == UserCountry.SouthAfrica.code) {
            southAfricaBinding = TreatmentsLegendViewSouthAfricaBinding.inflate(layoutInflater, this)
        } else if (userCountryCode == UserCountry.UK.code) {
            ukBinding = TreatmentsLegendViewUnitedKindomBinding.inflate(layoutInflater, this)
        } else {
            binding = TreatmentsLegendViewBinding.inflate(layoutInflater, this)
        }
    }

    /**
     * Each Triple holds the text view, whether to break its text into lines, and whether to apply
     * the German top margin. The check reads the device default locale, not the locale passed to
     * setData, so these adjustments follow the system language.
     */
    private fun adjustForGermanLocaleIfNeeded(textViews: List<Triple<TextView, Boolean, Boolean>>) {
        if (Locale.getDefault().language == Locale.GERMAN.language) {
            textViews.forEach { adjustTextViewForGermany(it.first, it.second, it.third) }
        }
    }

    /**
     * The two adjustments are applied independently, so a view may get either, both or neither.
     */
    private fun adjustTextViewForGermany(textView: TextView, breakTextLines: Boolean, adjustMargin: Boolean) {
        if (breakTextLines) {
            textView.breakTextLines()
        }
        if (adjustMargin) {
            adjustMarginForGermany(textView)
        }
    }

    /**
     * Sets the top margin to the german_text_margin dimension and keeps left, right and bottom as
     * they were; the value held in bottomMargin is passed in the top position. The cast throws
     * ClassCastException if the view's layout params are not MarginLayoutParams.
     */
    private fun adjustMarginForGermany(textView: TextView) {
        val layoutParams = textView.layoutParams as ViewGroup.MarginLayoutParams
        val bottomMargin = resources.getDimensionPixelSize(R.dimen.german_text_margin)
        layoutParams.setMargins(
            layoutParams.leftMargin,
            bottomMargin,
            layoutParams.rightMargin,
            layoutParams.bottomMargin
        )
        // Assigning the params back makes the view request a new layout, so the changed margin
        // takes effect.
        textView.layoutParams = layoutParams
    }

    /**
     * A null country code is passed on as an empty string to choose a layout, while the fill
     * dispatch below compares the original value. Both chains must pick the same branch, or the
     * fill method reads an uninitialized binding. fillTreatmentLegendInfo counts each inner list
     * of data as one case.
     */
    fun setData(data: List<List<TreatmentInfoLegend>>, userCountryCode: String?, locale: Locale) {
        if (userCountryCode != null) {
            setViewCountry(userCountryCode)
        } else {
            setViewCountry("")
        }

        // Uses the same order of comparisons as setViewCountry, so the fill method matches the
        // binding that was just inflated.
        if (userCountryCode == UserCountry.India.code) {
            setIndiaData(data)
        } else if (userCountryCode == UserCountry.SouthAfrica.code) {
            setSouthAfricaData(data)
        } else if (userCountryCode == UserCountry.UK.code) {
            setUKData(data)
        } else {
            setRestOfWorldData(data, locale)
        }
    }

    /**
     * Default variant. It applies the German adjustments first, then underlines the three column
     * headers, then fills one row for each of eleven treatments.
     */
    private fun setRestOfWorldData(data: List<List<TreatmentInfoLegend>>, locale: Locale) {
        adjustForGermanLocaleIfNeeded(listOf(
            Triple(binding.treatmentsLegendOtherDevDesc, true, false),
            Triple(binding.treatmentsLegendNa, false, true),
            Triple(binding.treatmentsLegendOtDesc, true, false)
        ))

        binding.treatmentsLegendCasesTotal.underlineColumnHeaders(R.string.treatments_legend_total)
        binding.treatmentsLegendCasesEffective.underlineColumnHeaders(R.string.treatments_legend_effective_cases)
        binding.treatmentsLegendPercentsEffective.underlineColumnHeaders(R.string.treatments_legend_effective_percents)

        // Each call fills one row with the total cases, helpful cases and helpful percentage for
        // the named treatment.
        fillTreatmentLegendInfo(binding.treatmentsLegendOcTotal, binding.treatmentsLegendOcEffectiveCases, binding.treatmentsLegendOcEffectivePercents, TreatmentLegend.OTC, data)
        fillTreatmentLegendInfo(binding.treatmentsLegendTrTotal, binding.treatmentsLegendTrEffectiveCases, binding.treatmentsLegendTrEffectivePercents, TreatmentLegend.TRIPTAN, data)
        fillTreatmentLegendInfo(binding.treatmentsLegendNuTotal, binding.treatmentsLegendNuEffectiveCases, binding.treatmentsLegendNuEffectivePercents, TreatmentLegend.NURTEC, data)
        fillTreatmentLegendInfo(binding.treatmentsLegendUvTotal, binding.treatmentsLegendUvEffective, binding.treatmentsLegendUvEffectivePercents,
            TreatmentLegend.UBRELVY, data)
        fillTreatmentLegendInfo(binding.treatmentsLegendZaTotal, binding.treatmentsLegendZaEffective, binding.treatmentsLegendZaEffectivePercents,
            TreatmentLegend.ZAVZPRET_NASAL_SPRAY, data)
        fillTreatmentLegendInfo(binding.treatmentsLegendNOrITotal, binding.treatmentsLegendNOrIEffective, binding.treatmentsLegendNOrIEffectivePercents,
            TreatmentLegend.NASAL_OR_INJECTABLE, data)
        fillTreatmentLegendInfo(binding.treatmentsLegendRyTotal, binding.treatmentsLegendRyEffective, binding.treatmentsLegendRyEffectivePercents,
            TreatmentLegend.REYVOW, data)
        fillTreatmentLegendInfo(binding.treatmentsLegendNvTotal, binding.treatmentsLegendNvEffective, binding.treatmentsLegendNvEffectivePercents,
            TreatmentLegend.NERIVIO, data)
        fillTreatmentLegendInfo(binding.treatmentsLegendOdTotal, binding.treatmentsLegendOdEffective, binding.treatmentsLegendOdEffectivePercents,
            TreatmentLegend.OTHER_DEVICES, data)
        fillTreatmentLegendInfo(binding.treatmentsLegendNaTotal, binding.treatmentsLegendNaEffective, binding.treatmentsLegendNaEffectivePercents,
            TreatmentLegend.NAUSEA, data)
        fillTreatmentLegendInfo(binding.treatmentsLegendOtTotal, binding.treatmentsLegendOtEffective, binding.treatmentsLegendOtEffectivePercents,
            TreatmentLegend.OTHER_MEDICATIONS, data)
    }

    /**
     * India variant. It has its own treatment set, including DICLOFENAC, TRIPTAN_COMBINATION and
     * OTHER_MEDICATIONS_IND, and gets no German adjustments.
     */
    private fun setIndiaData(data: List<List<TreatmentInfoLegend>>) {
        indiaBinding.treatmentsLegendCasesTotal.underlineColumnHeaders(R.string.treatments_legend_total)
        indiaBinding.treatmentsLegendCasesEffective.underlineColumnHeaders(R.string.treatments_legend_effective_cases)
        indiaBinding.treatmentsLegendPercentsEffective.underlineColumnHeaders(R.string.treatments_legend_effective_percents)

        fillTreatmentLegendInfo(indiaBinding.treatmentsLegendDiTotal, indiaBinding.treatmentsLegendDiEffectiveCases, indiaBinding.treatmentsLegendDiEffectivePercents,
            TreatmentLegend.DICLOFENAC, data)
        fillTreatmentLegendInfo(indiaBinding.treatmentsLegendTrTotal, indiaBinding.treatmentsLegendTrEffectiveCases, indiaBinding.treatmentsLegendTrEffectivePercents,
            TreatmentLegend.TRIPTAN, data)
        fillTreatmentLegendInfo(indiaBinding.treatmentsLegendTcTotal, indiaBinding.treatmentsLegendTcEffectiveCases, indiaBinding.treatmentsLegendTcEffectivePercents,
            TreatmentLegend.TRIPTAN_COMBINATION, data)
        fillTreatmentLegendInfo(indiaBinding.treatmentsLegendNsTotal, indiaBinding.treatmentsLegendNsEffectiveCases, indiaBinding.treatmentsLegendNsEffectivePercents,
            TreatmentLegend.NASAL_SPRAY, data)
        fillTreatmentLegendInfo(indiaBinding.treatmentsLegendInjTotal, indiaBinding.treatmentsLegendInjEffectiveCases, indiaBinding.treatmentsLegendInjEffectivePercents,
            TreatmentLegend.INJECTIONS, data)
        fillTreatmentLegendInfo(indiaBinding.treatmentsLegendNvTotal, indiaBinding.treatmentsLegendNvEffective, indiaBinding.treatmentsLegendNvEffectivePercents,
            TreatmentLegend.NERIVIO, data)
        fillTreatmentLegendInfo(indiaBinding.treatmentsLegendOtTotal, indiaBinding.treatmentsLegendOtEffective, indiaBinding.treatmentsLegendOtEffectivePercents,
            TreatmentLegend.OTHER_MEDICATIONS_IND, data)
    }

    /**
     * South Africa variant. It gets the same German adjustments and underlined headers as the
     * default layout, with six treatment rows.
     */
    private fun setSouthAfricaData(data: List<List<TreatmentInfoLegend>>) {
        adjustForGermanLocaleIfNeeded(listOf(
            Triple(southAfricaBinding.treatmentsLegendOtherDevDesc, true, false),
            Triple(southAfricaBinding.treatmentsLegendNa, false, true),
            Triple(southAfricaBinding.treatmentsLegendOtDesc, true, false)
        ))

        southAfricaBinding.treatmentsLegendCasesTotal.underlineColumnHeaders(R.string.treatments_legend_total)
        southAfricaBinding.treatmentsLegendCasesEffective.underlineColumnHeaders(R.string.treatments_legend_effective_cases)
        southAfricaBinding.treatmentsLegendPercentsEffective.underlineColumnHeaders(R.string.treatments_legend_effective_percents)

        fillTreatmentLegendInfo(southAfricaBinding.treatmentsLegendOcTotal, southAfricaBinding.treatmentsLegendOcEffectiveCases,
            southAfricaBinding.treatmentsLegendOcEffectivePercents, TreatmentLegend.OTC, data)
        fillTreatmentLegendInfo(southAfricaBinding.treatmentsLegendTrTotal, southAfricaBinding.treatmentsLegendTrEffectiveCases,
            southAfricaBinding.treatmentsLegendTrEffectivePercents, TreatmentLegend.TRIPTAN, data)
        fillTreatmentLegendInfo(southAfricaBinding.treatmentsLegendNvTotal, southAfricaBinding.treatmentsLegendNvEffective,
            southAfricaBinding.treatmentsLegendNvEffectivePercents, TreatmentLegend.NERIVIO, data)
        fillTreatmentLegendInfo(southAfricaBinding.treatmentsLegendOdTotal, southAfricaBinding.treatmentsLegendOdEffective,
            southAfricaBinding.treatmentsLegendOdEffectivePercents, TreatmentLegend.OTHER_DEVICES, data)
        fillTreatmentLegendInfo(southAfricaBinding.treatmentsLegendNaTotal, southAfricaBinding.treatmentsLegendNaEffective,
            southAfricaBinding.treatmentsLegendNaEffectivePercents, TreatmentLegend.NAUSEA, data)
        fillTreatmentLegendInfo(southAfricaBinding.treatmentsLegendOtTotal, southAfricaBinding.treatmentsLegendOtEffective,
            southAfricaBinding.treatmentsLegendOtEffectivePercents, TreatmentLegend.OTHER_MEDICATIONS, data)
    }

    /**
     * UK variant. It gets the same German adjustments and headers, with eight rows, including
     * RIMEGEPANT, which no other variant shows.
     */
    private fun setUKData(data: List<List<TreatmentInfoLegend>>) {
        adjustForGermanLocaleIfNeeded(listOf(
            Triple(ukBinding.treatmentsLegendOtherDevDesc, true, false),
            Triple(ukBinding.treatmentsLegendNa, false, true),
            Triple(ukBinding.treatmentsLegendOtDesc, true, false)
        ))

        ukBinding.treatmentsLegendCasesTotal.underlineColumnHeaders(R.string.treatments_legend_total)
        ukBinding.treatmentsLegendCasesEffective.underlineColumnHeaders(R.string.treatments_legend_effective_cases)
        ukBinding.treatmentsLegendPercentsEffective.underlineColumnHeaders(R.string.treatments_legend_effective_percents)

        fillTreatmentLegendInfo(ukBinding.treatmentsLegendOcTotal, ukBinding.treatmentsLegendOcEffectiveCases,
            ukBinding.treatmentsLegendOcEffectivePercents, TreatmentLegend.OTC, data)
        fillTreatmentLegendInfo(ukBinding.treatmentsLegendTrTotal, ukBinding.treatmentsLegendTrEffectiveCases,
            ukBinding.treatmentsLegendTrEffectivePercents, TreatmentLegend.TRIPTAN, data)
        fillTreatmentLegendInfo(ukBinding.treatmentsLegendRiTotal, ukBinding.treatmentsLegendRiEffectiveCases,
            ukBinding.treatmentsLegendRiEffectivePercents, TreatmentLegend.RIMEGEPANT, data)
        fillTreatmentLegendInfo(ukBinding.treatmentsLegendNOrITotal, ukBinding.treatmentsLegendNOrIEffective,
            ukBinding.treatmentsLegendNOrIEffectivePercents, TreatmentLegend.NASAL_OR_INJECTABLE, data)
        fillTreatmentLegendInfo(ukBinding.treatmentsLegendNvTotal, ukBinding.treatmentsLegendNvEffective,
            ukBinding.treatmentsLegendNvEffectivePercents, TreatmentLegend.NERIVIO, data)
        fillTreatmentLegendInfo(ukBinding.treatmentsLegendOdTotal, ukBinding.treatmentsLegendOdEffective,
            ukBinding.treatmentsLegendOdEffectivePercents, TreatmentLegend.OTHER_DEVICES, data)
        fillTreatmentLegendInfo(ukBinding.treatmentsLegendNaTotal, ukBinding.treatmentsLegendNaEffective,
            ukBinding.treatmentsLegendNaEffectivePercents, TreatmentLegend.NAUSEA, data)
        fillTreatmentLegendInfo(ukBinding.treatmentsLegendOtTotal, ukBinding.treatmentsLegendOtEffective,
            ukBinding.treatmentsLegendOtEffectivePercents, TreatmentLegend.OTHER_MEDICATIONS, data)
    }

    /**
     * Replaces the view's text with the resource string, underlined from its first character to
     * its last.
     */
    private fun TextView.underlineColumnHeaders(textResId: Int) {
        val content = SpannableString(getString(textResId))
        content.setSpan(UnderlineSpan(), 0, content.length, 0)
        text = content
    }

    /**
     * Computes one row. Each inner list of data counts as at most one case for the treatment,
     * however many matching items it holds, so duplicates within a list never raise the total.
     */
    private fun fillTreatmentLegendInfo(legendView: TextView,
                                        effectiveCasesTextView: TextView,
                                        effectivePercentsTextView: TextView,
                                        treatment: TreatmentLegend,
                                        data: List<List<TreatmentInfoLegend>>) {

        // Per inner list, this keeps only the items for this treatment and drops lists left with
        // none; the size of the result is the total shown. For example, lists [A], [A, A] and [B]
        // give a total of 2 for A.
        val totalTreatmentCases = data
            .map { legend -> legend.filter { it.treatment == treatment } }
            .filter { it.isNotEmpty() }
        legendView.text = totalTreatmentCases.size.toString()

        // Keeps only the lists that have at least one HELPFUL item. The lists are already filtered
        // to this treatment, so ratings of other treatments cannot count here.
        val totalEffectiveStatisticsCases = totalTreatmentCases
            .map { legend -> legend.filter { it.efficacy == TreatmentEfficacyLegend.HELPFUL } }
            .filter { it.isNotEmpty() }

        // The percentage is helpful divided by total, times 100, truncated by toInt. For example,
        // 2 helpful of 3 gives 0.666… × 100 = 66.6…, shown as 66%. With no cases the division
        // would be 0/0, so 0% is written directly.
        if (totalTreatmentCases.isNotEmpty()) {
            effectivePercentsTextView.text = "${totalEffectiveStatisticsCases.size.toDouble()
                .div(totalTreatmentCases.size).times(100).toInt()}%"
        } else {
            effectivePercentsTextView.text = "0%"
        }
        // The helpful count can never exceed the total, because it is taken from the total's own
        // lists.
        effectiveCasesTextView.text = totalEffectiveStatisticsCases.size.toString()
    }
}
