/*
 * Keeps raw device-info and serial-number bytes and parses them only when a getter is called, so
 * each call decodes and parses again.
 */
package app.renrario.model

import app.renrario.ble.enums.DeviceType
import app.renrario.parsers.DeviceInfoParser
import app.renrario.parsers.SerialNumberStringParser

class DeviceConfigurationInfo(private val deviceInfoBleResponse: ByteArray,
                              private val serialNumber: ByteArray,
                              private val recognizedDeviceType: DeviceType) {
    fun getDeviceInfo() : DeviceInfoBleResponse {
        // The bytes are decoded as UTF-8 before parsing for the recognized device type.
        return DeviceInfoParser(recognizedDeviceType).parse(String(deviceInfoBleResponse))
    }

    fun getSerialNumber() : Pair<String?, String?> {
        return SerialNumberStringParser().parse(String(serialNumber))
    }
}
