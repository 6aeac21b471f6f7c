/*
 * Builds a NoSessionQuestionnaireViewModel for a questionnaire the caller chooses. The metadata
 * passed in at resolution picks which QuestionnaireRepository is fetched, and it is also handed to
 * the view model itself.
 */
package app.renrario.di

import app.renrario.model.QuestionnaireMetadata
import app.renrario.repositories.MyAnalyticsRepository
import app.renrario.repositories.QuestionnaireRepository
import app.renrario.viewmodels.NoSessionQuestionnaireViewModel
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

/**
 * Definition used by the module to load an instance of NoSessionQuestionnaireViewModel
 */
internal class NoSessionQuestionnaireDefinition(private val module: ModuleDefinition) : Function1<ParameterList, NoSessionQuestionnaireViewModel> {
  /**
   * The caller must pass the QuestionnaireMetadata as the first parameter.
   */
  override fun invoke(list: ParameterList): NoSessionQuestionnaireViewModel {
    // component1 reads the first value in the list, so callers must put the metadata first.
    val questionnaireMetadata = list.component1<QuestionnaireMetadata>()
    // NoSessionQuestionnaireParams turns the metadata into a parameter list holding only its
    // questionnaireType. The repository definition therefore receives the type, for example DAILY,
    // rather than the whole metadata.
    return NoSessionQuestionnaireViewModel(module.koinContext.instanceRegistry.resolve(InstanceRequest("", QuestionnaireRepository::class, null, NoSessionQuestionnaireParams(questionnaireMetadata))) as QuestionnaireRepository, module.koinContext.instanceRegistry.resolve(InstanceRequest("", MyAnalyticsRepository::class, null, emptyParameterDefinition())) as MyAnalyticsRepository, questionnaireMetadata)
  }
}
