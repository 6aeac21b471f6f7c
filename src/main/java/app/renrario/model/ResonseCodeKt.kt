/*
 * Translates an integer status code from a service into one of the ResponseCode objects by exact
 * match on the listed hexadecimal values, so callers can branch on a sealed type instead of raw
 * numbers.
 */
@file:JvmName("ResonseCodeKt")

package app.renrario.model

/**
 * Maps the services response code to a [ResponseCode]
 * @receiver Int
 *
 */
fun Int.toResponseCode() : ResponseCode {
    // Values absent from this table, for example 0x0201 or 0x0704, fall to Unknown rather than
    // throwing.
    return when(this) {
        0x0200 -> ResponseCode.TreatmentIsAlreadyActive
        0x0209 -> ResponseCode.TreatmentIsInitializing
        0x0202 -> ResponseCode.TreatmentIsNotActive
        0x0207 -> ResponseCode.TreatmentIsAlreadyPaused
        0x0208 -> ResponseCode.ExceededMaximumPausesInTreatment
        0x020B -> ResponseCode.TreatmentIsBlocked
        0x020C -> ResponseCode.NoMoreTreatmentsLeft
        0x0100 -> ResponseCode.IllegalParameters
        0x0102 -> ResponseCode.DeviceIsNotAuthenticated
        0x0600 -> ResponseCode.RequestForPassword
        0x0602 -> ResponseCode.ExceedMaximumPasswordTrials
        0x0603 -> ResponseCode.InvalidPassword
        0x0700 -> ResponseCode.OtaRejectedDeviceInTreatment
        0x0705 -> ResponseCode.OtaRejectedBatteryLow
        0x0706 -> ResponseCode.OtaRejectedUpdateFWVersionLow
        0x0703 -> ResponseCode.OtaIsBlocked
        else -> ResponseCode.Unknown
    }
}
