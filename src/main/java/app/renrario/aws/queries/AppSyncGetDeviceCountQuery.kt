/*
 * Reads how many devices the signed-in user has and whether the user is associated, always from
 * the network. The query takes no variables and is built only when the cached user has a userId.
 */
package app.renrario.aws.queries

import app.renrario.model.UserDeviceCount

import com.amazonaws.amplify.generated.graphql.GetDeviceCountQuery
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.fetcher.ResponseFetcher

class AppSyncGetDeviceCountQuery :
    AppSyncAbstractQuery<GetDeviceCountQuery.Data, GetDeviceCountQuery.Data, Operation.Variables, UserDeviceCount>() {

    override fun getQuery(): Query<GetDeviceCountQuery.Data, GetDeviceCountQuery.Data, Operation.Variables>? {

        // With no userId this returns null: runQuery then fails, getSingle signals an error and
        // getObservable completes without a value.
        return userRepository.cachedUser.userId()?.let {
            GetDeviceCountQuery.builder().build()
        }
    }

    override fun queryResponseFetcher(): ResponseFetcher {
        return AppSyncResponseFetchers.NETWORK_ONLY
    }

    override fun parseSpecificResult(response: Response<GetDeviceCountQuery.Data>): AppSyncResult<UserDeviceCount> {

        val data = response.data()

        val deviceCount = data?.deviceCount

        // A missing deviceCount gives a default UserDeviceCount marked as not from the cache.
        // Otherwise null fields fall back to false and 0.
        return if (deviceCount == null) {
            AppSyncResultImpl(UserDeviceCount(), isFromCache = false)
        } else {
            AppSyncResultImpl(
                UserDeviceCount(
                    deviceCount.isAssociated() ?: false, deviceCount.countThings() ?: 0
                ),
                isFromCache = response.fromCache()
            )
        }
    }
}
