/*
 * Builds a WardEulaViewModel from the authenticated service and the user repository. Both are
 * fetched from the instance registry reached through the module definition given at construction,
 * and the container calls the definition as a parameter-list-to-view-model function.
 */
package app.renrario.di

import app.renrario.network.api.AuthenticatedService
import app.renrario.repositories.UserRepository
import app.renrario.viewmodels.WardEulaViewModel

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

internal class WardEulaViewModelDefinition(private val thisModule: ModuleDefinition) : (ParameterList) -> WardEulaViewModel {
    /**
     * The service comes first and the repository second, matching the constructor's parameter
     * order.
     */
    override fun invoke(it: ParameterList): WardEulaViewModel =
        WardEulaViewModel(
            thisModule.koinContext.instanceRegistry.resolve<AuthenticatedService>(
                InstanceRequest("", AuthenticatedService::class, null, emptyParameterDefinition())
            ),
            thisModule.koinContext.instanceRegistry.resolve<UserRepository>(
                InstanceRequest("", UserRepository::class, null, emptyParameterDefinition())
            )
        )
}
