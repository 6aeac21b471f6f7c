/*
 * Reports that a device was added, describing the device currently held by the BLE connectivity
 * session. getMutation stamps the event with the timestamp pair and phone descriptors. It copies
 * the device's BLE address, firmware and boot versions and serial number, along with the PMS flag
 * and app version, into one create-add-device mutation.
 */
package app.renrario.aws.events

import app.renrario.aws.AwsTimestampGenerator
import app.renrario.utils.DeviceInfoMetaData
import com.amazonaws.amplify.generated.graphql.CreateAddDeviceEventMutation
import com.apollographql.apollo.api.Mutation
import type.CreateAddDeviceEventInput

class AppSyncCreateAddDeviceEvent :
    AppSyncAbstractSessionEvent<CreateAddDeviceEventMutation.Data, CreateAddDeviceEventMutation.Data, CreateAddDeviceEventMutation.Variables>() {
    override suspend fun getMutation(): Mutation<CreateAddDeviceEventMutation.Data, CreateAddDeviceEventMutation.Data, CreateAddDeviceEventMutation.Variables> {
        val awsTimestamps = AwsTimestampGenerator.generateTimestamps(awsTimeStampProvider)

        val createAddDeviceInput = CreateAddDeviceEventInput.builder()
            .timestamp(awsTimestamps.first)
            .localTimestamp(awsTimestamps.second)
            .mobileType(DeviceInfoMetaData.deviceInfoString())
            .mobileUDID(DeviceInfoMetaData.deviceUDIDString())
            .deviceId(bleConnectivitySession.deviceInfo!!.bleAddress)
            .fwVersion(bleConnectivitySession.deviceInfo!!.fwVersion)
            .bootVersion(bleConnectivitySession.deviceInfo!!.bootVersion)
            .isPMSUser(userRepository.cachedUser.isPmsUser)
            .deviceUID(bleConnectivitySession.deviceInfo!!.serialNumber)
            .applicationVersion(applicationVersion)
            .build()


        return CreateAddDeviceEventMutation.builder()
            .input(createAddDeviceInput)
            .build()
    }

}
