/*
 * Gives each repository and file helper a one-line entry point. Each builds its definition or
 * factory against a Koin ModuleDefinition and then invokes the result, so callers get the built
 * object rather than the builder. questionnaireRepositoryBean forwards the caller's parameters
 * instead of an empty list, and dailyQuestionnaireAvailabilityBean takes no module. Each call
 * builds a fresh builder, and these functions keep nothing between calls.
 */
package app.renrario.di

import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

/*
 * The beans that RepositoryModuleDefinition registers, each built by its factory or definition
 * class of this package with no parameters.
 */
internal fun bleDeviceRepositoryBean(module: ModuleDefinition) = BleDeviceRepositoryDefinition(module)(ParameterList())
/**
 * The return type is inferred from the invoke call, so changing what a builder produces changes
 * this function's type with it.
 */
internal fun deviceFotaRepositoryBean(module: ModuleDefinition) = DeviceFotaRepositoryDefinition(module)(ParameterList())
internal fun downloadMobileFileCheckerBean(module: ModuleDefinition) = DownloadMobileFileCheckerFactory(module)(ParameterList())
internal fun firebaseCloudMessagingRepositoryBean(module: ModuleDefinition) = FirebaseCloudMessagingRepositoryFactory(module)(ParameterList())
internal fun fotaFirmwareFileDeleterBean(module: ModuleDefinition) = FotaFirmwareFileDeleterFactory(module)(ParameterList())
internal fun fotaFirmwareFileDownloaderBean(module: ModuleDefinition) = FotaFirmwareFileDownloaderFactory(module)(ParameterList())
internal fun fotaFirmwareFileFetchBean(module: ModuleDefinition) = FotaFirmwareFileFetchFactory(module)(ParameterList())
internal fun gierRepositoryBean(module: ModuleDefinition) = GierRepositoryFactory(module)(ParameterList())
internal fun languageRepositoryBean(module: ModuleDefinition) = LanguageRepositoryFactory(module)(ParameterList())
internal fun myAnalyticsRepositoryBean(module: ModuleDefinition) = MyAnalyticsRepositoryDefinition(module)(ParameterList())
internal fun notificationSettingsRepositoryBean(module: ModuleDefinition) = NotificationSettingsRepositoryFactory(module)(ParameterList())
internal fun pendingQuestionnaireRepositoryBean(module: ModuleDefinition) = PendingQuestionnaireRepositoryFactory(module)(ParameterList())
/**
 * The only function that forwards a caller-supplied ParameterList, so its caller decides what the
 * definition receives.
 */
internal fun questionnaireRepositoryBean(module: ModuleDefinition, parameters: ParameterList) = QuestionnaireRepositoryDefinition(module)(parameters)
internal fun refillRepositoryBean(module: ModuleDefinition) = RefillRepositoryDefinition(module)(ParameterList())
internal fun relaxationRepositoryBean(module: ModuleDefinition) = RelaxationRepositoryFactory(module)(ParameterList())
internal fun relaxationVideoFileDeleterBean(module: ModuleDefinition) = RelaxationVideoFileDeleterFactory(module)(ParameterList())
internal fun relaxationVideoFileDownloaderBean(module: ModuleDefinition) = RelaxationVideoFileDownloaderFactory(module)(ParameterList())
internal fun relaxationVideoFileFetchBean(module: ModuleDefinition) = RelaxationVideoFetchFactory(module)(ParameterList())
internal fun reminderRepositoryBean(module: ModuleDefinition) = ReminderRepositoryDefinition(module)(ParameterList())
internal fun specialCodeRepositoryBean(module: ModuleDefinition) = SpecialCodeRepositoryFactory(module)(ParameterList())
internal fun studySettingsRepositoryBean(module: ModuleDefinition) = StudySettingsRepositoryFactory(module)(ParameterList())
internal fun translationFileDeleterBean(module: ModuleDefinition) = TranslationFileDeleterFactory(module)(ParameterList())
internal fun translationFileDownloaderBean(module: ModuleDefinition) = TranslationFileDownloaderFactory(module)(ParameterList())
internal fun translationFileFetchBean(module: ModuleDefinition) = TranslationFileFetchFactory(module)(ParameterList())
internal fun translationRepositoryBean(module: ModuleDefinition) = TranslationRepositoryDefinition(module)(ParameterList())
internal fun treatmentRepositoryBean(module: ModuleDefinition) = TreatmentRepositoryFactory(module)(ParameterList())
internal fun unauthenticatedRepositoryBean(module: ModuleDefinition) = UnauthenticatedRepositoryFactory(module)(ParameterList())
internal fun userFeaturesRepositoryBean(module: ModuleDefinition) = UserFeaturesRepositoryFactory(module)(ParameterList())
internal fun userRepositoryBean(module: ModuleDefinition) = UserRepositoryFactory(module)(ParameterList())

/**
 * A property rather than a function, so the getter runs on every read. It passes the ParameterList
 * straight to DailyQuestionnaireAvailabilityRepositoryFactory and does not invoke the result, so a
 * read returns whatever that single call produces. Because it takes no ModuleDefinition, it cannot
 * be used in the same way as the functions above.
 */
internal val dailyQuestionnaireAvailabilityBean
    get() = DailyQuestionnaireAvailabilityRepositoryFactory(ParameterList())
