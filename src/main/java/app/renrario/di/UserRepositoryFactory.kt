/*
 * Builds a UserRepositoryImpl from thirteen collaborators taken from the module's Koin registry.
 * They are the authenticated API service, five preference stores (user, token, Intercom, Gier,
 * treatment), four repositories (special codes, language, notification settings, reminders), the
 * login presenter, WorkManager and the app-start event manager. Every request passes the same name
 * string and an empty parameter definition, and the ParameterList given to invoke goes unused.
 */
package app.renrario.di

import androidx.work.WorkManager

import app.renrario.LoginPresenter
import app.renrario.network.api.AuthenticatedService
import app.renrario.persistence.GierSharedPreferences
import app.renrario.persistence.IntercomSharedPreferences
import app.renrario.persistence.TokenSharedPreferences
import app.renrario.persistence.TreatmentSharedPreferences
import app.renrario.persistence.UserSharedPreferences
import app.renrario.repositories.NotificationSettingsRepository
import app.renrario.repositories.ReminderRepository
import app.renrario.repositories.SpecialCodeRepository
import app.renrario.repositories.UserRepository
import app.renrario.repositories.UserRepositoryImpl
import app.renrario.utils.AppStartEventManager
import app.renrario.utils.language.LanguageRepository

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

/**
 * Keeps the module definition so that invoke can reach its koinContext registry and resolve every
 * dependency at call time rather than at construction.
 */
internal class UserRepositoryFactory(private val thisModule: ModuleDefinition) : Function1<ParameterList, UserRepository> {
  /**
   * Arguments are positional and must line up with the UserRepositoryImpl constructor order.
   * GierSharedPreferences and TreatmentSharedPreferences come last here, and the same two types
   * are also handed to GierRepositoryImpl, so both repositories work with whatever instances the
   * registry returns for those types.
   */
  override fun invoke(it: ParameterList): UserRepository = UserRepositoryImpl(thisModule.koinContext.instanceRegistry.resolve<AuthenticatedService>(InstanceRequest("", AuthenticatedService::class, null, emptyParameterDefinition())), thisModule.koinContext.instanceRegistry.resolve<UserSharedPreferences>(InstanceRequest("", UserSharedPreferences::class, null, emptyParameterDefinition())), thisModule.koinContext.instanceRegistry.resolve<TokenSharedPreferences>(InstanceRequest("", TokenSharedPreferences::class, null, emptyParameterDefinition())), thisModule.koinContext.instanceRegistry.resolve<SpecialCodeRepository>(InstanceRequest("", SpecialCodeRepository::class, null, emptyParameterDefinition())), thisModule.koinContext.instanceRegistry.resolve<LoginPresenter>(InstanceRequest("", LoginPresenter::class, null, emptyParameterDefinition())), thisModule.koinContext.instanceRegistry.resolve<WorkManager>(InstanceRequest("", WorkManager::class, null, emptyParameterDefinition())), thisModule.koinContext.instanceRegistry.resolve<AppStartEventManager>(InstanceRequest("", AppStartEventManager::class, null, emptyParameterDefinition())), thisModule.koinContext.instanceRegistry.resolve<LanguageRepository>(InstanceRequest("", LanguageRepository::class, null, emptyParameterDefinition())), thisModule.koinContext.instanceRegistry.resolve<NotificationSettingsRepository>(InstanceRequest("", NotificationSettingsRepository::class, null, emptyParameterDefinition())), thisModule.koinContext.instanceRegistry.resolve<ReminderRepository>(InstanceRequest("", ReminderRepository::class, null, emptyParameterDefinition())), thisModule.koinContext.instanceRegistry.resolve<IntercomSharedPreferences>(InstanceRequest("", IntercomSharedPreferences::class, null, emptyParameterDefinition())), thisModule.koinContext.instanceRegistry.resolve<GierSharedPreferences>(InstanceRequest("", GierSharedPreferences::class, null, emptyParameterDefinition())), thisModule.koinContext.instanceRegistry.resolve<TreatmentSharedPreferences>(InstanceRequest("", TreatmentSharedPreferences::class, null, emptyParameterDefinition())))
}
