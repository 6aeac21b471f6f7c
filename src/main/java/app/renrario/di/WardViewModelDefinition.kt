/*
 * Supplies a WardViewModel with the authenticated service, the unauthenticated repository and the
 * ward signup form validator. Each is resolved by type from the Koin instance registry of the
 * module passed in.
 */
package app.renrario.di

import app.renrario.network.api.AuthenticatedService
import app.renrario.repositories.UnauthenticatedRepository
import app.renrario.utils.validation.WardSignupFormValidator
import app.renrario.viewmodels.WardViewModel

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

internal class WardViewModelDefinition(private val thisModule: ModuleDefinition) : (ParameterList) -> WardViewModel {
    /**
     * The validator is requested under its own WardSignupFormValidator class, so a definition must
     * be reachable under that type. If any of the three lookups throws, the constructor is never
     * reached and no view model is created.
     */
    override fun invoke(it: ParameterList): WardViewModel =
        WardViewModel(
            thisModule.koinContext.instanceRegistry.resolve<AuthenticatedService>(
                InstanceRequest("", AuthenticatedService::class, null, emptyParameterDefinition())
            ),
            thisModule.koinContext.instanceRegistry.resolve<UnauthenticatedRepository>(
                InstanceRequest("", UnauthenticatedRepository::class, null, emptyParameterDefinition())
            ),
            thisModule.koinContext.instanceRegistry.resolve<WardSignupFormValidator>(
                InstanceRequest("", WardSignupFormValidator::class, null, emptyParameterDefinition())
            )
        )
}
