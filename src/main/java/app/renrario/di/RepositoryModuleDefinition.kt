/*
 * Registers the app's repositories and file-download helpers with the Koin container by appending
 * bean definitions to the module passed in. Each definition pairs a type, an optional name and a
 * kind with a lambda that calls a builder function, such as userRepositoryBean, receiving the same
 * module. No instance is created here. Because every definition has isEager = false, each builder
 * first runs when something asks the container for that type.
 */
package app.renrario.di

import app.renrario.repositories.BleDeviceRepository
import app.renrario.repositories.DailyQuestionnaireAvailabilityRepository
import app.renrario.repositories.DeviceFotaRepository
import app.renrario.repositories.FirebaseCloudMessagingRepository
import app.renrario.repositories.GierRepository
import app.renrario.repositories.MyAnalyticsRepository
import app.renrario.repositories.NotificationSettingsRepository
import app.renrario.repositories.PendingQuestionnaireRepository
import app.renrario.repositories.QuestionnaireRepository
import app.renrario.repositories.RefillRepository
import app.renrario.repositories.RelaxationRepository
import app.renrario.repositories.ReminderRepository
import app.renrario.repositories.SpecialCodeRepository
import app.renrario.repositories.StudySettingsRepository
import app.renrario.repositories.TranslationRepository
import app.renrario.repositories.TreatmentRepository
import app.renrario.repositories.UnauthenticatedRepository
import app.renrario.repositories.UserFeaturesRepository
import app.renrario.repositories.UserRepository
import app.renrario.utils.DownloadMobileFileChecker
import app.renrario.utils.DownloadedFileDeleter
import app.renrario.utils.FileDownloader
import app.renrario.utils.language.LanguageRepository

import com.tonyodev.fetch2.Fetch

import org.koin.core.scope.setScope
import org.koin.dsl.context.ModuleDefinition
import org.koin.dsl.definition.BeanDefinition
import org.koin.dsl.definition.Kind

/**
 * Implementing Function1<ModuleDefinition, Unit> lets this object be handed wherever Koin expects
 * a module-building lambda. Calling invoke adds one definition per entry to module.definitions.
 * Calling it twice on the same module would add duplicates, which allowOverride = false does not
 * let replace the earlier ones.
 */
