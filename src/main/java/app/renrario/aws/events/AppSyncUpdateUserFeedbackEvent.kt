/*
 * Builds the AppSync mutation that sends one answer to a feedback question, tied to a treatment
 * and a questionnaire, and runs the local optimistic write for it. getMutation fills a
 * CreateUserFeedbackEventInput with the constructor values plus fresh timestamps, device details,
 * the cached user's PMS flag and the app version, all read from inherited members. optimisticWrite
 * receives a mutation and passes it to AppSyncOptimisticUpdateSessionWithPainLevelV2.
 */
package app.renrario.aws.events

import app.renrario.aws.AwsTimestampGenerator
import app.renrario.aws.optimistic_writes.AppSyncOptimisticUpdateSessionWithPainLevelV2
import app.renrario.utils.DeviceInfoMetaData
import com.amazonaws.amplify.generated.graphql.UpdateUserFeedbackMutation
import com.apollographql.apollo.api.Mutation
import type.CreateUserFeedbackEventInput

/**
 * The four values are kept unchanged, so every mutation built from one instance carries the same
 * answer. Only the timestamps differ between builds.
 */
class AppSyncUpdateUserFeedbackEvent(
    private val questionId: Int?,
    private val answer: String,
    private val treatmentId: String,
    private val questionnaireId: String
) : AppSyncAbstractEvent<UpdateUserFeedbackMutation.Data,
                            UpdateUserFeedbackMutation.Data,
                            UpdateUserFeedbackMutation.Variables>() {

    override suspend fun getMutation(): Mutation<UpdateUserFeedbackMutation.Data,
                                                    UpdateUserFeedbackMutation.Data,
                                                    UpdateUserFeedbackMutation.Variables> {
        // Timestamps are taken on each call, so building twice gives two different stamps. The
        // first value goes to timestamp and the second to localTimestamp.
        val (timeStamp, localTimeStamp) = AwsTimestampGenerator.generateTimestamps(awsTimeStampProvider)

        val createUserFeedbackEventInput: CreateUserFeedbackEventInput =
            CreateUserFeedbackEventInput.builder()
                .answer(answer)
                .questionId(questionId)
                .treatmentId(treatmentId)
                .questionnaireId(questionnaireId)
                .timestamp(timeStamp)
                .localTimestamp(localTimeStamp)
                .mobileType(DeviceInfoMetaData.deviceInfoString())
                .mobileUDID(DeviceInfoMetaData.deviceUDIDString())
                .isPMSUser(userRepository.cachedUser.isPmsUser)
                .applicationVersion(applicationVersion)
                .build()

        return UpdateUserFeedbackMutation.builder().input(createUserFeedbackEventInput).build()
    }

    override fun optimisticWrite(mutation: Mutation<UpdateUserFeedbackMutation.Data,
                                                        UpdateUserFeedbackMutation.Data,
                                                        UpdateUserFeedbackMutation.Variables>
    ) {
        // Wraps the given mutation and runs that object's optimisticWrite.
        AppSyncOptimisticUpdateSessionWithPainLevelV2(mutation).optimisticWrite()
    }
}
