/*
 * Sends one questionnaire answer for a treatment using the treatment id and device id passed in,
 * not ones read from a live session. getMutation builds the feedback input from the constructor
 * values, and optimisticWrite then applies two optimistic updates with that same mutation, first
 * the user feedback and then the session pain level.
 */
package app.renrario.aws.events

import app.renrario.aws.AwsTimestampGenerator
import app.renrario.aws.optimistic_writes.AppSyncOptimisticUpdateSessionWithPainLevelV2
import app.renrario.aws.optimistic_writes.AppSyncOptimisticUserFeedback
import app.renrario.model.QuestionnaireType
import app.renrario.utils.DeviceInfoMetaData
import com.amazonaws.amplify.generated.graphql.CreateUserFeedbackEventMutation
import com.apollographql.apollo.api.Mutation
import type.CreateUserFeedbackEventInput

/**
 * Each instance carries exactly one answer, so a questionnaire with several questions needs one
 * event per answered question.
 */
class AppSyncNoSessionUserFeedbackEvent constructor(
    private val questionnaireType: QuestionnaireType,
    private val treatmentID: String,
    private val questionId: Int,
    private val answer: String,
    private val deviceId: String
) : AppSyncAbstractEvent<
        CreateUserFeedbackEventMutation.Data,
        CreateUserFeedbackEventMutation.Data,
        CreateUserFeedbackEventMutation.Variables>
    () {

    /**
     * Sets isTreatmentRunning to false and sends questionnaireType.type as the questionnaire id.
     */
    override suspend fun getMutation(): Mutation<CreateUserFeedbackEventMutation.Data, CreateUserFeedbackEventMutation.Data, CreateUserFeedbackEventMutation.Variables> {
        val timestamps = AwsTimestampGenerator.generateTimestamps(awsTimeStampProvider)
        // The deviceId here is the constructor value, so this event does not touch
        // bleConnectivitySession.
        val input = CreateUserFeedbackEventInput.builder()
            .timestamp(timestamps.first)
            .localTimestamp(timestamps.second)
            .mobileType(DeviceInfoMetaData.deviceInfoString())
            .mobileUDID(DeviceInfoMetaData.deviceUDIDString())
            .treatmentId(treatmentID)
            .deviceId(deviceId)
            .isTreatmentRunning(false)
            .questionnaireId(questionnaireType.type)
            .questionId(questionId)
            .answer(answer)
            .isPMSUser(userRepository.cachedUser.isPmsUser)
            .applicationVersion(applicationVersion)
            .build()

        return CreateUserFeedbackEventMutation.builder().input(input).build()
    }

    /**
     * Both updaters receive the same mutation; the feedback update runs before the session
     * pain-level update.
     */
    override fun optimisticWrite(mutation: Mutation<CreateUserFeedbackEventMutation.Data, CreateUserFeedbackEventMutation.Data, CreateUserFeedbackEventMutation.Variables>) {
        val optimisticUpdate = AppSyncOptimisticUserFeedback(mutation)
        optimisticUpdate.optimisticWrite()
        val optimisticUpdate2 = AppSyncOptimisticUpdateSessionWithPainLevelV2(mutation)
        optimisticUpdate2.optimisticWrite()
    }
}
