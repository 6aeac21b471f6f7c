package app.renrario.di

import app.renrario.model.QuestionnaireType
import org.koin.core.parameter.ParameterList

/**
 * Parameters for resolving the QuestionnaireRepository of the daily questionnaire
 */
internal object DailyQuestionnaireParams : Function0<ParameterList> {
  /**
   * Fixed to DAILY and holds no state, so one object serves every resolution.
   */
  override fun invoke(): ParameterList {
    return ParameterList(QuestionnaireType.DAILY)
  }
}
