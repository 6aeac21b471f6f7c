/*
 * Supplies Koin with a StudySettingsRepository. When invoked, it pulls an AuthenticatedService and
 * then a UserSharedPreferences from the owning module's context registry and builds
 * StudySettingsRepositoryImpl from them. No lookup happens when the factory is created, only per
 * invoke.
 */
package app.renrario.di

import app.renrario.network.api.AuthenticatedService
import app.renrario.persistence.UserSharedPreferences
import app.renrario.repositories.StudySettingsRepository
import app.renrario.repositories.StudySettingsRepositoryImpl

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

internal class StudySettingsRepositoryFactory(
    private val thisModule: ModuleDefinition,
) : (ParameterList) -> StudySettingsRepository {
    override fun invoke(it: ParameterList): StudySettingsRepository {
        // AuthenticatedService is resolved before UserSharedPreferences, and if either lookup
        // throws or returns a different type, no repository is built.
        return StudySettingsRepositoryImpl(
            thisModule.koinContext.instanceRegistry.resolve(
                InstanceRequest("", AuthenticatedService::class, null, emptyParameterDefinition()),
            ) as AuthenticatedService,
            thisModule.koinContext.instanceRegistry.resolve(
                InstanceRequest("", UserSharedPreferences::class, null, emptyParameterDefinition()),
            ) as UserSharedPreferences,
        )
    }
}
