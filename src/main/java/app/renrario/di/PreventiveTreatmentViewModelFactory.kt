/*
 * Creates a PreventiveTreatmentViewModel by resolving a ReminderRepository from the module's Koin
 * instance registry and handing it to the constructor.
 */
package app.renrario.di

import app.renrario.fragments.main.settings.preventive.PreventiveTreatmentViewModel
import app.renrario.repositories.ReminderRepository
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

internal class PreventiveTreatmentViewModelFactory(private val module: ModuleDefinition) :
    (ParameterList) -> PreventiveTreatmentViewModel {
    /**
     * The incoming p1 is never read. The repository is resolved with an empty parameter definition
     * whatever the caller supplies.
     */
    override fun invoke(p1: ParameterList): PreventiveTreatmentViewModel {
        val repository: ReminderRepository = module.koinContext.instanceRegistry.resolve(
            InstanceRequest("", ReminderRepository::class, null, emptyParameterDefinition())
        )
        return PreventiveTreatmentViewModel(
            repository
        )
    }
}
