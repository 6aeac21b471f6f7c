/*
 * Holds a snapshot of how the last treatment went: its end reason, pause count and durations,
 * no-load counters, error code and parameter, intensity and device output readings, timing, a
 * timestamp and battery statistics. As a data class it gets value equality and copy(), so a
 * changed snapshot is made by copying rather than by mutation.
 */
package app.renrario.model

/**
 * Every field has a default, so LastTreatmentData() stands for having no treatment: end reason
 * NO_TREATMENT and every number zero.
 */
data class LastTreatmentData(
    val endReasonTreatment: EndTreatmentReason = EndTreatmentReason.NO_TREATMENT,
    val numberOfPauses: Int = 0,
    val enterNoLoadCounter: Int = 0,
    val exitNoLoadCounter: Int = 0,
    val treatmentDuration: Int = 0,
    val pause1duration: Int = 0,
    val pause2duration: Int = 0,
    val pause3duration: Int = 0,
    val errorCode: Int = 0,
    val errorCodeParam: Int = 0,
    val averageIntensity: Int = 0,
    val maxIntensity: Int = 0,
    val lastIntensity: Int = 0,
    val batteryVoltage: Int = 0,
    val lastDeviceOutputVoltage: Int = 0,
    val lastDeviceOutputCurrent: Int = 0,
    val treatmentTimeLeft: Int = 0,
    val treatmentTimeExecuted: Int = 0,
    val timestamp: Long = 0,

    val batteryPercentage: Int = 0, //overall battery percentage
    val batteryHealthPercentage: Int = 0, //battery health percentage
    val batteryChargingCycles: Int = 0, //number of charging cycles
    val minBatteryTemperature: Int = 0, //min battery temperature
    val maxBatteryTemperature: Int = 0, //max battery temperature
    val batAverageCurrent: Int = 0,
    val batteryRemainingCapacity: Int = 0, //battery remaining capacity

    )
