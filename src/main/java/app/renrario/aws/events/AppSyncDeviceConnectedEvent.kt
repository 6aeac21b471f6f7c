/*
 * Builds the mutation reporting that a BLE device connected, with firmware and boot versions,
 * remaining treatment time and the usual session context. The data is read from the inherited
 * bleConnectivitySession when getMutation runs. getMutation must therefore run only while the
 * session holds both device info and device status.
 */
package app.renrario.aws.events

import app.renrario.aws.AwsTimestampGenerator
import app.renrario.utils.DeviceInfoMetaData

import com.amazonaws.amplify.generated.graphql.CreateDeviceConnectEventMutation
import com.apollographql.apollo.api.Mutation

import type.CreateDeviceConnectEventInput

class AppSyncDeviceConnectedEvent :
        AppSyncAbstractSessionEvent<CreateDeviceConnectEventMutation.Data, CreateDeviceConnectEventMutation.Data, CreateDeviceConnectEventMutation.Variables>() {

    override suspend fun getMutation(): Mutation<CreateDeviceConnectEventMutation.Data, CreateDeviceConnectEventMutation.Data, CreateDeviceConnectEventMutation.Variables> {
        val timeStamps = AwsTimestampGenerator.generateTimestamps(awsTimeStampProvider)
        val input = CreateDeviceConnectEventInput.builder()
                .timestamp(timeStamps.first)
                .localTimestamp(timeStamps.second)
                .mobileType(DeviceInfoMetaData.deviceInfoString())
                .mobileUDID(DeviceInfoMetaData.deviceUDIDString())
                .treatmentId(treatmentID)
                .deviceId(bleConnectivitySession.deviceInfo!!.bleAddress)
                .isTreatmentRunning(isTreatmentRunning)
                .fwVersion(bleConnectivitySession.deviceInfo!!.fwVersion)
                .bootVersion(bleConnectivitySession.deviceInfo!!.bootVersion)
                .timeOfTreatmentLeft(bleConnectivitySession.deviceStatus!!.treatmentTimeLeftInSeconds.toString())
                .isPMSUser(userRepository.cachedUser.isPmsUser)
                .deviceUID(bleConnectivitySession.deviceInfo!!.serialNumber)
                .applicationVersion(applicationVersion)
                .build()

        return CreateDeviceConnectEventMutation.builder().input(input).build()
    }
}
