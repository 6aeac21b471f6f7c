/*
 * Maps a localized treatment name to a short legend code for the chart. Matching is exact equality
 * against resource strings, tried top to bottom, and regional variants of one choice share a code.
 * Unrecognised names, like the two other-medication strings, fall back to an other-medications
 * code picked by the user's country.
 */
package app.renrario.views.pdf.hartford.legend

import androidx.annotation.ColorRes
import app.renrario.R
import app.renrario.extensions.getString
import app.renrario.utils.UserCountry

/**
 * Only MISSING_INFO overrides the transparent default colour.
 */
enum class TreatmentLegend(override val text: String, @ColorRes val colorRes: Int = android.R.color.transparent) : Legend {
    OTC("OC"),
    TRIPTAN("Tr"),
    TRIPTAN_COMBINATION("Tc"),
    DICLOFENAC("Di"),
    NURTEC("Nu"),
    RIMEGEPANT("Ri"),
    UBRELVY("Uv"),
    ZAVZPRET_NASAL_SPRAY("Za"),
    NASAL_OR_INJECTABLE("N/I"),
    NASAL_SPRAY("Ns"),
    INJECTIONS("In"),
    REYVOW("Ry"),
    NERIVIO("Nv"),
    OTHER_DEVICES("OD"),
    NAUSEA("Na"),
    OTHER_MEDICATIONS("OM"),
    OTHER_MEDICATIONS_IND("Ot"),
    MISSING_INFO("", R.color.missing_info),
    NONE(""),
    ;

    companion object {
        /**
         * If two resources resolve to the same text, the earlier branch wins, so reordering
         * branches can change results.
         */
        fun fromTreatmentName(treatmentName: String, userCountryCode: String?): TreatmentLegend =
            when (treatmentName) {
                getString(R.string.over_the_counter_with_examples),
                getString(R.string.over_the_counter_with_examples_united_kingdom),
                getString(R.string.over_the_counter_with_examples_south_africa) -> {
                    OTC
                }

                // The short over-the-counter label maps to the same code as the variants with
                // examples above.
                getString(R.string.over_the_counter) -> OTC
                getString(R.string.triptan) -> TRIPTAN
                // These combination wordings still map to TRIPTAN; TRIPTAN_COMBINATION is reached
                // only through the oral combination string further down.
                getString(R.string.triptan_and_other),
                getString(R.string.triptan_and_other_south_africa),
                getString(R.string.triptan_and_other_united_kingdom) -> {
                    TRIPTAN
                }

                getString(R.string.nurtec) -> NURTEC
                getString(R.string.rimegepant_united_kingdom) -> RIMEGEPANT
                getString(R.string.ubrelvy) -> UBRELVY
                getString(R.string.zavzpret_nasal_spray) -> ZAVZPRET_NASAL_SPRAY
                getString(R.string.nasal_or_injectable),
                getString(R.string.nasal_or_injectable_united_kingdom) -> {
                    NASAL_OR_INJECTABLE
                }

                getString(R.string.reyvow) -> REYVOW
                getString(R.string.daily_nerivio) -> NERIVIO
                getString(R.string.other_devices) -> OTHER_DEVICES

                getString(R.string.nausea_med),
                getString(R.string.nausea_med_south_africa),
                getString(R.string.nausea_med_united_kindom) -> NAUSEA

                getString(R.string.other_medications),
                getString(R.string.other_medications_common) -> {
                    // A null country code never equals the India code, so it gives
                    // OTHER_MEDICATIONS.
                    if (userCountryCode == UserCountry.India.code) OTHER_MEDICATIONS_IND
                    else OTHER_MEDICATIONS
                }

                // fromTreatmentInfo catches the not-reported string before calling here, so this
                // branch matters only for direct callers.
                getString(R.string.not_reported) -> MISSING_INFO

                getString(R.string.diclofenac_potassium) -> DICLOFENAC
                // A second triptan wording, also mapped to TRIPTAN.
                getString(R.string.oral_triptans_rizatriptan) -> TRIPTAN
                getString(R.string.oral_triptans_combination) -> TRIPTAN_COMBINATION
                getString(R.string.nasal_spray) -> NASAL_SPRAY
                getString(R.string.injections_erenumab) -> INJECTIONS
                else -> if (userCountryCode == UserCountry.India.code) OTHER_MEDICATIONS_IND
                else OTHER_MEDICATIONS
            }
    }
}
