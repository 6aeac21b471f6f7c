/*
 * Fetches questionnaire data for one treatment by its treatmentID and parses it into
 * QuestionnairesData together with the optional user country code. The fetch policy defaults to
 * network only but the caller can pass in another one.
 */
package app.renrario.aws.queries

import app.renrario.model.QuestionnairesData
import app.renrario.model.TreatmentData

import com.amazonaws.amplify.generated.graphql.GetQuestionnaireDataV2Query
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.fetcher.ResponseFetcher

class AppSyncExtendedQuestionnaireDataQueryV2(private val treatmentData: TreatmentData, private val responseFetcher: ResponseFetcher = AppSyncResponseFetchers.NETWORK_ONLY, private val userCountryCode: String? = null) :
    AppSyncAbstractQuery<GetQuestionnaireDataV2Query.Data, GetQuestionnaireDataV2Query.Data, GetQuestionnaireDataV2Query.Variables, QuestionnairesData>() {

    /**
     * This query is never null, so every entry point of the base class always sends it.
     */
    override fun getQuery(): Query<GetQuestionnaireDataV2Query.Data, GetQuestionnaireDataV2Query.Data, GetQuestionnaireDataV2Query.Variables> {
        return GetQuestionnaireDataV2Query.builder().treatmentId(treatmentData.treatmentID)
            .questionnaireId("").build()
    }

    override fun queryResponseFetcher(): ResponseFetcher {
        return responseFetcher
    }

    /**
     * If the data payload is missing, null questionnaireDataV2 is passed to
     * QuestionnairesData.parse. The fromCache flag is copied from the response either way.
     */
    override fun parseSpecificResult(response: Response<GetQuestionnaireDataV2Query.Data>): AppSyncResult<QuestionnairesData> {
        val data = response.data()
        return AppSyncResultImpl(QuestionnairesData.parse(treatmentData, data?.questionnaireDataV2, userCountryCode), response.fromCache())
    }
}
