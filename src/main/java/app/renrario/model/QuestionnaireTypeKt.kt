/*
 * Extension functions turn a QuestionnaireType into its predefined question list and its title
 * string resource. Only BASELINE, H2 and H24 are mapped; DAILY and NOT_SUPPORTED reach the else
 * branches.
 */
@file:JvmName("QuestionnaireTypeKt")

package app.renrario.model

import androidx.annotation.StringRes
import app.renrario.R
import app.renrario.constants.questionnaire.QUESTIONNAIRE_24H
import app.renrario.constants.questionnaire.QUESTIONNAIRE_2H
import app.renrario.constants.questionnaire.QUESTIONNAIRE_BASELINE
import app.renrario.uimodels.UIQuestionnaire

/**
 * Converting questionnaire type to predefine question list.
 *
 */
fun QuestionnaireType.toQuestionnaire(): List<UIQuestionnaire> {

    return when (this) {
        QuestionnaireType.BASELINE -> QUESTIONNAIRE_BASELINE
        QuestionnaireType.H2       -> QUESTIONNAIRE_2H
        QuestionnaireType.H24      -> QUESTIONNAIRE_24H
        else -> emptyList()
    }
}

/**
 * Converting questionnaire type to corresponding title text resource id.
 *
 */
@StringRes
fun QuestionnaireType.toTitleResource(): Int {

    // Zero is not a valid resource id, so callers must check for it before resolving a string.
    return when (this) {
        QuestionnaireType.BASELINE -> R.string.questionnaire_baseline_title
        QuestionnaireType.H2       -> R.string.questionnaire_2h_title
        QuestionnaireType.H24      -> R.string.questionnaire_24h_title
        else -> 0
    }
}
