/*
 * Applies a pain-level answer from a feedback mutation to the locally cached session before the
 * server replies. optimisticWrite first checks through validQuestion that the input answers the
 * pain-level question. It then reads the session from the AppSync cache only and, in the callback,
 * rebuilds the session with the answer as pain level and writes it back. Both the check and the
 * write take the input from getInputFromMutation.
 */
package app.renrario.aws.optimistic_writes

import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.logs.logE
import app.renrario.model.QuestionnaireType

import com.amazonaws.amplify.generated.graphql.CreateUserFeedbackEventMutation
import com.amazonaws.amplify.generated.graphql.GetSessionDataQuery
import com.amazonaws.amplify.generated.graphql.UpdateUserFeedbackMutation
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers
import com.apollographql.apollo.GraphQLCall
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException

import type.CreateUserFeedbackEventInput

/**
 * Only mutations whose variables are CreateUserFeedbackEventMutation or
 * UpdateUserFeedbackMutation variables ever lead to a cache write.
 */
class AppSyncOptimisticUpdateSessionWithPainLevelV2<D : Operation.Data, T, V : Operation.Variables>(mutation: Mutation<D, T, V>) :
    AppSyncOptimisticWrite<D, T, V>(mutation) {

    override fun optimisticWrite() {
        if (validQuestion()) {
            val input = getInputFromMutation() ?: return

            val builder = GetSessionDataQuery.builder()
            // Throws if the input carries no treatment id; the id keys both the cache read and the
            // later write.
            val treatmentId = input.treatmentId()!!
            val query = builder.treatmentId(treatmentId).build()

            appSync.awsAppSyncClient.query(query)
                .responseFetcher(AppSyncResponseFetchers.CACHE_ONLY)
                .enqueue(object : GraphQLCall.Callback<GetSessionDataQuery.Data>() {
                    override fun onResponse(response: Response<GetSessionDataQuery.Data>) {
                        val sessionData = response.data()?.sessionData


                        logD(LogCategory.AppSync, "AppSyncOptimisticUpdateSessionWithPainLevelV2 sessionData: $sessionData")
                        logD(LogCategory.AppSync, "AppSyncOptimisticUpdateSessionWithPainLevelV2 input.answer(): ${input.answer()}")
                        // A null or empty answer clears the pain level; an answer of "7" stores 7.
                        val newPainLevel = input.answer().let { if(it.isNullOrEmpty()) null else it?.toInt() }
                        // Only the id and pain level come from the mutation; the other five fields
                        // are copied from the cached session and become null if none was cached.
                        val newData = GetSessionDataQuery.GetSessionData("Session", input.treatmentId(), sessionData?.sessionType(), sessionData?.startTime(), sessionData?.treatmentType(), newPainLevel, sessionData?.intensityAverage(), sessionData?.treatmentDuration())
                        val newStoreData = GetSessionDataQuery.Data(newData)
                        // Replaces the cached result for this query; enqueue(null) registers no
                        // callback for the write.
                        appSync.awsAppSyncClient.store.write(query, newStoreData)
                            .enqueue(null)
                    }

                    override fun onFailure(e: ApolloException) {
                        logE(LogCategory.AppSync, e)
                    }
                })

        } // else do nothing
    }

    /**
     * Returns the input for the two handled variable types; any other variables give null, which
     * makes both validQuestion and optimisticWrite stop.
     */
    private fun getInputFromMutation(): CreateUserFeedbackEventInput? {
        when (val variables = mutation.variables()) {
            is CreateUserFeedbackEventMutation.Variables -> {
                return variables.input()
            }
            is UpdateUserFeedbackMutation.Variables -> {
                return variables.input()
            }
        }

        return null
    }

    /**
     * True only for question 12 of the baseline questionnaire or question 51 of the daily one; a
     * missing input gives false.
     */
    private fun validQuestion(): Boolean {
        getInputFromMutation()?.let {
            val questionId = it.questionId()

            if ((it.questionnaireId() == QuestionnaireType.BASELINE.type && questionId == 12)
                || (it.questionnaireId() == QuestionnaireType.DAILY.type && it.questionId() == 51)
            ) {
                return true
            } else {
                return false
            }
        }

        return false
    }
}
