/*
 * Supplies a parameter list holding the daily questionnaire type, built anew on each call.
 */
package app.renrario.di

import app.renrario.model.QuestionnaireType

import org.koin.core.parameter.ParameterList

internal object DailyQuestionnaireParameters : () -> ParameterList {
    override fun invoke(): ParameterList = ParameterList(QuestionnaireType.DAILY)
}
