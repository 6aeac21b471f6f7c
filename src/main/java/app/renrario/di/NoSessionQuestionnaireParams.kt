package app.renrario.di

import app.renrario.model.QuestionnaireMetadata
import org.koin.core.parameter.ParameterList

/**
 * Parameters for resolving the QuestionnaireRepository of the given questionnaire's type
 */
internal class NoSessionQuestionnaireParams(private val questionnaireMetadata: QuestionnaireMetadata) : Function0<ParameterList> {
  /**
   * Runs when the repository is resolved. Its only parameter is this questionnaire's type.
   */
  override fun invoke(): ParameterList {
    return ParameterList(questionnaireMetadata.questionnaireType)
  }
}
