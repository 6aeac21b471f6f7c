/*
 * Builds the AppSync mutation that reports start-of-treatment diagnostics, copied field by field
 * from a StartTreatmentInfoData, plus device, user and app metadata. The diagnostics are battery
 * readings, the maximum VDDH and calibration results for two IDAC channels. getMutation logs the
 * incoming data, reads the connected device info once and assembles the input. Unlike the
 * session-start event, it sets no local timestamp and no location, and it overrides no optimistic
 * write.
 */
package app.renrario.aws.events

import app.renrario.extensions.toISO8601UTCWithMillis
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.model.StartTreatmentInfoData
import app.renrario.utils.DeviceInfoMetaData

import com.amazonaws.amplify.generated.graphql.CreateStartTreatmentInfoEventMutation
import com.apollographql.apollo.api.Mutation

import java.util.Date

import type.CreateStartTreatmentInfoEventInput

class AppSyncStartTreatmentInfoEvent(private val startTreatmentInfoData: StartTreatmentInfoData) :
    AppSyncAbstractSessionEvent<CreateStartTreatmentInfoEventMutation.Data, CreateStartTreatmentInfoEventMutation.Data, CreateStartTreatmentInfoEventMutation.Variables>() {

    override suspend fun getMutation(): Mutation<CreateStartTreatmentInfoEventMutation.Data, CreateStartTreatmentInfoEventMutation.Data, CreateStartTreatmentInfoEventMutation.Variables> {
        logD(LogCategory.AppSync, "AppSyncStartTreatmentInfoEvent getMutation start treatment info: $startTreatmentInfoData")
        // Read once so that the BLE address and the serial number come from the same device info
        // object.
        val info = bleConnectivitySession.deviceInfo

        // The unique time stamp is taken as epoch milliseconds via Date(Long), then formatted by
        // toISO8601UTCWithMillis.
        val input = CreateStartTreatmentInfoEventInput.builder().timestamp(
            Date(awsTimeStampProvider.acquireUniqueTimeStamp().toLong()).toISO8601UTCWithMillis()
        )
            .mobileType(DeviceInfoMetaData.deviceInfoString())
            .mobileUDID(DeviceInfoMetaData.deviceUDIDString())
            .treatmentId(bleDeviceRepository.treatmentID)
            .deviceId(info?.bleAddress ?: "")
            .isTreatmentRunning(isTreatmentRunning)
            .batteryPercentage(startTreatmentInfoData.batteryPercentage)
            .batteryVoltage(startTreatmentInfoData.batteryVoltage)
            .batteryRemainingCapacity(startTreatmentInfoData.batteryRemainingCapacity)
            .maxVddh(startTreatmentInfoData.maxVddh)
            .idac0CalibResult(startTreatmentInfoData.idac0CalibResult)
            .idac0CalibNumOfIter(startTreatmentInfoData.idac0CalibNumOfIter)
            .idac1CalibResult(startTreatmentInfoData.idac1CalibResult)
            .idac1CalibNumOfIter(startTreatmentInfoData.idac1CalibNumOfIter)
            .isPMSUser(userRepository.cachedUser.isPmsUser)
            .deviceUID(info?.serialNumber)
            .applicationVersion(applicationVersion)
        return CreateStartTreatmentInfoEventMutation
            .builder()
            .input(input.build()).build()
    }

}
