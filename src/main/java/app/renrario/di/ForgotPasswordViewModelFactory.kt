/*
 * Creates a ForgotPasswordViewModel by resolving an UnauthenticatedRepository from the module's
 * Koin instance registry and passing it to the constructor.
 */
package app.renrario.di

import app.renrario.repositories.UnauthenticatedRepository
import app.renrario.viewmodels.ForgotPasswordViewModel
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

internal class ForgotPasswordViewModelFactory(private val module: ModuleDefinition) :
    (ParameterList) -> ForgotPasswordViewModel {
    /**
     * p1 is unused. The repository is requested with an empty parameter definition, so no caller
     * values reach it.
     */
    override fun invoke(p1: ParameterList): ForgotPasswordViewModel {
        val repository: UnauthenticatedRepository = module.koinContext.instanceRegistry.resolve(
            InstanceRequest("", UnauthenticatedRepository::class, null, emptyParameterDefinition())
        )
        return ForgotPasswordViewModel(
            repository
        )
    }
}
