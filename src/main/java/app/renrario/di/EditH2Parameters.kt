/*
 * Supplies a parameter list holding QuestionnaireType.H2, building a new ParameterList on every
 * call.
 */
package app.renrario.di

import app.renrario.model.QuestionnaireType
import org.koin.core.parameter.ParameterList

internal object EditH2Parameters : () -> ParameterList {
    override fun invoke(): ParameterList {
        return ParameterList(QuestionnaireType.H2)
    }
}
