/*
 * Supplies MainActivityViewModel instances to the Koin container. Each invoke pulls nineteen
 * dependencies out of the registry reached through the stored module definition, one lookup per
 * type, and passes them positionally to the view model constructor. The lookups run from top to
 * bottom, so any type the registry cannot supply stops construction at that point and no view
 * model is returned. Apart from the module definition, the provider keeps no state between calls.
 */
package app.renrario.di

import androidx.work.WorkManager
import app.renrario.aws.AppSyncSessionManager
import app.renrario.ble.BleSessionManager
import app.renrario.listeners.IntercomMessageNotificationListener
import app.renrario.network.TokenProvider
import app.renrario.persistence.IntercomSharedPreferences
import app.renrario.persistence.UserSharedPreferences
import app.renrario.repositories.BleDeviceRepository
import app.renrario.repositories.DeviceFotaRepository
import app.renrario.repositories.FirebaseCloudMessagingRepository
import app.renrario.repositories.GierRepository
import app.renrario.repositories.NotificationSettingsRepository
import app.renrario.repositories.RelaxationRepository
import app.renrario.repositories.ReminderRepository
import app.renrario.repositories.SpecialCodeRepository
import app.renrario.repositories.TranslationRepository
import app.renrario.repositories.UserFeaturesRepository
import app.renrario.repositories.UserRepository
import app.renrario.utils.intercom.IntercomHandler
import app.renrario.viewmodels.MainActivityViewModel
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

/**
 * It keeps the module definition rather than resolved instances, so every dependency is looked up
 * afresh on each invoke.
 */
internal class MainActivityViewModelProvider(private val moduleDefinition: ModuleDefinition) :
  Function1<ParameterList, MainActivityViewModel> {
  /**
   * Every call returns a new view model. Whether the dependencies inside it are shared with other
   * objects depends on how each type is registered, not on this provider.
   */
  public override fun invoke(it: ParameterList): MainActivityViewModel {
    val userSharedPreferences: UserSharedPreferences =
        moduleDefinition.koinContext.instanceRegistry.resolve(
            InstanceRequest("", UserSharedPreferences::class, null, emptyParameterDefinition()))
    // WorkManager is an androidx class, yet it comes from the same registry as the app's own
    // types, so the container needs a binding for it before this runs.
    val workManager: WorkManager =
        moduleDefinition.koinContext.instanceRegistry.resolve(
            InstanceRequest("", WorkManager::class, null, emptyParameterDefinition()))
    val relaxationRepository: RelaxationRepository =
        moduleDefinition.koinContext.instanceRegistry.resolve(
            InstanceRequest("", RelaxationRepository::class, null, emptyParameterDefinition()))
    val userRepository: UserRepository =
        moduleDefinition.koinContext.instanceRegistry.resolve(
            InstanceRequest("", UserRepository::class, null, emptyParameterDefinition()))
    val specialCodeRepository: SpecialCodeRepository =
        moduleDefinition.koinContext.instanceRegistry.resolve(
            InstanceRequest("", SpecialCodeRepository::class, null, emptyParameterDefinition()))
    val notificationSettingsRepository: NotificationSettingsRepository =
        moduleDefinition.koinContext.instanceRegistry.resolve(
            InstanceRequest("", NotificationSettingsRepository::class, null, emptyParameterDefinition()))
    val reminderRepository: ReminderRepository =
        moduleDefinition.koinContext.instanceRegistry.resolve(
            InstanceRequest("", ReminderRepository::class, null, emptyParameterDefinition()))
    // Every request here asks only by class and passes an empty parameter definition, so no
    // per-call arguments reach any of these dependencies.
    val tokenProvider: TokenProvider =
        moduleDefinition.koinContext.instanceRegistry.resolve(
            InstanceRequest("", TokenProvider::class, null, emptyParameterDefinition()))
    val bleDeviceRepository: BleDeviceRepository =
        moduleDefinition.koinContext.instanceRegistry.resolve(
            InstanceRequest("", BleDeviceRepository::class, null, emptyParameterDefinition()))
    // The session managers are resolved like the repositories, and nothing orders them relative to
    // one another beyond their position in this list.
    val appSyncSessionManager: AppSyncSessionManager =
        moduleDefinition.koinContext.instanceRegistry.resolve(
            InstanceRequest("", AppSyncSessionManager::class, null, emptyParameterDefinition()))
    val translationRepository: TranslationRepository =
        moduleDefinition.koinContext.instanceRegistry.resolve(
            InstanceRequest("", TranslationRepository::class, null, emptyParameterDefinition()))
    // The notification listener, the shared preferences below it and the handler further down are
    // each fetched separately. Nothing here ties them together beyond passing all of them to the
    // same constructor.
    val intercomMessageNotificationListener: IntercomMessageNotificationListener =
        moduleDefinition.koinContext.instanceRegistry.resolve(
            InstanceRequest("", IntercomMessageNotificationListener::class, null, emptyParameterDefinition()))
    val intercomSharedPreferences: IntercomSharedPreferences =
        moduleDefinition.koinContext.instanceRegistry.resolve(
            InstanceRequest("", IntercomSharedPreferences::class, null, emptyParameterDefinition()))
    val firebaseCloudMessagingRepository: FirebaseCloudMessagingRepository =
        moduleDefinition.koinContext.instanceRegistry.resolve(
            InstanceRequest("", FirebaseCloudMessagingRepository::class, null, emptyParameterDefinition()))
    val intercomHandler: IntercomHandler =
        moduleDefinition.koinContext.instanceRegistry.resolve(
            InstanceRequest("", IntercomHandler::class, null, emptyParameterDefinition()))
    val userFeaturesRepository: UserFeaturesRepository =
        moduleDefinition.koinContext.instanceRegistry.resolve(
            InstanceRequest("", UserFeaturesRepository::class, null, emptyParameterDefinition()))
    val gierRepository: GierRepository =
        moduleDefinition.koinContext.instanceRegistry.resolve(
            InstanceRequest("", GierRepository::class, null, emptyParameterDefinition()))
    val deviceFotaRepository: DeviceFotaRepository =
        moduleDefinition.koinContext.instanceRegistry.resolve(
            InstanceRequest("", DeviceFotaRepository::class, null, emptyParameterDefinition()))
    // BleSessionManager is resolved last, so it is the final lookup that can fail before
    // construction.
    val bleSessionManager: BleSessionManager =
        moduleDefinition.koinContext.instanceRegistry.resolve(
            InstanceRequest("", BleSessionManager::class, null, emptyParameterDefinition()))
    // Arguments are positional and follow the order of the locals above. When the constructor's
    // parameter list changes, both the lookups and this call must be edited to match.
    return MainActivityViewModel(userSharedPreferences, workManager,
        relaxationRepository, userRepository,
        specialCodeRepository, notificationSettingsRepository, reminderRepository,
        tokenProvider, bleDeviceRepository,
        appSyncSessionManager, translationRepository,
        intercomMessageNotificationListener, intercomSharedPreferences,
        firebaseCloudMessagingRepository, intercomHandler,
        userFeaturesRepository, gierRepository,
        deviceFotaRepository, bleSessionManager)
  }
}
