/*
 * Decodes a device status bit field into DeviceStatusFlags, from either a single Byte or an Int
 * paired with a DeviceType. Both decoders mask bits 0–3 and 5–7 the same way and pass each masked
 * value to toBoolean, and bit 4 is never read. The paired and authenticated flags are negated
 * toBoolean results. Only the Int form reads extra bits 8, 11, 12 and 13, and only for
 * DeviceType.INFINITY; otherwise those fields stay false.
 */
@file:JvmName("DeviceStatusFlagsKt")

package app.renrario.model

import app.renrario.ble.enums.DeviceType
import app.renrario.extensions.toBoolean

/**
 * Single-byte form: the four extended fields are not passed, so they keep their false defaults.
 */
fun Byte.toDeviceStatusFlags(): DeviceStatusFlags {
    val isReportAvailable = (this.toInt() and 0x01).toByte().toBoolean() // Bit 0
    val isFlashLogAvailable = (this.toInt() and 0x02).toByte().toBoolean() // Bit 1
    val isCommandResponseStatusAvailable = (this.toInt() and 0x04).toByte().toBoolean() // Bit 2
    val isLastTreatmentStatisticsAvailable = (this.toInt() and 0x08).toByte().toBoolean() // Bit 3
    val isInNoLoadState = (this.toInt() and 0x20).toByte().toBoolean() // Bit 5
    val isDevicePaired = !(this.toInt() and 0x40).toByte().toBoolean() // Bit 6
    // 0x7f.inv() keeps bit 7 plus the sign-extended high bits. For byte 0x80, toInt gives -128,
    // the mask keeps -128, and toByte gives 0x80 again, while byte 0x7F masks to 0.
    val isDeviceAuthenticated = !(this.toInt() and 0x7f.inv()).toByte().toBoolean() // Bit 7

    return DeviceStatusFlags(
        isReportAvailable = isReportAvailable,
        isFlashLogAvailable = isFlashLogAvailable,
        isCommandResponseStatusAvailable = isCommandResponseStatusAvailable,
        isLastTreatmentStatisticsAvailable = isLastTreatmentStatisticsAvailable,
        isInNoLoadState = isInNoLoadState,
        isDevicePaired = isDevicePaired,
        isDeviceAuthenticated = isDeviceAuthenticated
    )
}

/**
 * Int form whose extended fields depend on deviceType; bits 9 and 10 are never read.
 */
fun Int.toDeviceStatusFlags(deviceType: DeviceType): DeviceStatusFlags {
    val isReportAvailable = (this and 0x01).toBoolean() // Bit 0
    val isFlashLogAvailable = (this and 0x02).toBoolean() // Bit 1
    val isCommandResponseStatusAvailable = (this and 0x04).toBoolean() // Bit 2
    val isLastTreatmentStatisticsAvailable = (this and 0x08).toBoolean() // Bit 3
    val isInNoLoadState = (this and 0x20).toBoolean() // Bit 5
    val isDevicePaired = !(this and 0x40).toBoolean() // Bit 6
    val isDeviceAuthenticated = !(this and 0x80).toBoolean() // Bit 7
    // Non-INFINITY devices get false here whatever bit 8 holds, and the three battery flags below
    // follow the same rule.
    val isStartTreatmentInfoStatisticsAvailable = if (deviceType == DeviceType.INFINITY) {
        (this and 0x100).toBoolean() // Bit 8
    } else false
    val isBatteryCriticalLow = if (deviceType == DeviceType.INFINITY) {
        (this and 0x800).toBoolean() // Bit 11
    } else false
    val isBatteryLow = if (deviceType == DeviceType.INFINITY) {
        (this and 0x1000).toBoolean() // Bit 12
    } else false
    val isBatteryLowForOta = if (deviceType == DeviceType.INFINITY) {
        (this and 0x2000).toBoolean() // Bit 13
    } else false

    return DeviceStatusFlags(
        isReportAvailable = isReportAvailable,
        isFlashLogAvailable = isFlashLogAvailable,
        isCommandResponseStatusAvailable = isCommandResponseStatusAvailable,
        isLastTreatmentStatisticsAvailable = isLastTreatmentStatisticsAvailable,
        isInNoLoadState = isInNoLoadState,
        isDevicePaired = isDevicePaired,
        isDeviceAuthenticated = isDeviceAuthenticated,
        isStartTreatmentInfoStatisticsAvailable = isStartTreatmentInfoStatisticsAvailable,
        isBatteryCriticalLow = isBatteryCriticalLow,
        isBatteryLow = isBatteryLow,
        isBatteryLowForOta = isBatteryLowForOta
    )
}
