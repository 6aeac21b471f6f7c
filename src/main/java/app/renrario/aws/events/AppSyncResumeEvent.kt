package app.renrario.aws.events

import app.renrario.aws.AwsTimestampGenerator
import app.renrario.utils.DeviceInfoMetaData
import com.amazonaws.amplify.generated.graphql.CreateResumeTreatmentEventMutation
import com.apollographql.apollo.api.Mutation
import type.CreateResumeTreatmentEventInput

class AppSyncResumeEvent : AppSyncAbstractSessionEvent<CreateResumeTreatmentEventMutation.Data, CreateResumeTreatmentEventMutation.Data, CreateResumeTreatmentEventMutation.Variables>() {

    // The device's status as the resume is acknowledged, still the paused one: the status read
    // that follows the resume may replace the session's before the mutation is built. Without a
    // session reportEvent only logs.
    private val pausedStatus = runCatching { bleConnectivitySession.deviceStatus }.getOrNull()

    /**
     * Example for pauseElapsedTime: a 600 s default pause with 420 s still remaining gives 180.
     */
    override suspend fun getMutation(): Mutation<
            CreateResumeTreatmentEventMutation.Data,
            CreateResumeTreatmentEventMutation.Data,
            CreateResumeTreatmentEventMutation.Variables> {

        // Time spent paused: default pause length minus the pause time the device still reports
        val pauseElapsedTime = (bleConnectivitySession.deviceInfo!!.pauseDefaultTimeInSeconds - pausedStatus!!.pauseRemainingTimeInSeconds).toInt()

        val (timestamp, localTimestamp) = AwsTimestampGenerator.generateTimestamps(awsTimeStampProvider)
        // Device info and status must both be present here. Every !! throws NullPointerException
        // otherwise, and deviceId has no empty-string fallback.
        val input = CreateResumeTreatmentEventInput
            .builder()
            .timestamp(timestamp)
            .localTimestamp(localTimestamp)
            .mobileType(DeviceInfoMetaData.deviceInfoString())
            .mobileUDID(DeviceInfoMetaData.deviceUDIDString())
            .treatmentId(treatmentID)
            .deviceId(bleConnectivitySession.deviceInfo!!.bleAddress)
            .isTreatmentRunning(true)
            .treatmentElapsedTime(treatmentElapsedTime)
            .pauseElapsedTime(pauseElapsedTime)
            .isPMSUser(userRepository.cachedUser.isPmsUser)
            .deviceUID(bleConnectivitySession.deviceInfo!!.serialNumber)
            .applicationVersion(applicationVersion)
            .build()

        return CreateResumeTreatmentEventMutation.builder()
            .input(input)
            .build()
    }
}
