/*
 * Supplies Koin with a NotificationSettingsRepository. On every invoke it asks the owning module's
 * context registry for an AuthenticatedService and then a NotificationSettingsSharedPreferences,
 * and hands them to NotificationSettingsRepositoryImp in that order. The lookups are deferred
 * until invoke, so creating the factory does not depend on either definition being registered yet.
 */
package app.renrario.di

import app.renrario.network.api.AuthenticatedService
import app.renrario.persistence.NotificationSettingsSharedPreferences
import app.renrario.repositories.NotificationSettingsRepository
import app.renrario.repositories.NotificationSettingsRepositoryImp

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

internal class NotificationSettingsRepositoryFactory(
    private val thisModule: ModuleDefinition,
) : (ParameterList) -> NotificationSettingsRepository {
    override fun invoke(it: ParameterList): NotificationSettingsRepository {
        // A fresh NotificationSettingsRepositoryImp is created per call, and if either lookup
        // throws or its as cast fails, no repository is produced.
        return NotificationSettingsRepositoryImp(
            thisModule.koinContext.instanceRegistry.resolve(
                InstanceRequest("", AuthenticatedService::class, null, emptyParameterDefinition()),
            ) as AuthenticatedService,
            thisModule.koinContext.instanceRegistry.resolve(
                InstanceRequest("", NotificationSettingsSharedPreferences::class, null, emptyParameterDefinition()),
            ) as NotificationSettingsSharedPreferences,
        )
    }
}
