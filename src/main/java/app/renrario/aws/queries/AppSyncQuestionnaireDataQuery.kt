/*
 * Loads the questionnaire data for one treatment and merges it into QuestionnairesData together
 * with the TreatmentData it belongs to. The query is keyed by the treatment's ID, prefers the
 * network with a cache fallback, and keeps the response's cache flag.
 */
package app.renrario.aws.queries

import app.renrario.model.QuestionnairesData
import app.renrario.model.TreatmentData

import com.amazonaws.amplify.generated.graphql.GetQuestionnaireDataQuery
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.fetcher.ResponseFetcher

class AppSyncQuestionnaireDataQuery(
        private val treatmentData: TreatmentData
) : AppSyncAbstractQuery<GetQuestionnaireDataQuery.Data, GetQuestionnaireDataQuery.Data, GetQuestionnaireDataQuery.Variables, QuestionnairesData>() {

    public override fun getQuery(): Query<GetQuestionnaireDataQuery.Data, GetQuestionnaireDataQuery.Data, GetQuestionnaireDataQuery.Variables> {
        return GetQuestionnaireDataQuery.builder().treatmentId(treatmentData.treatmentID).build()
    }

    override fun queryResponseFetcher(): ResponseFetcher {
        // NETWORK_FIRST can still return cached answers, which isFromCache then reports.
        return AppSyncResponseFetchers.NETWORK_FIRST
    }

    override fun parseSpecificResult(response: Response<GetQuestionnaireDataQuery.Data>): AppSyncResult<QuestionnairesData> {
        return AppSyncResultImpl(
                QuestionnairesData.parse(treatmentData, response.data()?.getQuestionnaireData()),
                response.fromCache()
        )
    }
}
