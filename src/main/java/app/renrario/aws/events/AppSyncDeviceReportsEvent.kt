/*
 * Builds the mutation that forwards a report received from the device, carrying the code and
 * parameters from the ReportData given at construction. The report fields come straight from that
 * object. Device and treatment fields are read from inherited state when getMutation runs.
 */
package app.renrario.aws.events

import app.renrario.aws.AwsTimestampGenerator
import app.renrario.model.ReportData
import app.renrario.utils.DeviceInfoMetaData

import com.amazonaws.amplify.generated.graphql.CreateDeviceReportsEventMutation
import com.apollographql.apollo.api.Mutation

import type.CreateDeviceReportsEventInput

class AppSyncDeviceReportsEvent(private val reportData: ReportData) :
        AppSyncAbstractSessionEvent<CreateDeviceReportsEventMutation.Data, CreateDeviceReportsEventMutation.Data, CreateDeviceReportsEventMutation.Variables>() {

    override suspend fun getMutation(): Mutation<CreateDeviceReportsEventMutation.Data, CreateDeviceReportsEventMutation.Data, CreateDeviceReportsEventMutation.Variables> {
        // Reading deviceInfo once into a local makes deviceId and deviceUID come from the same
        // object, even if the session's value changes during the build.
        val deviceInfo = bleConnectivitySession.deviceInfo
        val timeStamps = AwsTimestampGenerator.generateTimestamps(awsTimeStampProvider)
        val input = CreateDeviceReportsEventInput.builder()
                .timestamp(timeStamps.first)
                .localTimestamp(timeStamps.second)
                .mobileType(DeviceInfoMetaData.deviceInfoString())
                .mobileUDID(DeviceInfoMetaData.deviceUDIDString())
                .treatmentId(treatmentID)
                .deviceId(deviceInfo?.bleAddress ?: "")
                .isTreatmentRunning(isTreatmentRunning)
                .reportCode(reportData.code.value)
                .parameters(reportData.parameters)
                .isPMSUser(userRepository.cachedUser.isPmsUser)
                .deviceUID(deviceInfo?.serialNumber)
                .applicationVersion(applicationVersion)
                .build()

        return CreateDeviceReportsEventMutation.builder().input(input).build()
    }

}
