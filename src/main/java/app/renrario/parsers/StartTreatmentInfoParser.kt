/*
 * Parses a NUL-terminated start-of-treatment status line into StartTreatmentInfoData. parse trims
 * the line, splits it on single spaces and accepts only exactly nine tokens, which parseTokens
 * maps by position. Any other count is logged as an error and yields a default
 * StartTreatmentInfoData.
 */
package app.renrario.parsers

import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.logs.logE
import app.renrario.logs.logV
import app.renrario.model.StartTreatmentInfoData

private const val START_TREATMENT_INFO_TOKENS_SIZE = 9

class StartTreatmentInfoParser : Parser<StartTreatmentInfoData> {
    override fun parse(data: String?): StartTreatmentInfoData {
        val startTreatmentInfoData = data?.substringBefore("\u0000")?.trim()
        logV(LogCategory.Device, "Start treatmentInfo data = $startTreatmentInfoData")
        val tokens = startTreatmentInfoData?.split(" ")
        tokens?.forEach { it.trim() }
        // Because the split is on single spaces, a doubled space adds an empty token and changes
        // the count.
        return if (tokens?.size == START_TREATMENT_INFO_TOKENS_SIZE) {
            parseTokens(tokens).also {
                logD(LogCategory.Device, "Start treatment Info data = $it")
            }
        } else {
            logE(LogCategory.Device, "Parse start treatment info status - wrong number of tokens")
            StartTreatmentInfoData()
        }
    }

    /**
     * The eight integer fields are decimal and throw on non-numeric text, while the ninth token,
     * timestamp, falls back to 0 when it is not a valid Long.
     */
    private fun parseTokens(tokens: List<String>) : StartTreatmentInfoData {
        logD(LogCategory.Device, "StartTreatmentInfoParser parseTokens token: $tokens")
       return StartTreatmentInfoData(
            batteryPercentage = tokens[0].toInt(),
            batteryVoltage = tokens[1].toInt(),
            batteryRemainingCapacity = tokens[2].toInt(),
            maxVddh = tokens[3].toInt(),
            idac0CalibResult = tokens[4].toInt(),
            idac0CalibNumOfIter = tokens[5].toInt(),
            idac1CalibResult = tokens[6].toInt(),
            idac1CalibNumOfIter = tokens[7].toInt(),
            timestamp = tokens[8].toLongOrNull() ?: 0,
        )
    }
}
