/*
 * Assembles a LoginViewModel from eleven repositories looked up in the Koin instance registry of
 * the module handed to the constructor. The container keeps the definition as a function from a
 * parameter list to the view model. Every invocation performs all eleven lookups and constructs a
 * new view model.
 */
package app.renrario.di

import app.renrario.repositories.BleDeviceRepository
import app.renrario.repositories.DeviceFotaRepository
import app.renrario.repositories.FirebaseCloudMessagingRepository
import app.renrario.repositories.MyAnalyticsRepository
import app.renrario.repositories.RelaxationRepository
import app.renrario.repositories.ReminderRepository
import app.renrario.repositories.SpecialCodeRepository
import app.renrario.repositories.StudySettingsRepository
import app.renrario.repositories.UnauthenticatedRepository
import app.renrario.repositories.UserFeaturesRepository
import app.renrario.repositories.UserRepository
import app.renrario.viewmodels.LoginViewModel

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

/**
 * The module definition is kept only to reach its Koin context. The registry is read at invocation
 * time, not when this object is created, so the lookups see the registry as it is when the view
 * model is requested.
 */
internal class LoginViewModelDefinition(private val thisModule: ModuleDefinition) : (ParameterList) -> LoginViewModel {
    /**
     * The resolve calls must stay in the same order as the LoginViewModel constructor parameters,
     * because the arguments are positional. Adding a dependency means adding both a constructor
     * parameter and a matching lookup here. If a lookup throws, the remaining ones are skipped,
     * because Kotlin evaluates arguments left to right.
     */
    override fun invoke(it: ParameterList): LoginViewModel =
        LoginViewModel(
            thisModule.koinContext.instanceRegistry.resolve<UnauthenticatedRepository>(
                InstanceRequest("", UnauthenticatedRepository::class, null, emptyParameterDefinition())
            ),
            thisModule.koinContext.instanceRegistry.resolve<FirebaseCloudMessagingRepository>(
                InstanceRequest("", FirebaseCloudMessagingRepository::class, null, emptyParameterDefinition())
            ),
            thisModule.koinContext.instanceRegistry.resolve<UserRepository>(
                InstanceRequest("", UserRepository::class, null, emptyParameterDefinition())
            ),
            thisModule.koinContext.instanceRegistry.resolve<StudySettingsRepository>(
                InstanceRequest("", StudySettingsRepository::class, null, emptyParameterDefinition())
            ),
            thisModule.koinContext.instanceRegistry.resolve<SpecialCodeRepository>(
                InstanceRequest("", SpecialCodeRepository::class, null, emptyParameterDefinition())
            ),
            thisModule.koinContext.instanceRegistry.resolve<RelaxationRepository>(
                InstanceRequest("", RelaxationRepository::class, null, emptyParameterDefinition())
            ),
            thisModule.koinContext.instanceRegistry.resolve<MyAnalyticsRepository>(
                InstanceRequest("", MyAnalyticsRepository::class, null, emptyParameterDefinition())
            ),
            thisModule.koinContext.instanceRegistry.resolve<UserFeaturesRepository>(
                InstanceRequest("", UserFeaturesRepository::class, null, emptyParameterDefinition())
            ),
            thisModule.koinContext.instanceRegistry.resolve<ReminderRepository>(
                InstanceRequest("", ReminderRepository::class, null, emptyParameterDefinition())
            ),
            thisModule.koinContext.instanceRegistry.resolve<DeviceFotaRepository>(
                InstanceRequest("", DeviceFotaRepository::class, null, emptyParameterDefinition())
            ),
            thisModule.koinContext.instanceRegistry.resolve<BleDeviceRepository>(
                InstanceRequest("", BleDeviceRepository::class, null, emptyParameterDefinition())
            )
        )
}
