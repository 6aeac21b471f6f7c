/*
 * Builds the AppSync mutation for a relaxation analytics event. It sends the same session fields
 * as the pause event, plus the video position, the action taken, and optional video or non-video
 * details given at construction.
 */
package app.renrario.aws.events

import app.renrario.aws.AwsTimestampGenerator
import app.renrario.utils.DeviceInfoMetaData
import com.amazonaws.amplify.generated.graphql.CreateRelaxationAnalyticsEventMutation
import com.apollographql.apollo.api.Mutation
import type.RelaxationAnalyticsEventInput

/**
 * Only action is required. videoElapsedTime may be null, and the other three details default to
 * null, so callers pass just the ones that apply to the action being reported.
 */
class AppSyncRelaxationAnalyticsEvent constructor(
    private val videoElapsedTime: Int?,
    private val action: RelaxationActionType,
    private val nonVideoAction: NonVideoAction? = null,
    private val videoUDI: String? = null,
    private val videoName: String? = null
) :
    AppSyncAbstractSessionEvent<CreateRelaxationAnalyticsEventMutation.Data, CreateRelaxationAnalyticsEventMutation.Data, CreateRelaxationAnalyticsEventMutation.Variables>() {
    override suspend fun getMutation():
            Mutation<CreateRelaxationAnalyticsEventMutation.Data,
                    CreateRelaxationAnalyticsEventMutation.Data,
                    CreateRelaxationAnalyticsEventMutation.Variables> {
        // The timestamps are generated when the mutation is built, not when the event is
        // constructed.
        val (timestamp, localTimestamp) = AwsTimestampGenerator.generateTimestamps(awsTimeStampProvider)
        // The action is sent as its value. nonVideoAction is sent through its value converted with
        // toInt(), so an absent action or value gives null rather than a number. deviceId falls
        // back to an empty string when there is no device info.
        val input = RelaxationAnalyticsEventInput
            .builder()
            .timestamp(timestamp)
            .localTimestamp(localTimestamp)
            .mobileType(DeviceInfoMetaData.deviceInfoString())
            .mobileUDID(DeviceInfoMetaData.deviceUDIDString())
            .treatmentId(treatmentID)
            .deviceId(bleConnectivitySession.deviceInfo?.bleAddress ?: "")
            .isTreatmentRunning(true)
            .treatmentElapsedTime(treatmentElapsedTime)
            .isPMSUser(userRepository.cachedUser.isPmsUser)
            .deviceUID(bleConnectivitySession.deviceInfo?.serialNumber)
            .applicationVersion(applicationVersion)
            .videoElapsedTime(videoElapsedTime)
            .action(action.value)
            .nonVideoAction(nonVideoAction?.value?.toInt())
            .videoUDI(videoUDI)
            .videoName(videoName)
            .build()

        return CreateRelaxationAnalyticsEventMutation.builder()
            .input(input)
            .build()
    }
}