internal object  RepositoryModuleDefinition : Function1<ModuleDefinition, kotlin.Unit> {
     override fun invoke(module: ModuleDefinition) : kotlin.Unit  {
        // Kind.Single keeps the first built instance and returns it to every later request.
        // Kind.Factory, used further down, calls its builder again for each request, so
        // factory-made objects carry no state between callers.
        module.definitions.add(BeanDefinition<UnauthenticatedRepository>(name = "", clazz = UnauthenticatedRepository::class, kind = Kind.Single, isEager = false, allowOverride = false, definition = {unauthenticatedRepositoryBean(module)}))
        module.definitions.add(BeanDefinition<UserRepository>(name = "", clazz = UserRepository::class, kind = Kind.Single, isEager = false, allowOverride = false, definition = {userRepositoryBean(module)}))
        module.definitions.add(BeanDefinition<BleDeviceRepository>(name = "", clazz = BleDeviceRepository::class, kind = Kind.Single, isEager = false, allowOverride = false, definition = {bleDeviceRepositoryBean(module)}))
        // Unlike the others, this builder also receives it, the parameters given at the injection
        // site. Every request for QuestionnaireRepository must therefore supply the parameters
        // questionnaireRepositoryBean reads, and each request gets a new instance built from them.
        module.definitions.add(BeanDefinition<QuestionnaireRepository>(name = "", clazz = QuestionnaireRepository::class, kind = Kind.Factory, isEager = false, allowOverride = false, definition = {questionnaireRepositoryBean(module, it)}))
        module.definitions.add(BeanDefinition<FirebaseCloudMessagingRepository>(name = "", clazz = FirebaseCloudMessagingRepository::class, kind = Kind.Single, isEager = false, allowOverride = false, definition = {firebaseCloudMessagingRepositoryBean(module)}))
        module.definitions.add(BeanDefinition<StudySettingsRepository>(name = "", clazz = StudySettingsRepository::class, kind = Kind.Factory, isEager = false, allowOverride = false, definition = {studySettingsRepositoryBean(module)}))
        module.definitions.add(BeanDefinition<SpecialCodeRepository>(name = "", clazz = SpecialCodeRepository::class, kind = Kind.Factory, isEager = false, allowOverride = false, definition = {specialCodeRepositoryBean(module)}))
        module.definitions.add(BeanDefinition<NotificationSettingsRepository>(name = "", clazz = NotificationSettingsRepository::class, kind = Kind.Factory, isEager = false, allowOverride = false, definition = {notificationSettingsRepositoryBean(module)}))


        // Lives only inside the app sync session scope
        val pendingQuestionnaireRepositoryDefinition = BeanDefinition<PendingQuestionnaireRepository>(name = "", clazz = PendingQuestionnaireRepository::class, kind = Kind.Scope, isEager = false, allowOverride = false, definition = {pendingQuestionnaireRepositoryBean(module)})
        // The definition is held in a local so that setScope can still be called on it after it is
        // added.
        module.definitions.add(pendingQuestionnaireRepositoryDefinition)
        // Kind.Scope together with this scope id ties each PendingQuestionnaireRepository to an
        // APP_SYNC_SESSION scope. The scope has to be created before the repository is requested,
        // and instances are meant not to outlive that scope.
        pendingQuestionnaireRepositoryDefinition.setScope("APP_SYNC_SESSION")



        module.definitions.add(BeanDefinition<TreatmentRepository>(name = "", clazz = TreatmentRepository::class, kind = Kind.Single, isEager = false, allowOverride = false, definition = {treatmentRepositoryBean(module)}))
        // Three Fetch singletons share one type and differ only by name, so an injection site has
        // to give the name to choose one. Relaxation videos, translation files and FOTA firmware
        // therefore each keep their own long-lived Fetch instance instead of sharing one.
        module.definitions.add(BeanDefinition<Fetch>(name = "RELAXATION_VIDEO", clazz = Fetch::class, kind = Kind.Single, isEager = false, allowOverride = false, definition = {
            relaxationVideoFileFetchBean(
                module)
        }))
        module.definitions.add(BeanDefinition<Fetch>(name = "TRANSLATION_FILE", clazz = Fetch::class, kind = Kind.Single, isEager = false, allowOverride = false, definition = {translationFileFetchBean(
                    module)}))
        module.definitions.add(BeanDefinition<Fetch>(name = "FOTA_FIRMWARE_FILE", clazz = Fetch::class, kind = Kind.Single, isEager = false, allowOverride = false, definition = {
            fotaFirmwareFileFetchBean(
                module)
        }))


        // The downloaders and deleters below reuse the three names given to the Fetch beans, so
        // one name selects a matching group across Fetch, FileDownloader and
        // DownloadedFileDeleter. These helpers are factories, so each request gets a fresh object,
        // while the Fetch they are registered beside stays shared.
        module.definitions.add(BeanDefinition<FileDownloader>(name = "RELAXATION_VIDEO", clazz = FileDownloader::class, kind = Kind.Factory, isEager = false, allowOverride = false, definition = {relaxationVideoFileDownloaderBean(module)}))
        module.definitions.add(BeanDefinition<FileDownloader>(name = "TRANSLATION_FILE", clazz = FileDownloader::class, kind = Kind.Factory, isEager = false, allowOverride = false, definition = {translationFileDownloaderBean(module)}))
        module.definitions.add(BeanDefinition<FileDownloader>(name = "FOTA_FIRMWARE_FILE", clazz = FileDownloader::class, kind = Kind.Factory, isEager = false, allowOverride = false, definition = {fotaFirmwareFileDownloaderBean(module)}))

        // A misspelled name at an injection site matches none of these three definitions. Koin
        // then cannot resolve the request, and it does not fall back to another group.
        module.definitions.add(BeanDefinition<DownloadedFileDeleter>(name = "RELAXATION_VIDEO", clazz = DownloadedFileDeleter::class, kind = Kind.Factory, isEager = false, allowOverride = false, definition = {relaxationVideoFileDeleterBean(module)}))
        module.definitions.add(BeanDefinition<DownloadedFileDeleter>(name = "FOTA_FIRMWARE_FILE", clazz = DownloadedFileDeleter::class, kind = Kind.Factory, isEager = false, allowOverride = false, definition = {fotaFirmwareFileDeleterBean(module)}))
        module.definitions.add(BeanDefinition<DownloadedFileDeleter>(name = "TRANSLATION_FILE", clazz = DownloadedFileDeleter::class, kind = Kind.Factory, isEager = false, allowOverride = false, definition = {translationFileDeleterBean(module)}))


        // DownloadMobileFileChecker has a single definition, so it is requested by type alone,
        // without a name.
        module.definitions.add(BeanDefinition<DownloadMobileFileChecker>(name = "", clazz = DownloadMobileFileChecker::class, kind = Kind.Factory, isEager = false, allowOverride = false, definition = {downloadMobileFileCheckerBean(module)}))
        module.definitions.add(BeanDefinition<RelaxationRepository>(name = "", clazz = RelaxationRepository::class, kind = Kind.Single, isEager = false, allowOverride = false, definition = {relaxationRepositoryBean(module)}))
        module.definitions.add(BeanDefinition<LanguageRepository>(name = "", clazz = LanguageRepository::class, kind = Kind.Single, isEager = false, allowOverride = false, definition = {languageRepositoryBean(module)}))
        module.definitions.add(BeanDefinition<UserFeaturesRepository>(name = "", clazz = UserFeaturesRepository::class, kind = Kind.Factory, isEager = false, allowOverride = false, definition = {userFeaturesRepositoryBean(module)}))
        module.definitions.add(BeanDefinition<GierRepository>(name = "", clazz = GierRepository::class, kind = Kind.Factory, isEager = false, allowOverride = false, definition = {gierRepositoryBean(module)}))
        // This lambda returns dailyQuestionnaireAvailabilityBean as it stands and does not pass
        // module, unlike the builders around it. Whether a request sees a new object therefore
        // depends on what that expression yields, not only on Kind.Factory.
        module.definitions.add(BeanDefinition<DailyQuestionnaireAvailabilityRepository>(name = "", clazz = DailyQuestionnaireAvailabilityRepository::class, kind = Kind.Factory, isEager = false, allowOverride = false, definition = {dailyQuestionnaireAvailabilityBean}))
        // From here to the end, only MyAnalyticsRepository, RefillRepository, ReminderRepository,
        // TranslationRepository and DeviceFotaRepository are registered, each as a singleton under
        // no name. A request for one returns the same instance for the life of the container.
        module.definitions.add(BeanDefinition<MyAnalyticsRepository>(name = "", clazz = MyAnalyticsRepository::class, kind = Kind.Single, isEager = false, allowOverride = false, definition = {myAnalyticsRepositoryBean(module)}))
        module.definitions.add(BeanDefinition<RefillRepository>(name = "", clazz = RefillRepository::class, kind = Kind.Single, isEager = false, allowOverride = false, definition = {refillRepositoryBean(module)}))
        module.definitions.add(BeanDefinition<ReminderRepository>(name = "", clazz = ReminderRepository::class, kind = Kind.Single, isEager = false, allowOverride = false, definition = {reminderRepositoryBean(module)}))
        module.definitions.add(BeanDefinition<TranslationRepository>(name = "", clazz = TranslationRepository::class, kind = Kind.Single, isEager = false, allowOverride = false, definition = {translationRepositoryBean(module)}))
        module.definitions.add(BeanDefinition<DeviceFotaRepository>(name = "", clazz = DeviceFotaRepository::class, kind = Kind.Single, isEager = false, allowOverride = false, definition = {deviceFotaRepositoryBean(module)}))
    }

}
