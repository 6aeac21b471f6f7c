/*
 * Fetches the current user's record with a variable-free query and converts it with
 * UserData.parse, using whatever fetch policy the caller passes in.
 */
package app.renrario.aws.queries

import app.renrario.model.UserData

import com.amazonaws.amplify.generated.graphql.GetUserQuery
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.fetcher.ResponseFetcher

class AppSyncGetUserQuery(
        private val responseFetcher: ResponseFetcher
) : AppSyncAbstractQuery<GetUserQuery.Data, GetUserQuery.Data, Operation.Variables, UserData>() {

    override fun getQuery(): Query<GetUserQuery.Data, GetUserQuery.Data, Operation.Variables> {
        return GetUserQuery.builder().build()
    }

    override fun parseSpecificResult(response: Response<GetUserQuery.Data>): AppSyncResult<UserData> {
        // Null when the response has no data; UserData.parse is handed that null as is.
        val user = response.data()?.getUser()
        return AppSyncResultImpl(UserData.parse(user), response.fromCache())
    }

    override fun queryResponseFetcher(): ResponseFetcher {
        return responseFetcher
    }
}
