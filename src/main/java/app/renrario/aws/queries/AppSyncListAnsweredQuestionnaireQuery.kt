/*
 * Counts the questionnaires answered between two caller-given times. getQuery writes start and end
 * into the query's date variables, every fetch goes to the network, and parseSpecificResult wraps
 * the count with the response's cache flag.
 */
package app.renrario.aws.queries

import com.amazonaws.amplify.generated.graphql.ListAnsweredQuestionnairesQuery
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.fetcher.ResponseFetcher

import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

class AppSyncListAnsweredQuestionnaireQuery(
        private val start: ZonedDateTime,
        private val end: ZonedDateTime
) : AppSyncAbstractQuery<ListAnsweredQuestionnairesQuery.Data, ListAnsweredQuestionnairesQuery.Data, ListAnsweredQuestionnairesQuery.Variables, Int>() {

    override fun getQuery(): Query<ListAnsweredQuestionnairesQuery.Data, ListAnsweredQuestionnairesQuery.Data, ListAnsweredQuestionnairesQuery.Variables> {
        // The Z is literal text and no zone conversion happens, so the wall-clock time of start is
        // written as is: 10:30 in any zone prints as T10:30:00.000Z.
        val fromDate = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").format(start)
        val toDate = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").format(end)
        return ListAnsweredQuestionnairesQuery.builder().fromDate(fromDate).toDate(toDate).build()
    }

    override fun queryResponseFetcher(): ResponseFetcher {
        // NETWORK_ONLY skips the cache, so the count reflects the server at call time.
        return AppSyncResponseFetchers.NETWORK_ONLY
    }

    override fun parseSpecificResult(response: Response<ListAnsweredQuestionnairesQuery.Data>): AppSyncResult<Int> {
        return AppSyncResultImpl(parse(response), response.fromCache())
    }

    // Number of answered questionnaires, or -1 when the response holds no list
    fun parse(response: Response<ListAnsweredQuestionnairesQuery.Data>): Int {
        // An empty list gives 0, which stays distinct from the -1 for a missing list.
        return response.data()?.listAnsweredQuestionnaires()?.questionnaires()?.size ?: -1
    }
}
