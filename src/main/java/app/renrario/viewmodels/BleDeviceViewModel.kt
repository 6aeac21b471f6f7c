/*
 * Passes DeviceApi's connection status and error LiveData to observers and forwards connect
 * requests to DeviceApi. When the app goes to the background, it asks DeviceApi for a delayed
 * disconnect, but only if the stored peripheral preference allows it.
 */
package app.renrario.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import app.renrario.ble.BleConnectivityError
import app.renrario.ble.BleConnectivityStatus
import app.renrario.ble.ConnectToDeviceInitiator
import app.renrario.ble.DeviceApi
import app.renrario.ble.SearchingType
import app.renrario.logs.LogCategory
import app.renrario.logs.logI
import app.renrario.logs.logV
import app.renrario.persistence.PeripheralSharedPreferences
import app.renrario.utils.language.LanguageRepository

open class BleDeviceViewModel(
    protected val deviceApi: DeviceApi,
    private val languageRepository: LanguageRepository,
    protected val peripheralSharedPreferences: PeripheralSharedPreferences
) : ViewModel() {
    val connectStatusLiveData: LiveData<BleConnectivityStatus> = deviceApi.connectStatusLiveData
    val connectErrorLiveData: LiveData<BleConnectivityError> = deviceApi.connectErrorLiveData

    /**
     * By default the connection is automatic and searches by address. A null address is passed to
     * DeviceApi unchanged.
     */
    fun connectToDevice(
        connectDeviceInitiator: ConnectToDeviceInitiator = ConnectToDeviceInitiator.Auto,
        searchingType: SearchingType = SearchingType.Address,
        address: String? = null
    ) {
        deviceApi.connectToDevice(connectDeviceInitiator, searchingType, address)
    }

    fun onAppWentToBackground() {
        // When the preference is false, going to the background leaves the connection untouched.
        if (peripheralSharedPreferences.disconnectInBackground)
            disconnectFromDeviceWithDelay()
    }

    private fun disconnectFromDeviceWithDelay() {
        logI(LogCategory.Device, "Disconnecting from device with delay")
        deviceApi.disconnectFromDeviceWithDelay()
    }

    /**
     * Only logs the runtime class name, so subclasses log their own name. Clearing does not
     * disconnect the device.
     */
    override fun onCleared() {
        super.onCleared()
        logV(LogCategory.Device, "${this.javaClass.simpleName} cleared")
    }
}
