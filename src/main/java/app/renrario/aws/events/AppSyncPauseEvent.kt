/*
 * Builds the AppSync mutation that records a treatment pause. The input is filled from state held
 * by the session event base class: treatment id, elapsed treatment time, the connected device's
 * info, the cached user and the app version.
 */
package app.renrario.aws.events

import app.renrario.aws.AwsTimestampGenerator
import app.renrario.utils.DeviceInfoMetaData
import com.amazonaws.amplify.generated.graphql.CreatePauseTreatmentEventMutation
import com.apollographql.apollo.api.Mutation
import type.CreatePauseTreatmentEventInput

class AppSyncPauseEvent : AppSyncAbstractSessionEvent<CreatePauseTreatmentEventMutation.Data, CreatePauseTreatmentEventMutation.Data, CreatePauseTreatmentEventMutation.Variables>() {
    override suspend fun getMutation():  Mutation<CreatePauseTreatmentEventMutation.Data, CreatePauseTreatmentEventMutation.Data, CreatePauseTreatmentEventMutation.Variables> {

        // The timestamps are taken each time getMutation runs, so they mark when the mutation is
        // built, not when this event object was created.
        val (timestamp, localTimestamp) = AwsTimestampGenerator.generateTimestamps(awsTimeStampProvider)

        // If the session has no device info, deviceId is sent as an empty string while deviceUID
        // goes through as null. isTreatmentRunning is always true here.
        val input = CreatePauseTreatmentEventInput
            .builder()
            .timestamp(timestamp)
            .localTimestamp(localTimestamp)
            .mobileType(DeviceInfoMetaData.deviceInfoString())
            .mobileUDID(DeviceInfoMetaData.deviceUDIDString())
            .treatmentId(treatmentID)
            .deviceId(bleConnectivitySession.deviceInfo?.bleAddress ?: "")
            .isTreatmentRunning(true)
            .treatmentElapsedTime(treatmentElapsedTime)
            .isPMSUser(userRepository.cachedUser.isPmsUser)
            .deviceUID(bleConnectivitySession.deviceInfo?.serialNumber)
            .applicationVersion(applicationVersion)
            .build()

        return CreatePauseTreatmentEventMutation.builder()
            .input(input)
            .build()
    }
}
