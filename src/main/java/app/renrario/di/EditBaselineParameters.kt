/*
 * Supplies a parameter list holding QuestionnaireType.BASELINE, building a new ParameterList on
 * each call.
 */
package app.renrario.di

import app.renrario.model.QuestionnaireType
import org.koin.core.parameter.ParameterList

internal object EditBaselineParameters : () -> ParameterList {
    override fun invoke(): ParameterList {
        return ParameterList(QuestionnaireType.BASELINE)
    }
}
