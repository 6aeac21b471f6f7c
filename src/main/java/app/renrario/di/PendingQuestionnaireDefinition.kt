/*
 * Builds a PendingQuestionnaireViewModel whose QuestionnaireRepository is always resolved for the
 * H2 questionnaire type, alongside the analytics repository.
 */
package app.renrario.di

import app.renrario.repositories.MyAnalyticsRepository
import app.renrario.repositories.QuestionnaireRepository
import app.renrario.viewmodels.PendingQuestionnaireViewModel
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

/**
 * Definition used by the module to load an instance of PendingQuestionnaireViewModel
 */
internal class PendingQuestionnaireDefinition(private val module: ModuleDefinition) : Function1<ParameterList, PendingQuestionnaireViewModel> {
  /**
   * The incoming parameters are ignored, because the questionnaire type is fixed.
   */
  override fun invoke(it: ParameterList): PendingQuestionnaireViewModel {
    // PendingQuestionnaireParams supplies the repository definition with a list holding
    // QuestionnaireType.H2. The analytics lookup takes no parameters.
    return PendingQuestionnaireViewModel(module.koinContext.instanceRegistry.resolve(InstanceRequest("", QuestionnaireRepository::class, null, PendingQuestionnaireParams)) as QuestionnaireRepository, module.koinContext.instanceRegistry.resolve(InstanceRequest("", MyAnalyticsRepository::class, null, emptyParameterDefinition())) as MyAnalyticsRepository)
  }
}
