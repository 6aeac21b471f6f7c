/*
 * Asks for the menstruation answers between two instants and parses them into
 * MenstruationAnsweredData. The instants are either given directly or taken from a YearMonth
 * through getStart and getEnd. Both bounds are sent as day-truncated strings, and forceNetwork
 * chooses the fetch policy.
 */
package app.renrario.aws.queries

import app.renrario.extensions.getEnd
import app.renrario.extensions.getStart
import app.renrario.model.MenstruationAnsweredData

import com.amazonaws.amplify.generated.graphql.GetAnsweredMenstruationQuestionQuery
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.fetcher.ResponseFetcher

import org.threeten.bp.YearMonth
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.ChronoUnit

class AppSyncGetAnsweredMenstruationQuestionQuery(
    private val start: ZonedDateTime,
    private val end: ZonedDateTime,
    private val forceNetwork: Boolean = false
) :
    AppSyncAbstractQuery<GetAnsweredMenstruationQuestionQuery.Data, GetAnsweredMenstruationQuestionQuery.Data, GetAnsweredMenstruationQuestionQuery.Variables, MenstruationAnsweredData>() {

    constructor(yearMonth: YearMonth, forceNetwork: Boolean = false) : this(
        yearMonth.getStart(),
        yearMonth.getEnd(),
        forceNetwork
    )

    override fun getQuery(): Query<GetAnsweredMenstruationQuestionQuery.Data, GetAnsweredMenstruationQuestionQuery.Data, GetAnsweredMenstruationQuestionQuery.Variables>? {

        // truncatedTo DAYS clears the time in the instant's own zone, and the quoted 'Z' is
        // literal text. So a start at 14:30 local time becomes that local date followed by
        // T00:00:00.000Z, with no zone conversion.
        val fromDate = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").format(start.truncatedTo(ChronoUnit.DAYS))
        val toDate = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").format(end.truncatedTo(ChronoUnit.DAYS))

        return GetAnsweredMenstruationQuestionQuery.builder()
            .fromDate(fromDate)
            .toDate(toDate)
            .build()
    }

    /**
     * When forceNetwork is true, the network is tried before the cache. Otherwise a cached answer
     * is served when one exists, and the network is used only on a cache miss.
     */
    override fun queryResponseFetcher(): ResponseFetcher {
        return if (forceNetwork) {
            AppSyncResponseFetchers.NETWORK_FIRST
        } else {
            AppSyncResponseFetchers.CACHE_FIRST
        }
    }

    override fun parseSpecificResult(response: Response<GetAnsweredMenstruationQuestionQuery.Data>): AppSyncResult<MenstruationAnsweredData> {
        val data = response.data()

        // If the data payload is missing, a null question is passed to
        // MenstruationAnsweredData.parse.
        val question = data?.getAnsweredMenstruationQuestion()

        // fromCache reports whether the response was served from the cache.
        return AppSyncResultImpl(MenstruationAnsweredData.parse(question), response.fromCache())
    }
}
