/*
 * Turns a space-separated device-info text into a DeviceInfoBleResponse, reading fields by
 * position with different layouts for NERIVIO and INFINITY. parse cuts the text at the first NUL
 * and splits it, then parseTokens maps the tokens to DeviceInfo, and subclasses may override
 * parseTokens. Too few tokens yield DeviceInfoError, while a non-numeric numeric field makes
 * toLong or toInt throw out of parse.
 */
package app.renrario.parsers

import app.renrario.ble.enums.DeviceType
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.model.DeviceInfoBleResponse
import java.util.concurrent.TimeUnit

open class DeviceInfoParser(private val deviceType: DeviceType) :
    Parser<DeviceInfoBleResponse> {
    override fun parse(data: String?): DeviceInfoBleResponse {
        val tokens = data?.substringBefore("\u0000")
            ?.split(" ")

        logD(LogCategory.Device, "DeviceInfoParser parse data: $data deviceType: $deviceType")
        // Splitting an empty string still yields one empty token, so "" reaches parseTokens and
        // fails the size check there rather than here.
        return if (tokens != null && tokens.isNotEmpty()) {
            parseTokens(tokens)
        } else {
            DeviceInfoBleResponse.DeviceInfoError
        }
    }

    protected open fun parseTokens(tokens: List<String>): DeviceInfoBleResponse {
        logD(LogCategory.Device, "DeviceInfoParser parseTokens tokens: $tokens")
        // Token 0 is never read; fields start at index 1.
        if (tokens.size < 8) return DeviceInfoBleResponse.DeviceInfoError
        val fwVersion = tokens[1]
        val hwRevision = tokens[2]
        // Minutes become seconds, e.g. "20" gives 1200.
        val treatmentDefaultTimeInSeconds = TimeUnit.MINUTES.toSeconds(tokens[3].toLong())
        // Index 4 holds the minimum treatment time only for NERIVIO; for INFINITY the same index is
        // battery health.
        val minTreatmentTimeInSeconds = if (deviceType==DeviceType.NERIVIO)TimeUnit.MINUTES.toSeconds(tokens[4].toLong()) else 0L
        val lockStatus = tokens[5]
        val bleAddress = tokens[6]
        val bootVersion = tokens[7]
        val batteryHealth: Int?
        val lowBatIndication: Int?
        val fwActiveAppID: String?
        val fwUpgradeAppID: String?
        if(deviceType == DeviceType.INFINITY)
        {
            val batteryHealthIndex = 4
            val tokensSize = tokens.size
            batteryHealth =tokens[batteryHealthIndex].toInt()
            // These three are counted from the end of the list, so they take whatever the last
            // three tokens are for any token count of at least 8.
            fwUpgradeAppID = tokens[tokensSize - 1].trim()
            fwActiveAppID= tokens[tokensSize - 2].trim()
            lowBatIndication= tokens[tokensSize - 3].toInt()
        }
        else{
            fwUpgradeAppID = null
            fwActiveAppID= null
            lowBatIndication= null
            batteryHealth = null
        }
        return DeviceInfoBleResponse.DeviceInfo(
            fwVersion,
            hwRevision,
            treatmentDefaultTimeInSeconds,
            minTreatmentTimeInSeconds,
            lockStatus,
            bleAddress,
            bootVersion,
            TimeUnit.MINUTES.toSeconds(5),
            null,
            null,
            batteryHealth,
            lowBatIndication,
            fwActiveAppID,
            fwUpgradeAppID,
            deviceType)
    }
}
