/*
 * Turns an answer into a symptom marker: a substring match with any desirable answer gives
 * PRESENT, and that check runs before the not-reported comparison; otherwise the result is NO.
 */
package app.renrario.views.pdf.hartford.legend

import app.renrario.R
import app.renrario.extensions.getString

enum class SymptomLegend(override val text: String) : Legend {
    PRESENT("+"),
    MISSING_INFO(""),
    NO("");

    companion object {
        fun fromDesirableAnswer(answer: String, vararg desirableAnswers: String): SymptomLegend =
            if (desirableAnswers.any { it in answer }) PRESENT
            else if (answer == getString(R.string.not_reported)) MISSING_INFO
            else NO
    }
}
