/*
 * Immutable snapshot of a device's reported status: state, treatment timing and intensity, pause
 * counters, battery and signal strength. Every field has a default, so DeviceStatus() describes an
 * Unknown state with zeroed numbers.
 */
package app.renrario.model

data class DeviceStatus(
    val state: DeviceState = DeviceState.Unknown,
    val treatmentElapsedTimeInSeconds: Long = 0,
    val treatmentTimeLeftInSeconds: Int = 0,
    val flags: DeviceStatusFlags = DeviceStatusFlags(),
    val treatmentActualIntensityInPercentage: Int = 0,
    val treatmentConfiguredIntensityInPercentage: Int = 0,
    val pauseRemainingTimeInSeconds: Long = 0,
    val numberOfTreatments: Int = 0,
    val numberOfPauseTreatmentsLeft: Int = 0,
    val treatmentTimeExecutedInSeconds: Long = 0,
    val batteryPercentage: Int = 0,
    val rssiMeasure: Int = 0
)
