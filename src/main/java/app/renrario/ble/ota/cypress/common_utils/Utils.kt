/*
 * Shared helpers for the OTA path. They find a characteristic in the discovered GATT services,
 * read and write the OTA progress values in one private preferences file, and build the filter for
 * the broadcasts that BleConnectionService sends. The preference helpers accept a null context and
 * then write nothing and read null or 0. BleDeviceOtaHandler uses them to keep its bootloader
 * state between answers.
 */
package app.renrario.ble.ota.cypress.common_utils

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.content.Context
import android.content.IntentFilter
import java.util.UUID

/**
 * Helpers of the OTA path: characteristic lookup, the OTA preferences and the broadcast filter.
 */
object Utils {
    /**
     * One preferences file holds all the OTA keys from Constants.
     */
    private const val OTA_PREFERENCES = "OTA_PREFERENCES"

    /**
     * Gives null when services is null, when no service has serviceUuid, or when that service
     * lacks the characteristic. A malformed UUID string throws from UUID.fromString.
     */
    fun getGattCharacteristic(
        services: List<BluetoothGattService>?,
        serviceUuid: String,
        characteristicUuid: String
    ): BluetoothGattCharacteristic? =
        services?.firstOrNull { it.uuid == UUID.fromString(serviceUuid) }
            ?.getCharacteristic(UUID.fromString(characteristicUuid))

    /**
     * apply updates the in-memory values at once and saves them to disk in the background, so a
     * read right after the call already sees the new value.
     */
    fun setStringSharedPreference(context: Context?, key: String, value: String) {
        context?.getSharedPreferences(OTA_PREFERENCES, Context.MODE_PRIVATE)?.edit()?.putString(key, value)?.apply()
    }

    /**
     * Null when the key was never written or the context is null.
     */
    fun getStringSharedPreference(context: Context?, key: String): String? =
        context?.getSharedPreferences(OTA_PREFERENCES, Context.MODE_PRIVATE)?.getString(key, null)

    fun setIntSharedPreference(context: Context?, key: String, value: Int) {
        context?.getSharedPreferences(OTA_PREFERENCES, Context.MODE_PRIVATE)?.edit()?.putInt(key, value)?.apply()
    }

    /**
     * Gives 0 both for an unset key and for a null context, so row number 0 and position 0 are
     * also the defaults.
     */
    fun getIntSharedPreference(context: Context?, key: String): Int =
        context?.getSharedPreferences(OTA_PREFERENCES, Context.MODE_PRIVATE)?.getInt(key, 0) ?: 0

    /**
     * The service's GATT and OTA broadcasts, with the adapter and bond changes the OTA screen also
     * follows.
     */
    fun makeGattUpdateIntentFilter(): IntentFilter = IntentFilter().apply {
        // These five actions come from BleConnectionService.
        addAction(Constants.ACTION_GATT_CONNECTED)
        addAction(Constants.ACTION_GATT_DISCONNECTED)
        addAction(Constants.ACTION_GATT_SERVICES_DISCOVERED)
        addAction(Constants.ACTION_OTA_STATUS)
        addAction(Constants.ACTION_OTA_STATUS_V1)
        // The adapter and bond actions come from the platform rather than from the service.
        addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
    }
}
