/*
 * Declares the firmware-over-the-air operations: checking for updates, and looking up the
 * available version and file path for an app ID.
 */
package app.renrario.repositories

import app.renrario.model.FirmwareVersionData

interface DeviceFotaRepository {
    fun checkForFirmwareUpdate()

    fun getAvailableFwUpgradeVersion(appId: String): FirmwareVersionData?

    fun getAvailableFwUpgradeFilePath(appId: String): String
}
