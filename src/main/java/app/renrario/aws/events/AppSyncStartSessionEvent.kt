/*
 * Builds the AppSync mutation that records a device treatment session starting at a given
 * intensity, then applies local optimistic writes for it. getMutation gathers timestamps, device
 * and user metadata, the treatment ID and any last known location into one input. optimisticWrite
 * then takes that built mutation.
 */
package app.renrario.aws.events

import app.renrario.aws.AwsTimestampGenerator
import app.renrario.aws.optimistic_writes.AppSyncOptimisticAddSession
import app.renrario.aws.optimistic_writes.AppSyncOptimisticStartSession
import app.renrario.utils.DeviceInfoMetaData
import app.renrario.utils.LastKnownLocationProvider

import com.amazonaws.amplify.generated.graphql.CreateStartSessionEventMutation
import com.apollographql.apollo.api.Mutation

import type.CreateStartSessionEventInput
import type.SessionTypeEnum

class AppSyncStartSessionEvent(private val intensity: Int) :
    AppSyncAbstractSessionEvent<CreateStartSessionEventMutation.Data, CreateStartSessionEventMutation.Data, CreateStartSessionEventMutation.Variables>() {

    override suspend fun getMutation(): Mutation<CreateStartSessionEventMutation.Data, CreateStartSessionEventMutation.Data, CreateStartSessionEventMutation.Variables> {
        val (timestamp, localTimestamp) = AwsTimestampGenerator.generateTimestamps(awsTimeStampProvider)
        // The location may be null. It is fetched up front but only applied after the builder
        // chain.
        val lastLocation = LastKnownLocationProvider().getLastKnownLocation()
        val input = CreateStartSessionEventInput.builder().timestamp(timestamp)
            .localTimestamp(localTimestamp)
            .mobileType(DeviceInfoMetaData.deviceInfoString())
            .mobileUDID(DeviceInfoMetaData.deviceUDIDString())
            .treatmentId(bleDeviceRepository.treatmentID)
            .sessionType(SessionTypeEnum.DEVICE)
            .deviceId(bleConnectivitySession.deviceInfo?.bleAddress ?: "")
            .isTreatmentRunning(true)
            .isPMSUser(userRepository.cachedUser.isPmsUser)
            .intensity(intensity)
            .deviceUID(bleConnectivitySession.deviceInfo?.serialNumber)
            .applicationVersion(applicationVersion)
        if (lastLocation != null) {
            // Coordinates are set only when a location exists, and they go out as strings, e.g.
            // 51.5 becomes "51.5".
            input.latitude(lastLocation.latitude.toString())
                .longitude(lastLocation.longitude.toString())
        }
        return CreateStartSessionEventMutation
            .builder()
            .input(input.build()).build()
    }

    override fun optimisticWrite(mutation: Mutation<CreateStartSessionEventMutation.Data, CreateStartSessionEventMutation.Data, CreateStartSessionEventMutation.Variables>) {
        // The start-session write runs before the add-session write, and both use the same
        // mutation.
        AppSyncOptimisticStartSession(mutation).optimisticWrite()
        AppSyncOptimisticAddSession(mutation).optimisticWrite()
    }
}
