/*
 * Appends a start-session event to the cached diary list for the event's month, so the diary shows
 * it at once. The input timestamp picks the month, and AppSyncGetDiaryRangeDataQuery supplies the
 * matching list query. The cached list is read in cache-only mode, and the callback writes back
 * that list plus the new item under the same query.
 */
package app.renrario.aws.optimistic_writes

import app.renrario.aws.queries.AppSyncGetDiaryRangeDataQuery
import app.renrario.logs.LogCategory
import app.renrario.logs.logE

import com.amazonaws.amplify.generated.graphql.CreateStartSessionEventMutation
import com.amazonaws.amplify.generated.graphql.ListSessionDiaryQuery
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers
import com.apollographql.apollo.GraphQLCall
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException

import org.threeten.bp.YearMonth
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

class AppSyncOptimisticStartSession(mutation: Mutation<CreateStartSessionEventMutation.Data,
        CreateStartSessionEventMutation.Data, CreateStartSessionEventMutation.Variables>) :
    AppSyncOptimisticWrite<CreateStartSessionEventMutation.Data, CreateStartSessionEventMutation.Data,
            CreateStartSessionEventMutation.Variables>(mutation) {


    override fun optimisticWrite() {
        val input = (mutation.variables() as CreateStartSessionEventMutation.Variables).input()

        // Parses the timestamp as ISO date-time, so a non-ISO string throws
        // DateTimeParseException. It is shifted to the device zone before the month is taken, so
        // an instant just before midnight UTC on a month's last day lands in the next month for a
        // zone ahead of UTC.
        val month =
            YearMonth.from(
                ZonedDateTime.parse(
                    input.timestamp(),
                    DateTimeFormatter.ISO_DATE_TIME
                ).withZoneSameInstant(ZoneId.systemDefault())
            )
        val query = AppSyncGetDiaryRangeDataQuery(month).getQuery()


        // When getQuery returns null, no cache read or write happens at all.
        if (query != null) {
            appSync.awsAppSyncClient.query(query).responseFetcher(AppSyncResponseFetchers.CACHE_ONLY).enqueue(object :
                GraphQLCall.Callback<ListSessionDiaryQuery.Data>() {
                override fun onResponse(response: Response<ListSessionDiaryQuery.Data>) {
                    // With no cached list, the new item starts a fresh one. Items are not checked
                    // for matches, so a repeated call adds the event twice.
                    val diaryItems = (response.data()?.listSessionDiary()?.items()?.toMutableList() ?: mutableListOf())
                    diaryItems.add(
                        ListSessionDiaryQuery.Item(
                            "StartSessionEvent",
                            input.treatmentId(),
                            input.sessionType(),
                            input.timestamp()
                        )
                    )

                    // The rebuilt connection holds the merged items, and its remaining field is
                    // left null.
                    val listSessionDiary = ListSessionDiaryQuery.ListSessionDiary(
                        "SessionDiaryConnection",
                        diaryItems,
                        null
                    )
                    val data =
                        ListSessionDiaryQuery.Data(listSessionDiary)

                    appSync.awsAppSyncClient.store.write(query, data).enqueue(null)
                }

                override fun onFailure(e: ApolloException) {
                    logE(LogCategory.AppSync, e)
                }
            })
        }
    }
}
