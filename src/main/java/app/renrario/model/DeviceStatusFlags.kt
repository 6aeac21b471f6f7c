/*
 * Immutable set of eleven device status booleans, all defaulting to false, so a decoder only needs
 * to set the bits it actually reads.
 */
package app.renrario.model

/**
 * Being a data class, equality and copy compare and carry all eleven fields.
 */
data class DeviceStatusFlags(
    val isReportAvailable: Boolean = false,
    val isFlashLogAvailable: Boolean = false,
    val isCommandResponseStatusAvailable: Boolean = false,
    val isLastTreatmentStatisticsAvailable: Boolean = false,
    val isInNoLoadState: Boolean = false,
    val isDevicePaired: Boolean = false,
    val isDeviceAuthenticated: Boolean = false,
    val isStartTreatmentInfoStatisticsAvailable: Boolean = false,
    val isBatteryCriticalLow: Boolean = false,
    val isBatteryLow: Boolean = false,
    val isBatteryLowForOta: Boolean = false
)
