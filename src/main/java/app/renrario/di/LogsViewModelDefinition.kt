/*
 * Creates a LogsViewModel whose only dependency, the authenticated service, is resolved from the
 * Koin registry of the enclosing module.
 */
package app.renrario.di

import app.renrario.network.api.AuthenticatedService
import app.renrario.viewmodels.LogsViewModel

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

internal class LogsViewModelDefinition(private val thisModule: ModuleDefinition) : (ParameterList) -> LogsViewModel {
    /**
     * The lookup runs on every call, so each invocation yields a separate view model.
     */
    override fun invoke(it: ParameterList): LogsViewModel =
        LogsViewModel(
            thisModule.koinContext.instanceRegistry.resolve<AuthenticatedService>(
                InstanceRequest("", AuthenticatedService::class, null, emptyParameterDefinition())
            )
        )
}
