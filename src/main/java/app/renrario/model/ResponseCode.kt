/*
 * Closed set of singleton outcomes produced by toResponseCode; because it is sealed and every
 * member is an object, a when over it can be exhaustive and compare by identity. Unknown stands
 * for every code the mapping does not list.
 */
package app.renrario.model

sealed class ResponseCode {
    object TreatmentIsAlreadyActive : ResponseCode()
    object TreatmentIsInitializing : ResponseCode()
    object TreatmentIsNotActive : ResponseCode()
    object TreatmentIsAlreadyPaused : ResponseCode()
    object ExceededMaximumPausesInTreatment : ResponseCode()
    object TreatmentIsBlocked : ResponseCode()
    object NoMoreTreatmentsLeft : ResponseCode()
    object IllegalParameters : ResponseCode()
    object DeviceIsNotAuthenticated : ResponseCode()
    object RequestForPassword : ResponseCode()
    object ExceedMaximumPasswordTrials : ResponseCode()
    object InvalidPassword : ResponseCode()
    object OtaRejectedDeviceInTreatment : ResponseCode()
    object OtaRejectedBatteryLow : ResponseCode()
    object OtaRejectedUpdateFWVersionLow : ResponseCode()
    object OtaIsBlocked : ResponseCode()
    object Unknown : ResponseCode()
}
