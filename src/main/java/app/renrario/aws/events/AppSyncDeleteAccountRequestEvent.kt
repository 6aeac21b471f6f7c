/*
 * Builds the GraphQL mutation that records a request to delete the user's account, along with
 * session context. getMutation gathers a timestamp pair, device metadata, the cached user's PMS
 * flag, and the inherited treatment and BLE session state. It then wraps them in a
 * CreateRequestToDeleteAccountEventInput.
 */
package app.renrario.aws.events

import app.renrario.aws.AwsTimestampGenerator
import app.renrario.utils.DeviceInfoMetaData

import com.amazonaws.amplify.generated.graphql.CreateRequestToDeleteAccountEventMutation
import com.apollographql.apollo.api.Mutation

import type.CreateRequestToDeleteAccountEventInput

class AppSyncDeleteAccountRequestEvent : AppSyncAbstractSessionEvent<CreateRequestToDeleteAccountEventMutation.Data,
        CreateRequestToDeleteAccountEventMutation.Data, CreateRequestToDeleteAccountEventMutation.Variables>() {

    override suspend fun getMutation(): Mutation<CreateRequestToDeleteAccountEventMutation.Data, CreateRequestToDeleteAccountEventMutation.Data, CreateRequestToDeleteAccountEventMutation.Variables> {
        // One call supplies both values: the first goes to timestamp and the second to
        // localTimestamp.
        val timeStamps = AwsTimestampGenerator.generateTimestamps(awsTimeStampProvider)
        val input = CreateRequestToDeleteAccountEventInput.builder()
            .timestamp(timeStamps.first)
            .localTimestamp(timeStamps.second)
            .mobileType(DeviceInfoMetaData.deviceInfoString())
            .mobileUDID(DeviceInfoMetaData.deviceUDIDString())
            .isPMSUser(userRepository.cachedUser.isPmsUser)
            .applicationVersion(applicationVersion)
            .treatmentId(treatmentID)
            .isTreatmentRunning(isTreatmentRunning)
            .deviceId(bleConnectivitySession.deviceInfo?.bleAddress)
            .deviceUID(bleConnectivitySession.deviceInfo?.serialNumber)
            .build()

        return CreateRequestToDeleteAccountEventMutation.builder().input(input).build()
    }
}
