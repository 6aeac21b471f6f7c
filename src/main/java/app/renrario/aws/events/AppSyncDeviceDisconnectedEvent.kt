/*
 * Builds the mutation reporting that the BLE link dropped, including the last known device state
 * and the elapsed treatment time. Every device field is read through safe calls. The event can
 * therefore still be built when the session holds no device info or status.
 */
package app.renrario.aws.events

import app.renrario.aws.AwsTimestampGenerator
import app.renrario.utils.DeviceInfoMetaData

import com.amazonaws.amplify.generated.graphql.CreateBleDisconnectedEventMutation
import com.apollographql.apollo.api.Mutation

import type.CreateBleDisconnectedEventInput

class AppSyncDeviceDisconnectedEvent : AppSyncAbstractSessionEvent<CreateBleDisconnectedEventMutation.Data, CreateBleDisconnectedEventMutation.Data,
        CreateBleDisconnectedEventMutation.Variables>() {

    override suspend fun getMutation(): Mutation<CreateBleDisconnectedEventMutation.Data, CreateBleDisconnectedEventMutation.Data, CreateBleDisconnectedEventMutation.Variables> {
        val timeStamps = AwsTimestampGenerator.generateTimestamps(awsTimeStampProvider)
        val input = CreateBleDisconnectedEventInput.builder()
                .timestamp(timeStamps.first)
                .localTimestamp(timeStamps.second)
                .mobileType(DeviceInfoMetaData.deviceInfoString())
                .mobileUDID(DeviceInfoMetaData.deviceUDIDString())
                .treatmentId(treatmentID)
                .deviceId(bleConnectivitySession.deviceInfo?.bleAddress ?: "")
                .isTreatmentRunning(isTreatmentRunning)
                .deviceState(bleConnectivitySession.deviceStatus?.state?.intValue)
                .elapsedTime(treatmentElapsedTime)
                .isPMSUser(userRepository.cachedUser.isPmsUser)
                .deviceUID(bleConnectivitySession.deviceInfo?.serialNumber)
                .applicationVersion(applicationVersion)
                .build()

        return CreateBleDisconnectedEventMutation.builder().input(input).build()
    }
}
