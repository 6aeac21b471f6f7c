/*
 * Binds the shared edit-questionnaire behavior to the H2 questionnaire; only the type changes, and
 * its type string is sent with each answer update.
 */
package app.renrario.viewmodels

import app.renrario.model.QuestionnaireType
import app.renrario.repositories.MyAnalyticsRepository
import app.renrario.repositories.QuestionnaireRepository

class EditH2ViewModel(
    questionnaireRepository: QuestionnaireRepository,
    myAnalyticsRepository: MyAnalyticsRepository
) : EditQuestionnaireViewModel(questionnaireRepository, myAnalyticsRepository) {
    override val questionnaireType = QuestionnaireType.H2
}
