/*
 * Supplies VerifyEmailViewModel instances to the Koin container. On each invoke it resolves five
 * collaborators, one at a time, from the registry reachable through the stored module definition,
 * then hands them to the constructor in the order it declares them. No state is kept between calls
 * apart from that module definition.
 */
package app.renrario.di

import app.renrario.persistence.TokenSharedPreferences
import app.renrario.repositories.FirebaseCloudMessagingRepository
import app.renrario.repositories.MyAnalyticsRepository
import app.renrario.repositories.ReminderRepository
import app.renrario.repositories.UserRepository
import app.renrario.viewmodels.VerifyEmailViewModel
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

/**
 * The module definition is held so that the registry is read at invoke time, not when this
 * provider is created.
 */
internal class VerifyEmailViewModelProvider(private val moduleDefinition: ModuleDefinition) :
  Function1<ParameterList, VerifyEmailViewModel> {
  public override fun invoke(it: ParameterList): VerifyEmailViewModel {
    val userRepository: UserRepository =
        moduleDefinition.koinContext.instanceRegistry.resolve(
            InstanceRequest("", UserRepository::class, null, emptyParameterDefinition()))
    val firebaseCloudMessagingRepository: FirebaseCloudMessagingRepository =
        moduleDefinition.koinContext.instanceRegistry.resolve(
            InstanceRequest("", FirebaseCloudMessagingRepository::class, null, emptyParameterDefinition()))
    val tokenSharedPreferences: TokenSharedPreferences =
        moduleDefinition.koinContext.instanceRegistry.resolve(
            InstanceRequest("", TokenSharedPreferences::class, null, emptyParameterDefinition()))
    val analyticsRepository: MyAnalyticsRepository =
        moduleDefinition.koinContext.instanceRegistry.resolve(
            InstanceRequest("", MyAnalyticsRepository::class, null, emptyParameterDefinition()))
    // Lookups run in sequence, so a failure on a later type such as ReminderRepository happens
    // after the earlier four have already been resolved.
    val reminderRepository: ReminderRepository =
        moduleDefinition.koinContext.instanceRegistry.resolve(
            InstanceRequest("", ReminderRepository::class, null, emptyParameterDefinition()))
    return VerifyEmailViewModel(userRepository,
        firebaseCloudMessagingRepository, tokenSharedPreferences,
        analyticsRepository, reminderRepository)
  }
}
