/*
 * Builds a GdprViewModel for the dependency container by pulling three collaborators out of the
 * instance registry of the module it was created with: the authenticated service, the user
 * repository and the user shared preferences. The definition is a plain function from a parameter
 * list to the view model, so the container can store it and call it when needed.
 */
package app.renrario.di

import app.renrario.network.api.AuthenticatedService
import app.renrario.persistence.UserSharedPreferences
import app.renrario.repositories.UserRepository
import app.renrario.viewmodels.GdprViewModel

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

internal class GdprViewModelDefinition(private val thisModule: ModuleDefinition) : (ParameterList) -> GdprViewModel {
    /**
     * The three lookups run in constructor order on every invocation, and their results go
     * straight into a new view model.
     */
    override fun invoke(it: ParameterList): GdprViewModel =
        GdprViewModel(
            thisModule.koinContext.instanceRegistry.resolve<AuthenticatedService>(
                InstanceRequest("", AuthenticatedService::class, null, emptyParameterDefinition())
            ),
            thisModule.koinContext.instanceRegistry.resolve<UserRepository>(
                InstanceRequest("", UserRepository::class, null, emptyParameterDefinition())
            ),
            thisModule.koinContext.instanceRegistry.resolve<UserSharedPreferences>(
                InstanceRequest("", UserSharedPreferences::class, null, emptyParameterDefinition())
            )
        )
}
