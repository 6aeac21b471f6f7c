/*
 * Classifies BLE devices from their advertised name.
 */
package app.renrario.extensions

import app.renrario.ble.enums.DeviceType
import app.renrario.ble.models.BleDevice

/**
 * True only if the third space-separated token of the name is "1"; a name with fewer tokens gives
 * false.
 */
fun BleDevice.isNewDevice() = name.split(" ").getOrNull(2)?.let { it == "1" } ?: false

fun BleDevice.recognizeDeviceType(): DeviceType =
    when {
      name.startsWith("NM2") -> DeviceType.NERIVIO
      name.startsWith("NMI") -> DeviceType.INFINITY
      else -> DeviceType.UNKNOWN
    }

fun BleDevice.isInfinityOtaDevice(address: String) =
    recognizeDeviceType() == DeviceType.INFINITY &&
        name.contains("OTA") &&
        this.address == address
