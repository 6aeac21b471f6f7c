/*
 * Collects RSSI readings per device address and decides from them whether each device is near.
 * newDeviceSample records every reading and keeps one BleDevice per address, isDeviceNear and
 * getAllNearDevices read those samples, and clearData empties both collections together.
 */
package app.renrario.model

import app.renrario.ble.models.BleDevice

/*** This class handles all rssi collected,and use it to verify if the devices are near or not. */
class DeviceRssiHandler {
    private var deviceRssiList = mutableMapOf<String, ArrayList<Int>>()
    private val deviceList = mutableListOf<BleDevice>()

    fun newDeviceSample(bleDevice: BleDevice) {
        if (deviceRssiList[bleDevice.address] == null) {
            deviceRssiList[bleDevice.address] = arrayListOf()
            deviceList.add(bleDevice)
        } else {
            val device = deviceList.first { it.address == bleDevice.address }
            val index = deviceList.indexOf(device)
            // The stored rssi becomes the mean of earlier samples only, because the current
            // reading is appended after this block.
            device.rssi = deviceRssiList[bleDevice.address]!!.average().toInt()
            deviceList[index] = device
        }
        deviceRssiList[bleDevice.address]?.add(bleDevice.rssi)
    }

    fun isDeviceNear(bleDevice: BleDevice): Boolean = isDeviceNear(
        bleDevice.address
    )

    fun isDeviceNear(address: String): Boolean {
        val deviceListSize = deviceRssiList[address]?.size ?: 0
        if (deviceListSize < MIN_RSSI_SAMPLES) return false
        // A device is near when the mean of its last three readings exceeds -70; for example, -60,
        // -75 and -68 average -67.7, so that device counts as near.
        return (deviceRssiList[address]?.subList(
            deviceListSize - MIN_RSSI_SAMPLES,
            deviceListSize
        )?.average() ?: FAR_RSSI_VALUE) > NEAR_RSSI_LIMIT
    }

    fun getAllNearDevices(): List<BleDevice> = deviceList.filter { isDeviceNear(it) }

    fun clearData() {
        deviceRssiList.clear()
        deviceList.clear()
    }
}
