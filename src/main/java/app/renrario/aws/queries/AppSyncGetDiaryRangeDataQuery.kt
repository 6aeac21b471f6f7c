/*
 * Fetches one page of session diary entries between two instants and turns it into a
 * DiaryRangeData plus the token for the next page. The three overrides give AppSyncAbstractQuery
 * the request to send, the cache policy to use and the conversion of a response into an
 * AppSyncResult. Pages are chained by passing the token from one result into the nextToken of a
 * new instance.
 */
package app.renrario.aws.queries

import app.renrario.extensions.getEnd
import app.renrario.extensions.getStart
import app.renrario.model.DiaryRangeData
import com.amazonaws.amplify.generated.graphql.ListSessionDiaryQuery
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.fetcher.ResponseFetcher
import org.threeten.bp.YearMonth
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.ChronoUnit

class AppSyncGetDiaryRangeDataQuery(
    private val start: ZonedDateTime,
    private val end: ZonedDateTime,
    private val forceNetwork: Boolean = false,
    private val nextToken: String? = null
):
    AppSyncAbstractQuery<ListSessionDiaryQuery.Data, ListSessionDiaryQuery.Data, ListSessionDiaryQuery.Variables, AppSyncResultData>() {

    /**
     * Takes its bounds from the month's getStart and getEnd extensions and otherwise behaves the
     * same as the primary constructor.
     */
    constructor(yearMonth: YearMonth, forceNetwork: Boolean = false, nextToken: String? = null): this(
        start = yearMonth.getStart(),
        end = yearMonth.getEnd(),
        forceNetwork = forceNetwork,
        nextToken = nextToken
    )

    override fun getQuery(): Query<ListSessionDiaryQuery.Data, ListSessionDiaryQuery.Data, ListSessionDiaryQuery.Variables> {
        // Each bound is cut to midnight in its own zone, and 'Z' is a quoted literal, so the
        // zone's offset is not applied: 2021-03-15T17:30+01:00 is sent as "2021-03-15T00:00:00Z".
        val start = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'").format(start.truncatedTo(ChronoUnit.DAYS))
        val end = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'").format(end.truncatedTo(ChronoUnit.DAYS))
        return ListSessionDiaryQuery.builder().fromDate(start).toDate(end).nextToken(nextToken).build()
    }

    override fun queryResponseFetcher(): ResponseFetcher {
        // With forceNetwork the network is tried first. Otherwise a cached response is used when
        // one exists.
        return if (forceNetwork) AppSyncResponseFetchers.NETWORK_FIRST
        else AppSyncResponseFetchers.CACHE_FIRST
    }

    /**
     * If the response has no data or no listSessionDiary, the result is an empty range with
     * fromCache false and a null token, so any paging loop stops after this page.
     */
    override fun parseSpecificResult(response: Response<ListSessionDiaryQuery.Data>): AppSyncResult<AppSyncResultData> {
        val diaryQuery = response.data()?.listSessionDiary()
        return diaryQuery?.let {
            AppSyncResultImpl(
                AppSyncResultData(
                    DiaryRangeData.parse(start, end, it),
                    response.fromCache(),
                    response.data()?.listSessionDiary()?.nextToken()
                ),
                false)
        } ?: AppSyncResultImpl(
            AppSyncResultData(DiaryRangeData(start, end, mapOf(), mapOf()), false, null),
            false)
    }
}
