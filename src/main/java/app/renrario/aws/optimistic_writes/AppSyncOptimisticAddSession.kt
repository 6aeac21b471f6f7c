/*
 * Seeds the local AppSync cache with a session entry as soon as a start-session mutation is
 * issued, before any server reply. optimisticWrite reads the mutation's input and looks up the
 * cached session for that treatment id in cache-only mode. Its callback then overwrites that entry
 * with a record built from the input alone.
 */
package app.renrario.aws.optimistic_writes

import app.renrario.logs.LogCategory
import app.renrario.logs.logE

import com.amazonaws.amplify.generated.graphql.CreateStartSessionEventMutation
import com.amazonaws.amplify.generated.graphql.GetSessionDataQuery
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers
import com.apollographql.apollo.GraphQLCall
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException

class AppSyncOptimisticAddSession(mutation: Mutation<CreateStartSessionEventMutation.Data,
        CreateStartSessionEventMutation.Data, CreateStartSessionEventMutation.Variables>) :
    AppSyncOptimisticWrite<CreateStartSessionEventMutation.Data, CreateStartSessionEventMutation.Data,
            CreateStartSessionEventMutation.Variables>(mutation) {

    override fun optimisticWrite() {
        val input = (mutation.variables() as CreateStartSessionEventMutation.Variables).input()

        // The !! throws a NullPointerException if the input has no treatment id, before any cache
        // access takes place.
        val query = GetSessionDataQuery.builder().treatmentId(input.treatmentId()!!).build()

        appSync.awsAppSyncClient.query(query).responseFetcher(AppSyncResponseFetchers.CACHE_ONLY).enqueue(object :
            GraphQLCall.Callback<GetSessionDataQuery.Data>() {

            override fun onResponse(response: Response<GetSessionDataQuery.Data>) {
                // Cached contents are ignored: the input timestamp goes into the start-time slot,
                // and the last four fields stay null.
                val sessionData = GetSessionDataQuery.GetSessionData(
                    "Session", input.treatmentId(),
                    input.sessionType(), input.timestamp(), null, null, null, null
                )

                val data = GetSessionDataQuery.Data(sessionData)

                // Passing null to enqueue means the outcome of the cache write is never checked
                // here.
                appSync.awsAppSyncClient.store.write(query, data).enqueue(null)
            }

            override fun onFailure(e: ApolloException) {
                logE(LogCategory.AppSync, e)
            }
        })
    }


}
