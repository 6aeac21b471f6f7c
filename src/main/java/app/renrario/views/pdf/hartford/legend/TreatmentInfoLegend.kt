/*
 * Builds one pair of efficacy and treatment markers per (treatment name, helpful flag) entry.
 * parseTreatmentString walks the list by index and hands each slot to fromTreatmentInfo. That
 * method checks the sentinel strings before the flag and resolves real names through
 * TreatmentLegend.fromTreatmentName with the country code.
 */
package app.renrario.views.pdf.hartford.legend

import app.renrario.R
import app.renrario.extensions.getString
import app.renrario.logs.LogCategory
import app.renrario.logs.logD

data class TreatmentInfoLegend(val efficacy: TreatmentEfficacyLegend, val treatment: TreatmentLegend) {

    companion object {
        fun parseTreatmentString(
            info: List<Pair<String, Boolean>>,
            userCountryCode: String?
        ): List<TreatmentInfoLegend> {
            logD(LogCategory.UI, "parseTreatmentString: info: $info")
            // Output has exactly one entry per input pair, in the same order; an empty input gives
            // an empty list.
            val legendList =
                List(info.size) {
                    fromTreatmentInfo(info, it, userCountryCode)
                }
            logD(LogCategory.UI, "parseTreatmentString legendList")
            return legendList
        }

        fun fromTreatmentInfo(
            info: List<Pair<String, Boolean>>,
            index: Int,
            countryCode: String?
        ): TreatmentInfoLegend {
            // getOrNull turns an out-of-range index, such as 5 on a 3-item list, into the NONE
            // pair instead of an exception.
            val currentInfo = info.getOrNull(index)
            return if (currentInfo == null || currentInfo.first == getString(R.string.none)) {
                TreatmentInfoLegend(TreatmentEfficacyLegend.NONE, TreatmentLegend.NONE)
            } else if (currentInfo.first == getString(R.string.not_reported)) {
                TreatmentInfoLegend(TreatmentEfficacyLegend.MISSING_INFO, TreatmentLegend.MISSING_INFO)
            } else if (currentInfo.second) {
                TreatmentInfoLegend(
                    TreatmentEfficacyLegend.HELPFUL,
                    TreatmentLegend.fromTreatmentName(currentInfo.first, countryCode)
                )
            } else if (!currentInfo.second) {
                TreatmentInfoLegend(
                    TreatmentEfficacyLegend.NOT_HELPFUL,
                    TreatmentLegend.fromTreatmentName(currentInfo.first, countryCode)
                )
            } else TreatmentInfoLegend(TreatmentEfficacyLegend.NONE, TreatmentLegend.NONE)
        }
    }
}
