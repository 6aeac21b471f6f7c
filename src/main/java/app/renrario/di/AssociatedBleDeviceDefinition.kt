/*
 * Builds an AssociatedBleDeviceViewModel for the dependency container by pulling each of its
 * twelve constructor dependencies out of the Koin instance registry. The definition keeps the
 * module it belongs to and reads the registry through that module's context on every invoke. Each
 * call therefore yields a new view model, wired to whatever instances the registry hands back at
 * that moment.
 */
package app.renrario.di

import app.renrario.ble.DeviceApi
import app.renrario.persistence.PeripheralSharedPreferences
import app.renrario.persistence.TooltipSharedPreferences
import app.renrario.persistence.UserSharedPreferences
import app.renrario.repositories.BleDeviceRepository
import app.renrario.repositories.DeviceFotaRepository
import app.renrario.repositories.GierRepository
import app.renrario.repositories.RelaxationRepository
import app.renrario.repositories.TreatmentRepository
import app.renrario.repositories.UserFeaturesRepository
import app.renrario.repositories.UserRepository
import app.renrario.utils.language.LanguageRepository
import app.renrario.viewmodels.AssociatedBleDeviceViewModel
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

/**
 * Definition used by the module to load an instance of AssociatedBleDeviceViewModel
 */
internal class AssociatedBleDeviceDefinition(private val module: ModuleDefinition) : Function1<ParameterList, AssociatedBleDeviceViewModel> {
  /**
   * The incoming parameter list is never read. Every dependency is found by its type alone, and
   * each lookup passes an empty parameter definition, so nothing the caller supplies reaches the
   * view model.
   */
  override fun invoke(it: ParameterList): AssociatedBleDeviceViewModel {
    // Arguments are resolved left to right, in the exact order of the view model's constructor, so
    // keep this order aligned with that constructor. Each result is cast with as, so a registry
    // entry of the wrong type surfaces here as a ClassCastException. Any failed lookup stops
    // construction before the view model exists.
    return AssociatedBleDeviceViewModel(module.koinContext.instanceRegistry.resolve(InstanceRequest("", DeviceApi::class, null, emptyParameterDefinition())) as DeviceApi, module.koinContext.instanceRegistry.resolve(InstanceRequest("", BleDeviceRepository::class, null, emptyParameterDefinition())) as BleDeviceRepository, module.koinContext.instanceRegistry.resolve(InstanceRequest("", UserRepository::class, null, emptyParameterDefinition())) as UserRepository, module.koinContext.instanceRegistry.resolve(InstanceRequest("", TreatmentRepository::class, null, emptyParameterDefinition())) as TreatmentRepository, module.koinContext.instanceRegistry.resolve(InstanceRequest("", RelaxationRepository::class, null, emptyParameterDefinition())) as RelaxationRepository, module.koinContext.instanceRegistry.resolve(InstanceRequest("", TooltipSharedPreferences::class, null, emptyParameterDefinition())) as TooltipSharedPreferences, module.koinContext.instanceRegistry.resolve(InstanceRequest("", UserSharedPreferences::class, null, emptyParameterDefinition())) as UserSharedPreferences, module.koinContext.instanceRegistry.resolve(InstanceRequest("", LanguageRepository::class, null, emptyParameterDefinition())) as LanguageRepository, module.koinContext.instanceRegistry.resolve(InstanceRequest("", PeripheralSharedPreferences::class, null, emptyParameterDefinition())) as PeripheralSharedPreferences, module.koinContext.instanceRegistry.resolve(InstanceRequest("", UserFeaturesRepository::class, null, emptyParameterDefinition())) as UserFeaturesRepository, module.koinContext.instanceRegistry.resolve(InstanceRequest("", GierRepository::class, null, emptyParameterDefinition())) as GierRepository, module.koinContext.instanceRegistry.resolve(InstanceRequest("", DeviceFotaRepository::class, null, emptyParameterDefinition())) as DeviceFotaRepository)
  }
}
