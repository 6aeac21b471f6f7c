/*
 * Maps a localized severity or limitation answer onto a severity entry that carries display text
 * and a colour resource. Matching is exact string equality against resource strings, so an answer
 * worded any other way falls through to missing information.
 */
package app.renrario.views.pdf.hartford.legend

import androidx.annotation.ColorRes
import app.renrario.R
import app.renrario.extensions.getString

enum class SeverityLegend(
    override val text: String,
    @ColorRes val colorRes: Int
) : Legend {
    MILD(":|", R.color.yellow),
    MODERATE(":(", R.color.orange),
    SEVERE(":((", R.color.red),
    MISSING_INFORMATION("", R.color.missing_info),
    NONE("", android.R.color.transparent),
    ;

    companion object {
        /**
         * Several wordings map to one entry and the first matching branch wins; any unmatched
         * answer yields MISSING_INFORMATION, so only the two explicit none or no-limitation
         * answers give NONE.
         */
        fun from(severity: String): SeverityLegend =
            when (severity) {
                getString(R.string.questionnaire_2h_headache_level_severe) -> SEVERE
                getString(R.string.questionnaire_2h_functional_disability_severe_limitation_android) -> SEVERE
                getString(R.string.questionnaire_2h_headache_level_moderate) -> MODERATE
                getString(R.string.questionnaire_2h_functional_disability_moderate_limitation_android) -> MODERATE
                getString(R.string.questionnaire_2h_headache_level_mild) -> MILD
                getString(R.string.daily_mild_limitation_android) -> MILD
                getString(R.string.questionnaire_2h_functional_disability_some_limitation) -> MILD
                getString(R.string.treatment_questionnaire_level_none_answer) -> NONE
                getString(R.string.questionnaire_2h_functional_disability_no_limitation) -> NONE
                else -> MISSING_INFORMATION
            }
    }
}
