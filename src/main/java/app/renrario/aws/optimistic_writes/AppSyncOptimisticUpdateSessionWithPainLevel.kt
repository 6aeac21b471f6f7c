/*
 * Writes a questionnaire answer into the cached session record as its pain level, but only when
 * the feedback mutation answers a pain-level question. optimisticWrite first checks validQuestion.
 * If that passes, it reads the cached session for the treatment id in cache-only mode. It then
 * writes back a copy with the pain level replaced and every other field kept from the cache.
 */
package app.renrario.aws.optimistic_writes

import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.logs.logE
import app.renrario.model.QuestionnaireType

import com.amazonaws.amplify.generated.graphql.CreateUserFeedbackEventMutation
import com.amazonaws.amplify.generated.graphql.GetSessionDataQuery
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers
import com.apollographql.apollo.GraphQLCall
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException

class AppSyncOptimisticUpdateSessionWithPainLevel(mutation: Mutation<CreateUserFeedbackEventMutation.Data,
        CreateUserFeedbackEventMutation.Data, CreateUserFeedbackEventMutation.Variables>) :
    AppSyncOptimisticWrite<CreateUserFeedbackEventMutation.Data, CreateUserFeedbackEventMutation.Data,
            CreateUserFeedbackEventMutation.Variables>(mutation) {

    override fun optimisticWrite() {
        logD(LogCategory.AppSync, "AppSyncOptimisticUpdateSessionWithPainLevel optimisticWrite: ")

        // For any other question the cache is left untouched and no query is issued.
        if (validQuestion()) {
            val input = (mutation.variables() as CreateUserFeedbackEventMutation.Variables).input()

            val query = GetSessionDataQuery.builder().treatmentId(input.treatmentId()!!).build()

            appSync.awsAppSyncClient.query(query).responseFetcher(AppSyncResponseFetchers.CACHE_ONLY).enqueue(object :
                GraphQLCall.Callback<GetSessionDataQuery.Data>() {
                override fun onResponse(response: Response<GetSessionDataQuery.Data>) {
                    // If the cache holds no record, the copied fields are null, and the written
                    // record carries only the id and the new pain level.
                    val cachedSessionData = response.data()?.sessionData

                    val sessionData = GetSessionDataQuery.GetSessionData(
                        "Session", input.treatmentId(),
                        cachedSessionData?.sessionType(),
                        cachedSessionData?.startTime(),
                        cachedSessionData?.treatmentType(),
                        input.answer()?.takeIf { it.isNotEmpty() }?.toInt(),
                        cachedSessionData?.intensityAverage(),
                        cachedSessionData?.treatmentDuration()
                    )

                    val data = GetSessionDataQuery.Data(sessionData)

                    appSync.awsAppSyncClient.store.write(query, data).enqueue(null)
                }

                override fun onFailure(e: ApolloException) {
                    logE(LogCategory.AppSync, e)
                }
            })
        }
    }

    /**
     * Compares the input's questionnaire id with a QuestionnaireType type and its question id with
     * a fixed number. Both must match the same pair, and any other combination returns false.
     */
    private fun validQuestion(): Boolean {
        val data = (mutation.variables() as CreateUserFeedbackEventMutation.Variables).input()
        logD(LogCategory.AppSync, "validQuestion data: $data")

        //Pain Level question for baseline questionnaire
        if (data.questionnaireId() == QuestionnaireType.BASELINE.type && data.questionId() == 2) {
            return true
        }

        //Pain Level question for daily questionnaire
        if (data.questionnaireId() == QuestionnaireType.DAILY.type && data.questionId() == 51) {
            return true
        }

        return false
    }

}
