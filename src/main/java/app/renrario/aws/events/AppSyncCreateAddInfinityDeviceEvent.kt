/*
 * Reports that an Infinity device was added, using the device currently held by the BLE
 * connectivity session. getMutation fills the same fields as the plain add-device event. These are
 * the timestamp pair, the phone descriptors, the BLE address, the firmware and boot versions, the
 * serial number, the PMS flag and the app version. Only the input and mutation types differ.
 */
package app.renrario.aws.events

import app.renrario.aws.AwsTimestampGenerator
import app.renrario.utils.DeviceInfoMetaData
import com.amazonaws.amplify.generated.graphql.CreateAddInfinityDeviceEventMutation
import com.apollographql.apollo.api.Mutation
import type.CreateAddInfinityDeviceEventInput

class AppSyncCreateAddInfinityDeviceEvent :
    AppSyncAbstractSessionEvent<CreateAddInfinityDeviceEventMutation.Data, CreateAddInfinityDeviceEventMutation.Data, CreateAddInfinityDeviceEventMutation.Variables>() {
    override suspend fun getMutation(): Mutation<CreateAddInfinityDeviceEventMutation.Data, CreateAddInfinityDeviceEventMutation.Data, CreateAddInfinityDeviceEventMutation.Variables> {
        val awsTimestamps = AwsTimestampGenerator.generateTimestamps(awsTimeStampProvider)

        val createAddDeviceInput = CreateAddInfinityDeviceEventInput.builder()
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


        return CreateAddInfinityDeviceEventMutation.builder()
            .input(createAddDeviceInput)
            .build()
    }
}
