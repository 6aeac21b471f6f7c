/*
 * Maps a device's string app id to an app type and checks it as an OTA target.
 */
package app.renrario.ble.enums

import app.renrario.logs.LogCategory
import app.renrario.logs.logI

enum class BleActiveAppType {
    UnknownApp,
    ProductionApp,
    FirstApp,
    SecondApp;

    companion object {
        /**
         * Null or any string other than "0", "1" or "2" gives UnknownApp; every call logs the
         * input.
         */
        fun getAppType(type: String?): BleActiveAppType {
            logI(LogCategory.Device, "type = $type")
            return when (type) {
                "0" -> ProductionApp
                "1" -> FirstApp
                "2" -> SecondApp
                else -> UnknownApp
            }
        }

        /**
         * Only FirstApp and SecondApp pass, so "1" gives true and "0" false.
         */
        fun isValidAvailableOtaAppType(appId: String): Boolean {
            val appType = getAppType(appId)
            return when (appType) {
                FirstApp, SecondApp ->  true
                else -> {
                    false
                }
            }
        }
    }
}
