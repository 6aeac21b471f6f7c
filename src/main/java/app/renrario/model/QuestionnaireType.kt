/*
 * Enumerates questionnaire kinds, each pairing a wire string, a title string resource and a sort
 * order; getValue maps a raw string back to its entry.
 */
package app.renrario.model

import app.renrario.R

/**
 * Used questionnaire Type for this diary episode.
 *
 */
enum class QuestionnaireType(val type: String, val displayText : Int, val order: Int) {

    NOT_SUPPORTED(type = "not_supported", -1, -1),
    BASELINE(type = "baseline", R.string.diary_episode_title_baseline,1),
    H2(type = "2h", R.string.diary_episode_title_2h, 2),
    H24(type = "24h", R.string.diary_episode_title_24h,3),
    DAILY(type = "DAILY", R.string.diary_episode_title_baseline,4),

    ;

    companion object {

        /**
         * Matching is exact and case-sensitive, so "daily" or null falls through to NOT_SUPPORTED.
         */
        fun getValue(value: String?): QuestionnaireType {
            for (type in values()) {
                if (type.type == value) {
                    return type
                }
            }
            return NOT_SUPPORTED
        }
    }
}
