/*
 * BLE timing values and device-name markers. The first four timeouts are in milliseconds, while
 * OTA_SCAN_TIMEOUT is a plain number with no unit conversion.
 */
package app.renrario.constants

import java.util.concurrent.TimeUnit

object BleConstants {
    val BLE_OPERATION_TIME_OUT = TimeUnit.SECONDS.toMillis(3)
    val DEVICE_SCAN_TIMEOUT = TimeUnit.SECONDS.toMillis(10)
    val DEVICE_CONNECTING_TIMEOUT = TimeUnit.SECONDS.toMillis(30)
    val DEVICE_WAITING_FOR_RECONNECTION_TIME = TimeUnit.SECONDS.toMillis(5)

    const val OTA_SCAN_TIMEOUT = 60L

    const val OTA_DEVICE_NAME_SUFFIX = "OTA"

    const val INFINITY_DEVICE_NAME_PREFIX = "NMI"
    const val NERIVIO_DEVICE_NAME_PREFIX = "NM2"
}
