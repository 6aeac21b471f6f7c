/*
 * Decodes the summary of the last treatment from a space-separated text into LastTreatmentData.
 * parse trims the text and checks the token count against 18, or 25 for INFINITY. On a mismatch it
 * logs and returns a default LastTreatmentData. parseTokens maps tokens by position and sets the
 * fields that the device type lacks to 0.
 */
package app.renrario.parsers

import app.renrario.ble.enums.DeviceType
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.logs.logE
import app.renrario.logs.logV
import app.renrario.model.EndTreatmentReason
import app.renrario.model.LastTreatmentData

class LastTreatmentParser(private val deviceType: DeviceType) :
    Parser<LastTreatmentData> {
    override fun parse(data: String?): LastTreatmentData {
        // Trimming first means leading or trailing spaces add no empty tokens, unlike
        // DeviceStatusParser. Null data leaves text null and fails the count check.
        val text = data?.substringBefore("\u0000")?.trim()
        logV(LogCategory.System, "Last treatment data = $text")
        text?.split(" ")?.forEach { it.trim() }
        // The count must be exact. A doubled space inside gives an empty token, so 18 NERIVIO
        // fields written with one double space split into 19 and are rejected.
        if (text?.split(" ")?.size == getDeviceTokenSize()) {
            // A text that passes the count can still fail toInt, and that NumberFormatException
            // leaves parse uncaught.
            val lastTreatment =parseTokens(text.split(" "))
            logD(LogCategory.Device, "Last treatment data = $lastTreatment")
            return lastTreatment
        }
        logE(LogCategory.Device, "Parse last treatments status - wrong number of tokens")
        return LastTreatmentData()
    }

    private fun parseTokens(tokens: List<String>): LastTreatmentData {
        // Tokens are decimal except token 8, which is hex. Token 16 is the treatment time left for
        // NERIVIO and the treatment time executed for INFINITY. Token 17 falls back to 0 when not
        // numeric. Tokens 18–24 exist only for INFINITY.
        return LastTreatmentData(
            endReasonTreatment = EndTreatmentReason.valueOf(tokens[0].toInt()),
            numberOfPauses = tokens[1].toInt(),
            enterNoLoadCounter = tokens[2].toInt(),
            exitNoLoadCounter = tokens[3].toInt(),
            treatmentDuration = tokens[4].toInt(),
            pause1duration = tokens[5].toInt(),
            pause2duration = tokens[6].toInt(),
            pause3duration = tokens[7].toInt(),
            errorCode = tokens[8].toInt(16),
            errorCodeParam = tokens[9].toInt(),
            averageIntensity = tokens[10].toInt(),
            maxIntensity = tokens[11].toInt(),
            lastIntensity = tokens[12].toInt(),
            batteryVoltage = tokens[13].toInt(),
            lastDeviceOutputVoltage = tokens[14].toInt(),
            lastDeviceOutputCurrent = tokens[15].toInt(),
            treatmentTimeLeft = if (deviceType == DeviceType.NERIVIO) tokens[16].toInt() else 0,
            treatmentTimeExecuted = if (deviceType == DeviceType.INFINITY) tokens[16].toInt() else 0,
            tokens[17].toLongOrNull() ?: 0L,
            batteryPercentage = if (deviceType == DeviceType.INFINITY) tokens[18].toInt() else 0,
            batteryHealthPercentage = if (deviceType == DeviceType.INFINITY) tokens[19].toInt() else 0,
            batteryChargingCycles = if (deviceType == DeviceType.INFINITY) tokens[20].toInt() else 0,
            minBatteryTemperature = if (deviceType == DeviceType.INFINITY) tokens[21].toInt() else 0,
            maxBatteryTemperature = if (deviceType == DeviceType.INFINITY) tokens[22].toInt() else 0,
            batAverageCurrent = if (deviceType == DeviceType.INFINITY) tokens[23].toInt() else 0,
            batteryRemainingCapacity = if (deviceType == DeviceType.INFINITY) tokens[24].toInt() else 0)
    }

    private fun getDeviceTokenSize(): Int {
        // Any type other than INFINITY, not just NERIVIO, uses the 18-token layout, so an INFINITY
        // text with only 18 tokens gets the default result.
        return if (deviceType == DeviceType.INFINITY) LAST_TREATMENT_TOKENS_SIZE_INFINITY else LAST_TREATMENT_TOKENS_SIZE

    }

    companion object {
        private const val LAST_TREATMENT_TOKENS_SIZE = 18
        private const val LAST_TREATMENT_TOKENS_SIZE_INFINITY = 25
    }
}
