package app.renrario.di

import app.renrario.model.QuestionnaireType
import org.koin.core.parameter.ParameterList

/**
 * Parameters for resolving the QuestionnaireRepository of the baseline questionnaire
 */
internal object TreatmentParams : Function0<ParameterList> {
  /**
   * Fixed to BASELINE and holds no state, so one object serves every resolution.
   */
  override fun invoke(): ParameterList {
    return ParameterList(QuestionnaireType.BASELINE)
  }
}
