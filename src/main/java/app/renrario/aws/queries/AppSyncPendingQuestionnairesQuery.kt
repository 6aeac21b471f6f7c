/*
 * Lists questionnaires still unanswered in a window that ends at the moment of the call, as
 * QuestionnaireMetadata. getQuery works out the window each time it is called, every fetch goes to
 * the server, and parse drops incomplete entries before mapping the rest.
 */
package app.renrario.aws.queries

import app.renrario.model.QuestionnaireMetadata
import app.renrario.model.QuestionnaireType

import com.amazonaws.amplify.generated.graphql.ListUnansweredQuestionnairesQuery
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.fetcher.ResponseFetcher

import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter

class AppSyncPendingQuestionnairesQuery :
        AppSyncAbstractQuery<ListUnansweredQuestionnairesQuery.Data, ListUnansweredQuestionnairesQuery.Data, ListUnansweredQuestionnairesQuery.Variables, List<QuestionnaireMetadata>>() {

    override fun getQuery(): Query<ListUnansweredQuestionnairesQuery.Data, ListUnansweredQuestionnairesQuery.Data, ListUnansweredQuestionnairesQuery.Variables> {
        // Unanswered questionnaires from the last 18 hours, in UTC
        val toDate = LocalDateTime.now(ZoneId.of("UTC"))
        // With toDate at 09:00 UTC, fromDate is 15:00 UTC on the previous day.
        val fromDate = toDate.minusHours(18)
        // Both values are LocalDateTime taken in UTC, so the literal Z suffix matches the zone
        // they were read in.
        val fmtFromDate = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").format(fromDate)
        val fmtToDate = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").format(toDate)
        return ListUnansweredQuestionnairesQuery.builder().fromDate(fmtFromDate).toDate(fmtToDate).build()
    }

    override fun queryResponseFetcher(): ResponseFetcher {
        // NETWORK_ONLY never reads the cache, so each call sees the server's current list.
        return AppSyncResponseFetchers.NETWORK_ONLY
    }

    override fun parseSpecificResult(response: Response<ListUnansweredQuestionnairesQuery.Data>): AppSyncResult<List<QuestionnaireMetadata>> {
        return AppSyncResultImpl(parse(response), response.fromCache())
    }

    /**
     * Returns an empty list when data or either nested field is missing.
     */
    fun parse(response: Response<ListUnansweredQuestionnairesQuery.Data>): List<QuestionnaireMetadata> {
        return response.data()
                ?.listUnansweredQuestionnaires()
                ?.questionnaires()
                ?.filter {
                    // Entries without a treatment or questionnaire ID are skipped; deviceId may be
                    // null and is copied as is.
                    it.treatmentId() != null &&
                    it.questionnaireId() != null
                }
                ?.map {
                    QuestionnaireMetadata(
                            deviceId = it.deviceId(),
                            treatmentId = it.treatmentId()!!,
                            questionnaireType = QuestionnaireType.getValue(it.questionnaireId()!!)
                    )
                }
                ?: emptyList()
    }
}
