/*
 * Folds the end-of-treatment figures into the cached session record for a treatment, without
 * waiting for the server. The mutation input's treatment id keys a cache-only GetSessionDataQuery.
 * The callback merges the cached record with the input and writes the result back under the same
 * query.
 */
package app.renrario.aws.optimistic_writes

import com.amazonaws.amplify.generated.graphql.CreateEndTreatmentEventMutation
import com.amazonaws.amplify.generated.graphql.GetSessionDataQuery
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers
import com.apollographql.apollo.GraphQLCall
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException

import app.renrario.logs.LogCategory
import app.renrario.logs.logE

class AppSyncOptimisticUpdateSessionWithEndTreatment(mutation: Mutation<CreateEndTreatmentEventMutation.Data,
        CreateEndTreatmentEventMutation.Data, CreateEndTreatmentEventMutation.Variables>) : AppSyncOptimisticWrite<CreateEndTreatmentEventMutation.Data,
        CreateEndTreatmentEventMutation.Data, CreateEndTreatmentEventMutation.Variables>(mutation) {

    override fun optimisticWrite() {
        val input = (mutation.variables() as CreateEndTreatmentEventMutation.Variables).input()

        // The !! throws if the input carries no treatment id.
        val query = GetSessionDataQuery.builder().treatmentId(input.treatmentId()!!).build()

        appSync.awsAppSyncClient.query(query).responseFetcher(AppSyncResponseFetchers.CACHE_ONLY).enqueue(object :
            GraphQLCall.Callback<GetSessionDataQuery.Data>() {

            override fun onResponse(response: Response<GetSessionDataQuery.Data>) {
                // When nothing is cached for this treatment, every field copied from the cache
                // below becomes null. Only the id, average intensity and duration then survive.
                val cachedSessionData = response.data()?.sessionData
                val sessionData = GetSessionDataQuery.GetSessionData(
                    "Session", input.treatmentId(),
                    cachedSessionData?.sessionType(),
                    cachedSessionData?.startTime(),
                    cachedSessionData?.treatmentType(),
                    cachedSessionData?.painLevel(),
                    input.averageIntensity(),
                    input.treatmentDuration()
                )

                val data = GetSessionDataQuery.Data(sessionData)

                // Passing null to enqueue means the write's outcome is not observed here.
                appSync.awsAppSyncClient.store.write(query, data).enqueue(null)
            }

            override fun onFailure(e: ApolloException) {
                logE(LogCategory.AppSync, e)
            }
        })
    }

}
