/*
 * Maps each answer of one question to a session item, keeping order; an empty list gives an empty
 * result.
 */
package app.renrario.utils.converter

import app.renrario.extensions.getString
import app.renrario.model.DiaryTreatmentSession
import app.renrario.uimodels.QuestionnaireAnswer

object AnswersToSessionsConverter {

    fun convert(questionId: Int, answers: List<QuestionnaireAnswer>): List<DiaryTreatmentSession.Companion.SessionItem> {
        // toInt throws if a stringValue isn't an integer.
        return answers.map {
            DiaryTreatmentSession.Companion.SessionItem(
                questionId,
                it.stringValue.toInt(),
                it.answerRepresentation.getString()
            )
        }
    }
}
