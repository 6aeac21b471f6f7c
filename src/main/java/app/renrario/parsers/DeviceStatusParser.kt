/*
 * Builds a DeviceStatus from a status text of hex fields whose count and meaning depend on the
 * device type. parse accepts only the exact token count for the type and otherwise logs and
 * returns a default DeviceStatus. parseTokens then reads each field by index and zeroes the ones
 * the type lacks.
 */
package app.renrario.parsers

import app.renrario.ble.enums.DeviceType
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.logs.logE
import app.renrario.model.DeviceState
import app.renrario.model.DeviceStatus
import app.renrario.model.toDeviceStatusFlags

class DeviceStatusParser(private val deviceType: DeviceType) :
    Parser<DeviceStatus> {
    override fun parse(data: String?): DeviceStatus {
        logD(LogCategory.Device, "DeviceStatusParser parse")
        val tokens = data?.substringBefore("\u0000")
            ?.split(" ")

        // The count must match exactly. A trailing space adds an empty token, so nine NERIVIO
        // fields followed by a space give 10 tokens and are rejected; null data also fails here.
        if (tokens?.size == getDeviceTokenSize()) {
            // A matching count does not guarantee valid hex: a bad token throws
            // NumberFormatException out of parse rather than returning the default.
            return parseTokens(tokens)
        }
        logE(LogCategory.Device, "Parse device status - wrong number of tokens")
        return DeviceStatus()
    }

    private fun parseTokens(tokens: List<String>): DeviceStatus {
        logD(LogCategory.Device, "parseTokens: $tokens")
        // All fields are hex, e.g. "1A" gives 26. Token 2 is treatment time left for NERIVIO but
        // treatment time executed for INFINITY.
        return DeviceStatus(
            state = DeviceState.toDeviceState(tokens[0].toInt(16)),
            treatmentElapsedTimeInSeconds = tokens[1].toInt(16).toLong(),
            treatmentTimeLeftInSeconds = if(deviceType == DeviceType.NERIVIO) tokens[2].toInt(16) else 0,
            flags = tokens[3].toInt(16).toDeviceStatusFlags(deviceType),
            treatmentActualIntensityInPercentage = tokens[4].toInt(16),
            treatmentConfiguredIntensityInPercentage = tokens[5].toInt(16),
            pauseRemainingTimeInSeconds = tokens[6].toInt(16).toLong(),
            numberOfTreatments = tokens[7].toInt(16),
            numberOfPauseTreatmentsLeft = tokens[8].toInt(16),
            treatmentTimeExecutedInSeconds =if(deviceType == DeviceType.INFINITY) tokens[2].toInt(16).toLong() else 0,
            batteryPercentage = if(deviceType == DeviceType.INFINITY) tokens[9].toInt(16).also {
                // Only INFINITY reaches this log, since the battery field is read only for that
                // type.
                logD(LogCategory.Device, "parseTokens batteryPercentage: $it")
            } else 0,
            rssiMeasure = if(deviceType == DeviceType.INFINITY)tokens[10].toInt(16) else 0

        )
    }

    private fun getDeviceTokenSize(): Int {
        // Any type other than INFINITY expects the NERIVIO count.
        return if (deviceType == DeviceType.INFINITY) DEVICE_INFINITY_STATUS_TOKENS_SIZE else DEVICE_NERIVIO_STATUS_TOKENS_SIZE
    }

    companion object {

        /**
         * INFINITY adds tokens 9 (battery percentage) and 10 (rssi measure) to the nine shared
         * ones.
         */
        private const val DEVICE_NERIVIO_STATUS_TOKENS_SIZE = 9
        private const val DEVICE_INFINITY_STATUS_TOKENS_SIZE = 11
    }
}
