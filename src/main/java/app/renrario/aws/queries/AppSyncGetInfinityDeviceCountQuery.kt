/*
 * Asks the backend, network only, how many Infinity devices the current user has and whether they
 * are associated, returned as a UserDeviceCount. No request is built when the cached user has no
 * id.
 */
package app.renrario.aws.queries

import app.renrario.model.UserDeviceCount
import com.amazonaws.amplify.generated.graphql.GetInfinityDeviceCountQuery
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.fetcher.ResponseFetcher

class AppSyncGetInfinityDeviceCountQuery: AppSyncAbstractQuery<GetInfinityDeviceCountQuery.Data, GetInfinityDeviceCountQuery.Data, Operation.Variables, UserDeviceCount>() {

    /**
     * userRepository is not declared in this class. A null query is returned when the cached user
     * has no id.
     */
    override fun getQuery(): Query<GetInfinityDeviceCountQuery.Data, GetInfinityDeviceCountQuery.Data, Operation.Variables>? =
        if (userRepository.cachedUser.userId() == null) null else GetInfinityDeviceCountQuery.builder().build()

    override fun queryResponseFetcher(): ResponseFetcher = AppSyncResponseFetchers.NETWORK_ONLY

    /**
     * Absent fields fall back to false and 0. When the whole count is absent, a default
     * UserDeviceCount is returned with fromCache false.
     */
    override fun parseSpecificResult(response: Response<GetInfinityDeviceCountQuery.Data>): AppSyncResult<UserDeviceCount> {
        return response.data()?.infinityDeviceCount?.let {
            AppSyncResultImpl(
                UserDeviceCount(
                    isAssociated = it.isAssociated() ?: false,
                    numberOfDevices = it.countThings() ?: 0
                ),
                response.fromCache()
            )
        } ?: AppSyncResultImpl(
            UserDeviceCount(),
            false
        )
    }
}
