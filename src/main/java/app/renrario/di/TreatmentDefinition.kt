/*
 * Builds a TreatmentViewModel from a QuestionnaireRepository resolved for the BASELINE
 * questionnaire type and a RelaxationRepository, creating a new view model on every invoke.
 */
package app.renrario.di

import app.renrario.repositories.QuestionnaireRepository
import app.renrario.repositories.RelaxationRepository
import app.renrario.viewmodels.TreatmentViewModel
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

/**
 * Definition used by the module to load an instance of TreatmentViewModel
 */
internal class TreatmentDefinition(private val module: ModuleDefinition) : Function1<ParameterList, TreatmentViewModel> {
  /**
   * The parameter list passed in is ignored.
   */
  override fun invoke(it: ParameterList): TreatmentViewModel {
    // TreatmentParams hands the repository definition a list holding only
    // QuestionnaireType.BASELINE. The relaxation repository is resolved without parameters.
    return TreatmentViewModel(module.koinContext.instanceRegistry.resolve(InstanceRequest("", QuestionnaireRepository::class, null, TreatmentParams)) as QuestionnaireRepository, module.koinContext.instanceRegistry.resolve(InstanceRequest("", RelaxationRepository::class, null, emptyParameterDefinition())) as RelaxationRepository)
  }
}
