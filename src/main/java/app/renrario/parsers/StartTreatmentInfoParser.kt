package app.renrario.parsers

import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.logs.logE
import app.renrario.logs.logV
import app.renrario.model.StartTreatmentInfoData

private const val START_TREATMENT_INFO_TOKENS_SIZE = 9

class StartTreatmentInfoParser : Parser<StartTreatmentInfoData> {
    override fun parse(data: String?): StartTreatmentInfoData {
        // Cut at the first NUL, then split on single spaces, so repeated spaces add empty tokens
        // and change the count.
        val startTreatmentInfoData = data?.substringBefore("\u0000")?.trim()
        logV(LogCategory.Device, "Start treatmentInfo data = $startTreatmentInfoData")
        val tokens = startTreatmentInfoData?.split(" ")
        tokens?.forEach { it.trim() }
        // Exactly 9 tokens are required. Null input or any other count yields a default
        // StartTreatmentInfoData.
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
     * Fields 0 to 7 use toInt, so a non-decimal token throws out of parse. Only the timestamp
     * falls back to 0.
     */
    private fun parseTokens(tokens: List<String>) : StartTreatmentInfoData {
        logD(LogCategory.Device, "StartTreatmentInfoParser parseTokens token: $tokens")
       return StartTreatmentInfoData(
            applicationSessionMode = tokens[0].toInt(),
            applicationState = tokens[1].toInt(),
            numberOfTreatmentParams = tokens[2].toInt(),
            treatmentLengthMin = tokens[3].toInt(),
            maxNumTreatmentsPerDay = tokens[4].toInt(),
            maxPeriodBetweenTreatmentsMin = tokens[5].toInt(),
            numTreatmentsPerProgramDay = tokens[6].toInt(),
            numDaysForBaseLineProgram = tokens[7].toInt(),
            treatmentsTimeStamp = tokens[8].toLongOrNull() ?: 0,
        )
    }
}
