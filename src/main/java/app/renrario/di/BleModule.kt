/*
 * Registers the Bluetooth Low Energy objects with Koin. DeviceApi, both session managers, the
 * RxBleClient and the OTA handler are shared singletons. DeviceApi's dependencies are resolved by
 * type from other modules.
 */
package app.renrario.di

import app.renrario.ble.BleConnectivitySession
import app.renrario.ble.BleConnectivitySessionManager
import app.renrario.ble.BleDeviceScanner
import app.renrario.ble.BleSessionManager
import app.renrario.ble.DeviceApi
import app.renrario.ble.ota.cypress.ota_firmware_update.BleDeviceOtaHandler
import com.polidea.rxandroidble2.RxBleClient
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module.module

const val BLE_DEVICE_CONNECTIVITY_SESSION = "BLE_DEVICE_CONNECTIVITY_SESSION"
const val BLE_DEVICE_SESSION = "BLE_DEVICE_SESSION"

val bleModule = module {

	single {
		DeviceApi(
			get()/*userRepository*/,
			androidContext(),
			get()/*bleDeviceRepository*/,
			get()/*myAnalyticsRepository*/,
			get()/*deviceFotaRepository*/
		)
	}

	// Koin ties this instance to a scope named by the constant above, so each newly created scope
	// gets its own BleConnectivitySession.
	scope(BLE_DEVICE_CONNECTIVITY_SESSION) {
		BleConnectivitySession()
	}

	single {
		BleSessionManager()
	}

	single {
		BleConnectivitySessionManager()
	}

	single {
		RxBleClient.create(androidContext())
	}

	// As a factory, each injection builds a new scanner, and all of them wrap the one RxBleClient
	// singleton.
	factory { BleDeviceScanner(get()/*rxBleClient*/) }

	single { BleDeviceOtaHandler() }
}
