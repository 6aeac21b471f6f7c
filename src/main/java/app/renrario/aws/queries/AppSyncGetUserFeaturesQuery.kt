/*
 * Fetches the user's feature settings with a variable-free query and converts them with
 * FeaturesData.parse, using the fetch policy given by the caller.
 */
package app.renrario.aws.queries

import app.renrario.model.FeaturesData

import com.amazonaws.amplify.generated.graphql.GetFeaturesQuery
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.fetcher.ResponseFetcher

class AppSyncGetUserFeaturesQuery(

        private val responseFetcher: ResponseFetcher

) : AppSyncAbstractQuery<GetFeaturesQuery.Data, GetFeaturesQuery.Data, Operation.Variables, FeaturesData>() {

    public override fun getQuery(): Query<GetFeaturesQuery.Data, GetFeaturesQuery.Data, Operation.Variables> {
        return GetFeaturesQuery.builder().build()
    }

    override fun parseSpecificResult(response: Response<GetFeaturesQuery.Data>): AppSyncResult<FeaturesData> {
        // Null when the response has no data; FeaturesData.parse receives that null unchanged.
        val getFeatures = response.data()?.getFeatures()
        return AppSyncResultImpl(FeaturesData.parse(getFeatures), response.fromCache())
    }

    /**
     * Returning the constructor's fetcher lets one class serve both cached and network reads.
     */
    override fun queryResponseFetcher(): ResponseFetcher {
        return responseFetcher
    }
}
