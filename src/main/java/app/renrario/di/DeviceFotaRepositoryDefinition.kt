/*
 * Builds a DeviceFotaRepositoryImp for Koin from four module dependencies and ignores the
 * parameter list.
 */
package app.renrario.di

import app.renrario.repositories.DeviceFotaRepository
import app.renrario.repositories.DeviceFotaRepositoryImp
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

internal class DeviceFotaRepositoryDefinition(private val module: ModuleDefinition) : Function1<ParameterList, DeviceFotaRepository> {

    override fun invoke(it: ParameterList): DeviceFotaRepository {
        // The downloader and the deleter both resolve under the "FOTA_FIRMWARE_FILE" name, so both
        // must be registered with it; the service and the preferences resolve by type alone.
        return DeviceFotaRepositoryImp(
            fileDownloader = module.get("FOTA_FIRMWARE_FILE"),
            unauthenticatedService = module.get(),
            fwOtaUpgradeSharedPreference = module.get(),
            fileDeleter = module.get("FOTA_FIRMWARE_FILE")
        )
    }

}
