/*
 * Reports a change in treatment intensity while a treatment is running, combining the new
 * intensity with the timestamps, treatment id, elapsed time and device identifiers held by the
 * session base class.
 */
package app.renrario.aws.events

import app.renrario.aws.AwsTimestampGenerator
import app.renrario.utils.DeviceInfoMetaData
import com.amazonaws.amplify.generated.graphql.CreateIntensityUpdateEventMutation
import com.apollographql.apollo.api.Mutation
import type.CreateIntensityUpdateEventInput

/**
 * Takes only the new intensity value; everything else comes from inherited session state at the
 * time getMutation runs.
 */
class AppSyncIntensityUpdateEvent constructor(private val intensity: Int) :
    AppSyncAbstractSessionEvent<
            CreateIntensityUpdateEventMutation.Data,
            CreateIntensityUpdateEventMutation.Data,
            CreateIntensityUpdateEventMutation.Variables
            >() {


    // Marks the treatment as running and pairs the intensity with treatmentElapsedTime as read
    // from the base class at this moment.
    override suspend fun getMutation(): Mutation<CreateIntensityUpdateEventMutation.Data, CreateIntensityUpdateEventMutation.Data, CreateIntensityUpdateEventMutation.Variables> {
        val timestamps = AwsTimestampGenerator.generateTimestamps(awsTimeStampProvider)
        // treatmentId comes from the inherited treatmentID here, whereas the end-treatment event
        // reads bleDeviceRepository.treatmentID.
        val input: CreateIntensityUpdateEventInput =
            CreateIntensityUpdateEventInput.builder()
                .timestamp(timestamps.first)
                .localTimestamp(timestamps.second)
                .mobileType(DeviceInfoMetaData.deviceInfoString())
                .mobileUDID(DeviceInfoMetaData.deviceUDIDString())
                .treatmentId(treatmentID)
                .deviceId(bleConnectivitySession.deviceInfo?.bleAddress ?: "")
                .isTreatmentRunning(true)
                .intensity(intensity)
                .treatmentElapsedTime(treatmentElapsedTime)
                .isPMSUser(userRepository.cachedUser.isPmsUser)
                .deviceUID(bleConnectivitySession.deviceInfo?.serialNumber)
                .applicationVersion(applicationVersion)
                .build()

        // Has no optimisticWrite override, so whatever the base class defines applies to this
        // event.
        return CreateIntensityUpdateEventMutation.builder().input(input).build()
    }
}
