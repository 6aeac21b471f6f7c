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
        // Trimming before the split stops edge spaces from adding empty tokens that would change
        // the count.
        val tokens = data?.substringBefore("\u0000")?.trim()
        logV(LogCategory.System, "Last treatment data = $tokens")
        tokens?.split(" ")?.forEach { it.trim() }
        // The data is parsed only when the count is exactly 18 or 25 for the device type;
        // otherwise an empty LastTreatmentData is returned.
        if (tokens?.split(" ")?.size == getDeviceTokenSize()) {
            val data =parseTokens(tokens.split(" "))
            logD(LogCategory.Device, "Last treatment data = $data")
            return data
        }
        logE(LogCategory.Device, "Parse last treatments status - wrong number of tokens")
        return LastTreatmentData()
    }

    private fun parseTokens(tokens: List<String>): LastTreatmentData {
        // Tokens are decimal except token 8, which is hex. Token 16 is the treatment timestamp for
        // NERIVIO and pseudowear minutes for INFINITY. Token 17 falls back to 0 when not numeric.
        // Tokens 18–24 exist only for INFINITY.
        return LastTreatmentData(
            endTreatmentReason = EndTreatmentReason.valueOf(tokens[0].toInt()),
            startBatteryLevelMilliVolts = tokens[1].toInt(),
            endBatteryLevelMilliVolts = tokens[2].toInt(),
            treatmentDurationSeconds = tokens[3].toInt(),
            balanceAmpMilliAmps = tokens[4].toInt(),
            effectTimeSeconds = tokens[5].toInt(),
            restTimeSeconds = tokens[6].toInt(),
            heartbeatFreqDeciHz = tokens[7].toInt(),
            sHeartbeatFreqDutySave = tokens[8].toInt(16),
            programListPosition = tokens[9].toInt(),
            startHeatingLevelDC = tokens[10].toInt(),
            endHeatingLevelDC = tokens[11].toInt(),
            startTemperatureCelsius = tokens[12].toInt(),
            restingTemperatureCelsius = tokens[13].toInt(),
            startPumpVacuumLevelMBar = tokens[14].toInt(),
            endPumpVacuumLevelMBar = tokens[15].toInt(),
            timeOfLastTreatmentUnixTimestamp = if (deviceType == DeviceType.NERIVIO) tokens[16].toInt() else 0,
            devicePseudowearMinutes= if (deviceType == DeviceType.INFINITY) tokens[16].toInt() else 0,
            tokens[17].toLongOrNull() ?: 0L,
            pwTimeExtendSec= if (deviceType == DeviceType.INFINITY) tokens[18].toInt() else 0,
            pwTimeIgnoredReal= if (deviceType == DeviceType.INFINITY) tokens[19].toInt() else 0,
            userCurrentAdjustAmount= if (deviceType == DeviceType.INFINITY) tokens[20].toInt() else 0,
            padTreatmentCount= if (deviceType == DeviceType.INFINITY) tokens[21].toInt() else 0,
            activePadTreatmentPhase= if (deviceType == DeviceType.INFINITY) tokens[22].toInt() else 0,
            padTreatmentLoopCount= if (deviceType == DeviceType.INFINITY) tokens[23].toInt() else 0,
            padTreatmentLoopTimer= if (deviceType == DeviceType.INFINITY) tokens[24].toInt() else 0)
    }

    private fun getDeviceTokenSize(): Int {
        return if (deviceType == DeviceType.INFINITY) LAST_TREATMENT_TOKENS_SIZE_INFINITY else LAST_TREATMENT_TOKENS_SIZE

    }

    companion object {
        private const val LAST_TREATMENT_TOKENS_SIZE = 18
        private const val LAST_TREATMENT_TOKENS_SIZE_INFINITY = 25
    }
}
