package app.renrario.di

import app.renrario.repositories.BleDeviceRepository
import app.renrario.repositories.BleDeviceRepositoryImpl
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

/**
 * Parameters are ignored; all three dependencies, including the features repository, are resolved by
 * type.
 */
internal class BleDeviceRepositoryDefinition(private val module: ModuleDefinition): Function1<ParameterList, BleDeviceRepository> {
    override fun invoke(it: ParameterList): BleDeviceRepository {
        return BleDeviceRepositoryImpl(peripheralSharedPreferences = module.get(), userRepository = module.get(), userFeaturesRepository = module.get())
    }
}
