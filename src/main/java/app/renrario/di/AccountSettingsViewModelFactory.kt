/*
 * Builds an AccountSettingsViewModel for Koin. The module definition supplies the context whose
 * instance registry resolves the user, special-code and notification-settings repositories. These
 * are passed to the constructor in that order.
 */
package app.renrario.di

import app.renrario.fragments.main.settings.account.settings.AccountSettingsViewModel
import app.renrario.repositories.NotificationSettingsRepository
import app.renrario.repositories.SpecialCodeRepository
import app.renrario.repositories.UserRepository
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

/**
 * As a (ParameterList) -> AccountSettingsViewModel function, an instance can be passed wherever a
 * Koin definition lambda is expected. It keeps only the module and resolves nothing until invoke
 * runs.
 */
internal class AccountSettingsViewModelFactory(private val module: ModuleDefinition) :
    (ParameterList) -> AccountSettingsViewModel {
    /**
     * The caller's values in p1 are never read. Each repository is requested with an empty
     * parameter definition, so no caller values reach them.
     */
    override fun invoke(p1: ParameterList): AccountSettingsViewModel {
        val userRepository: UserRepository = module.koinContext.instanceRegistry.resolve(
            InstanceRequest("", UserRepository::class, null, emptyParameterDefinition())
        )
        val specialCodeRepository: SpecialCodeRepository = module.koinContext.instanceRegistry.resolve(
            InstanceRequest("", SpecialCodeRepository::class, null, emptyParameterDefinition())
        )
        val notificationSettingsRepository: NotificationSettingsRepository = module.koinContext.instanceRegistry.resolve(
            InstanceRequest("", NotificationSettingsRepository::class, null, emptyParameterDefinition())
        )
        return AccountSettingsViewModel(
            userRepository,
            specialCodeRepository,
            notificationSettingsRepository
        )
    }
}
