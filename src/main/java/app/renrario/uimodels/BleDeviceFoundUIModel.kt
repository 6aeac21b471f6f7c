/*
 * Parcelable holder for a found BLE device's address, name and DeviceType, so it can pass between
 * Android components.
 */
package app.renrario.uimodels

import android.os.Parcelable
import app.renrario.ble.enums.DeviceType
import kotlinx.parcelize.Parcelize

@Parcelize
data class BleDeviceFoundUIModel(
    val address: String,
    val name: String,
    val deviceType: DeviceType
) : Parcelable
