/*
 * Supplies Koin with a SpecialCodeRepository. Each invoke resolves an AuthenticatedService and
 * then a UserFeaturesSharedPreferences through the owning ModuleDefinition's context registry and
 * passes them to SpecialCodeRepositoryImpl. Because resolution waits for invoke, both definitions
 * only have to be registered by the time the repository is requested.
 */
package app.renrario.di

import app.renrario.network.api.AuthenticatedService
import app.renrario.persistence.UserFeaturesSharedPreferences
import app.renrario.repositories.SpecialCodeRepository
import app.renrario.repositories.SpecialCodeRepositoryImpl

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

internal class SpecialCodeRepositoryFactory(
    private val thisModule: ModuleDefinition,
) : (ParameterList) -> SpecialCodeRepository {
    override fun invoke(it: ParameterList): SpecialCodeRepository {
        // The arguments are evaluated left to right, so the service lookup happens first, and a
        // mismatched registry type throws at its as cast.
        return SpecialCodeRepositoryImpl(
            thisModule.koinContext.instanceRegistry.resolve(
                InstanceRequest("", AuthenticatedService::class, null, emptyParameterDefinition()),
            ) as AuthenticatedService,
            thisModule.koinContext.instanceRegistry.resolve(
                InstanceRequest("", UserFeaturesSharedPreferences::class, null, emptyParameterDefinition()),
            ) as UserFeaturesSharedPreferences,
        )
    }
}
