/*
 * Records one answer to the baseline questionnaire as a user-feedback event tied to the current
 * treatment. getMutation stamps the event with the timestamp pair and phone descriptors. It adds
 * the repository's treatment id, the connected device's BLE address and serial number from the
 * session, and the question id and answer text. optimisticWrite hands that same mutation to two
 * optimistic writers: one for the feedback record and one that updates the session with a pain
 * level.
 */
package app.renrario.aws.events

import app.renrario.aws.AwsTimestampGenerator
import app.renrario.aws.optimistic_writes.AppSyncOptimisticUpdateSessionWithPainLevel
import app.renrario.aws.optimistic_writes.AppSyncOptimisticUserFeedback
import app.renrario.model.QuestionnaireType
import app.renrario.model.UserQuestionnaireFeedback
import app.renrario.utils.DeviceInfoMetaData
import com.amazonaws.amplify.generated.graphql.CreateUserFeedbackEventMutation
import com.apollographql.apollo.api.Mutation
import type.CreateUserFeedbackEventInput

class AppSyncBaselineUserFeedbackEvent(private val userQuestionnaireFeedback: UserQuestionnaireFeedback) :
    AppSyncAbstractSessionEvent<CreateUserFeedbackEventMutation.Data, CreateUserFeedbackEventMutation.Data, CreateUserFeedbackEventMutation.Variables>() {
    override suspend fun getMutation(): Mutation<CreateUserFeedbackEventMutation.Data, CreateUserFeedbackEventMutation.Data, CreateUserFeedbackEventMutation.Variables> {

        val awsTimestamps = AwsTimestampGenerator.generateTimestamps(awsTimeStampProvider)

        val userFeedbackInput = CreateUserFeedbackEventInput.builder()
            .timestamp(awsTimestamps.first)
            .localTimestamp(awsTimestamps.second)
            .mobileType(DeviceInfoMetaData.deviceInfoString())
            .mobileUDID(DeviceInfoMetaData.deviceUDIDString())
            .treatmentId(bleDeviceRepository.treatmentID)
            .deviceId(bleConnectivitySession.deviceInfo?.bleAddress)
            .isTreatmentRunning(true)
            .questionnaireId(QuestionnaireType.BASELINE.type)
            .questionId(userQuestionnaireFeedback.questionId)
            .answer(userQuestionnaireFeedback.answer?.stringValue?:"")
            .isPMSUser(userRepository.cachedUser.isPmsUser)
            .deviceUID(bleConnectivitySession.deviceInfo?.serialNumber)
            .applicationVersion(applicationVersion)
            .build()


        return CreateUserFeedbackEventMutation.builder()
            .input(userFeedbackInput)
            .build()
    }

    override fun optimisticWrite(mutation: Mutation<CreateUserFeedbackEventMutation.Data, CreateUserFeedbackEventMutation.Data, CreateUserFeedbackEventMutation.Variables>) {
        // Both writers receive the same mutation object, and the feedback write runs before the
        // session pain-level update.
        AppSyncOptimisticUserFeedback(mutation).optimisticWrite()
        AppSyncOptimisticUpdateSessionWithPainLevel(mutation).optimisticWrite()
    }
}
