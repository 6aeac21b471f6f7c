/*
 * Parses a firmware name that ends in four underscore-separated integers into a version record,
 * and renders that record as a dotted string. isGreaterThen compares versions through this dotted
 * form, so toString must keep the dotted layout for the comparison to work.
 */
package app.renrario.model

import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.utils.ComparableVersion

data class FirmwareVersionData(val majorVersion: Int, val subVersion: Int, val minorVersion: Int, val buildVersion: Int) {
    companion object {
        fun toFirmwareVersionData(versionName: String): FirmwareVersionData? {
            val versionNameSplit = versionName.split("_")
            var versionData: FirmwareVersionData? = null
            // The last four "_"-separated parts are major, sub, minor and build versions
            if (versionNameSplit.count() >= 4) {
                // A part such as "v1" makes toInt throw a NumberFormatException instead of
                // yielding null.
                val majorVersion = versionNameSplit[versionNameSplit.count() - 4].toInt()
                val subVersion = versionNameSplit[versionNameSplit.count() - 3].toInt()
                val minorVersion = versionNameSplit[versionNameSplit.count() - 2].toInt()
                val buildVersion = versionNameSplit[versionNameSplit.count() - 1].toInt()
                versionData = FirmwareVersionData(majorVersion,
                        subVersion,
                        minorVersion,
                        buildVersion)
            }

            // Null only when there are fewer than four parts; for example, "fw_1_2" splits into
            // three.
            return versionData
        }
    }
    override fun toString(): String {
        return "$majorVersion.$subVersion.$minorVersion.$buildVersion"
    }

    fun isGreaterThen(fwVersion: String): Boolean {
        logD(LogCategory.System,"isGreaterThen compare this upgrade version: ${this} with firmware version of device: ${fwVersion}")
        // True only when the device version sorts strictly below this version's dotted form.
        return ComparableVersion(fwVersion) < ComparableVersion(this.toString())
    }

}
