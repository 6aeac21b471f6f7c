package app.renrario.di

import app.renrario.model.QuestionnaireType
import org.koin.core.parameter.ParameterList

/**
 * Parameters for resolving the QuestionnaireRepository of the H2 questionnaire
 */
internal object PendingQuestionnaireParams : Function0<ParameterList> {
  /**
   * Fixed to H2 and holds no state, so one object serves every resolution.
   */
  override fun invoke(): ParameterList {
    return ParameterList(QuestionnaireType.H2)
  }
}
