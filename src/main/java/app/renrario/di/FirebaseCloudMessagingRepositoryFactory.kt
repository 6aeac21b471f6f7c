/*
 * Supplies Koin with a FirebaseCloudMessagingRepository. The factory keeps its ModuleDefinition,
 * and on each invoke it resolves an AuthenticatedService and then a
 * FirebaseCloudMessagingPreferences from that module's context registry, passing both to
 * FirebaseCloudMessagingRepositoryImpl. Nothing is resolved at construction, so both definitions
 * only need to be resolvable when invoke runs.
 */
package app.renrario.di

import app.renrario.network.api.AuthenticatedService
import app.renrario.persistence.FirebaseCloudMessagingPreferences
import app.renrario.repositories.FirebaseCloudMessagingRepository
import app.renrario.repositories.FirebaseCloudMessagingRepositoryImpl

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

internal class FirebaseCloudMessagingRepositoryFactory(
    private val thisModule: ModuleDefinition,
) : (ParameterList) -> FirebaseCloudMessagingRepository {
    override fun invoke(it: ParameterList): FirebaseCloudMessagingRepository {
        // Each call builds a new implementation object, and if the registry returns an object of
        // another type, the as cast throws ClassCastException before the constructor runs.
        return FirebaseCloudMessagingRepositoryImpl(
            thisModule.koinContext.instanceRegistry.resolve(
                InstanceRequest("", AuthenticatedService::class, null, emptyParameterDefinition()),
            ) as AuthenticatedService,
            thisModule.koinContext.instanceRegistry.resolve(
                InstanceRequest("", FirebaseCloudMessagingPreferences::class, null, emptyParameterDefinition()),
            ) as FirebaseCloudMessagingPreferences,
        )
    }
}
