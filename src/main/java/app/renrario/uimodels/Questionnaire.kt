/*
 * Defines questionnaire items as a sealed interface that also acts as a
 * NavigationMetaDataQuestion, so each item can decide from earlier answers whether it is shown.
 * toDaily turns an item into a DailyQuestionnaireModel, mapping every answer to a key paired with
 * its answerRepresentation.
 */
package app.renrario.uimodels

import androidx.annotation.StringRes
import app.renrario.extensions.toInt
import app.renrario.model.daily.DailyQuestion
import app.renrario.model.daily.DailyQuestionnaireModel
import app.renrario.model.daily.DailyQuestionnaireType

sealed interface Questionnaire : NavigationMetaDataQuestion {
    @get:StringRes
    val question: Int
    val id: Int
    val questionInAnswer: Int
    val answers: List<QuestionnaireAnswer>

    /**
     * Boolean answers are keyed by value.toInt() and enum answers by their value; toMap keeps only
     * the last pair for a repeated key, so two answers with the same key leave one entry. The when
     * has no else branch, so a new QuestionnaireAnswer kind needs a case here. prerequisiteAnswer
     * is passed through unchanged.
     */
    fun toDaily(prerequisiteAnswer: Map<Int, Int>? = null, type: DailyQuestionnaireType) = DailyQuestionnaireModel(
        id, type,
        DailyQuestion(
            question,
            questionInAnswer,
            answers.map { model ->
                when (model) {
                    is QuestionnaireAnswer.QuestionnaireBooleanAnswer -> model.value.toInt() to model.answerRepresentation
                    is QuestionnaireAnswer.QuestionnaireEnumAnswer -> model.value to model.answerRepresentation
                }
            }.toMap(),
            null
        ),
        prerequisiteAnswer
    )
}
