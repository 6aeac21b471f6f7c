/*
 * Reports the end of a treatment by building an end-of-treatment mutation from a LastTreatmentData
 * snapshot plus the session's device, treatment and user context. getMutation fills the fields
 * shared by all device types, then adds battery fields for INFINITY devices or the time-left field
 * for NERIVIO devices. optimisticWrite hands the resulting mutation to the end-treatment session
 * updater.
 */
package app.renrario.aws.events

import app.renrario.aws.AwsTimestampGenerator
import app.renrario.aws.optimistic_writes.AppSyncOptimisticUpdateSessionWithEndTreatment
import app.renrario.ble.enums.DeviceType
import app.renrario.model.LastTreatmentData
import app.renrario.utils.DeviceInfoMetaData
import com.amazonaws.amplify.generated.graphql.CreateEndTreatmentEventMutation
import com.apollographql.apollo.api.Mutation
import type.CreateEndTreatmentEventInput

/**
 * The constructor fixes the snapshot, so every call to getMutation reads the same treatment
 * figures; only the timestamps and the inherited session values can differ between calls.
 */
class AppSyncEndTreatmentEvent constructor(private val lastTreatmentData: LastTreatmentData) :
    AppSyncAbstractSessionEvent<
        CreateEndTreatmentEventMutation.Data,
        CreateEndTreatmentEventMutation.Data,
        CreateEndTreatmentEventMutation.Variables
    >() {


    // Builds the input as a held builder rather than one chain, because which fields are set
    // depends on the connected device type.
    override suspend fun getMutation(): Mutation<CreateEndTreatmentEventMutation.Data, CreateEndTreatmentEventMutation.Data, CreateEndTreatmentEventMutation.Variables> {
        // The pair's first element goes to timestamp and its second to localTimestamp, matching
        // the order used by the other events here.
        val timestamps = AwsTimestampGenerator.generateTimestamps(awsTimeStampProvider)
        // Fields common to every device type; deviceId becomes an empty string when the session
        // has no device info, isTreatmentRunning is fixed to false, and errorCode is sent as the
        // text form of the stored code.
        val builder: CreateEndTreatmentEventInput.Builder =
            CreateEndTreatmentEventInput.builder()
                .timestamp(timestamps.first)
                .localTimestamp(timestamps.second)
                .mobileType(DeviceInfoMetaData.deviceInfoString())
                .mobileUDID(DeviceInfoMetaData.deviceUDIDString())
                .treatmentId(bleDeviceRepository.treatmentID)
                .deviceId(bleConnectivitySession.deviceInfo?.bleAddress ?: "")
                .isTreatmentRunning(false)
                .endOfTreatmentReason(lastTreatmentData.endReasonTreatment.value)
                .numOfPauses(lastTreatmentData.numberOfPauses)
                .enterNoLoadCounter(lastTreatmentData.enterNoLoadCounter)
                .exitNoLoadCounter(lastTreatmentData.exitNoLoadCounter)
                .treatmentDuration(lastTreatmentData.treatmentDuration)
                .pause1Duration(lastTreatmentData.pause1duration)
                .pause2Duration(lastTreatmentData.pause2duration)
                .pause3Duration(lastTreatmentData.pause3duration)
                .errorCode("${lastTreatmentData.errorCode}")
                .errorCodeParam(lastTreatmentData.errorCodeParam)
                .averageIntensity(lastTreatmentData.averageIntensity)
                .maxIntensity(lastTreatmentData.maxIntensity)
                .lastIntensity(lastTreatmentData.lastIntensity)
                .batteryVoltage(lastTreatmentData.batteryVoltage)
                .lastDeviceOutput(lastTreatmentData.lastDeviceOutputVoltage)
                .lastDeviceOutputCurrent(lastTreatmentData.lastDeviceOutputCurrent)
                .timestampSec(lastTreatmentData.timestamp.toInt())
                .isPMSUser(userRepository.cachedUser.isPmsUser)
                .deviceUID(bleConnectivitySession.deviceInfo?.serialNumber)
                .applicationVersion(applicationVersion)

        // Device-specific fields depend on the connected device type
        if (bleConnectivitySession.deviceInfo?.deviceType == DeviceType.INFINITY) {
            // The INFINITY branch adds the executed treatment time and the battery health,
            // temperature, current and capacity fields.
            builder.timeOfTreatmetExecuted(lastTreatmentData.treatmentTimeExecuted)
                .batteryPercentage(lastTreatmentData.batteryPercentage)
                .batteryHealthPercentage(lastTreatmentData.batteryHealthPercentage)
                .batteryChargingCycles(lastTreatmentData.batteryChargingCycles)
                .minBatteryTemperature(lastTreatmentData.minBatteryTemperature)
                .maxBatteryTemperature(lastTreatmentData.maxBatteryTemperature)
                .batAverageCurrent(lastTreatmentData.batAverageCurrent)
                .batteryRemainingCapacity(lastTreatmentData.batteryRemainingCapacity)
        } else if (bleConnectivitySession.deviceInfo?.deviceType == DeviceType.NERIVIO) {
            // The NERIVIO branch adds only the remaining treatment time; any other device type, or
            // a session without device info, matches neither branch and sends just the common
            // fields.
            builder.timeOfTreatmentLeft(lastTreatmentData.treatmentTimeLeft)
        }
        // The builder is built only after the device-specific fields are in, so those fields reach
        // the mutation.
        val input = builder.build()
        return CreateEndTreatmentEventMutation.builder().input(input).build()
    }

    // Applies the end-treatment optimistic update for this mutation, using the same object that
    // getMutation returned.
    override fun optimisticWrite(mutation: Mutation<CreateEndTreatmentEventMutation.Data, CreateEndTreatmentEventMutation.Data, CreateEndTreatmentEventMutation.Variables>) {
        val optimisticUpdate = AppSyncOptimisticUpdateSessionWithEndTreatment(mutation)
        optimisticUpdate.optimisticWrite()

    }
}
