/*
 * Creates an OtaBleDeviceViewModel from a BleDeviceOtaHandler and a DeviceApi. Each is resolved
 * with empty parameters through the instance registry of the module's Koin context, then passed to
 * the constructor in that order.
 */
package app.renrario.di

import app.renrario.ble.DeviceApi
import app.renrario.ble.ota.cypress.ota_firmware_update.BleDeviceOtaHandler
import app.renrario.viewmodels.OtaBleDeviceViewModel
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

internal class OtaBleDeviceViewModelFactory(private val module: ModuleDefinition) :
    (ParameterList) -> OtaBleDeviceViewModel {
    /**
     * p1 is ignored, so any parameters given when this view model is requested have no effect on
     * either dependency.
     */
    override fun invoke(p1: ParameterList): OtaBleDeviceViewModel {
        val handler: BleDeviceOtaHandler = module.koinContext.instanceRegistry.resolve(
            InstanceRequest("", BleDeviceOtaHandler::class, null, emptyParameterDefinition())
        )
        val api: DeviceApi = module.koinContext.instanceRegistry.resolve(
            InstanceRequest("", DeviceApi::class, null, emptyParameterDefinition())
        )
        return OtaBleDeviceViewModel(
            handler,
            api
        )
    }
}
