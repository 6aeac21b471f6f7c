/*
 * Loads session data for one treatment and combines it with that TreatmentItem through
 * TreatmentData.parse, under a fetch policy chosen by the caller, keeping the response's cache
 * flag.
 */
package app.renrario.aws.queries

import app.renrario.model.TreatmentData
import app.renrario.model.TreatmentItem

import com.amazonaws.amplify.generated.graphql.GetSessionDataQuery
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.fetcher.ResponseFetcher

class AppSyncGetSessionDataQuery(
        private val treatment: TreatmentItem,
        private val responseFetcher: ResponseFetcher

) : AppSyncAbstractQuery<GetSessionDataQuery.Data, GetSessionDataQuery.Data, GetSessionDataQuery.Variables, TreatmentData>() {

    public override fun getQuery(): Query<GetSessionDataQuery.Data, GetSessionDataQuery.Data, GetSessionDataQuery.Variables> {
        // A null treatmentID throws NullPointerException here, when the query is built.
        return GetSessionDataQuery.builder().treatmentId(treatment.treatmentID!!).build()
    }

    override fun parseSpecificResult(response: Response<GetSessionDataQuery.Data>): AppSyncResult<TreatmentData> {
        // Null when the response carries no data; TreatmentData.parse receives it unchanged.
        val sessionData = response.data()?.getSessionData()
        return AppSyncResultImpl(TreatmentData.parse(treatment, sessionData), response.fromCache())
    }

    override fun queryResponseFetcher(): ResponseFetcher {
        return responseFetcher
    }
}
