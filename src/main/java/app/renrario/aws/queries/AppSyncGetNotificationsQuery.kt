/*
 * Fetches the user's notifications through AppSync and turns them into NotificationItem values.
 * getQuery builds a query with no variables, queryResponseFetcher picks the network-first policy,
 * and parseSpecificResult wraps the parsed list in AppSyncResultImpl together with the response's
 * cache flag.
 */
package app.renrario.aws.queries

import app.renrario.model.NotificationItem

import com.amazonaws.amplify.generated.graphql.GetNotificationsQuery
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.fetcher.ResponseFetcher

import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

class AppSyncGetNotificationsQuery : AppSyncAbstractQuery<GetNotificationsQuery.Data, GetNotificationsQuery.Data, Operation.Variables, List<NotificationItem>>() {

    public override fun getQuery(): Query<GetNotificationsQuery.Data, GetNotificationsQuery.Data, Operation.Variables> {
        return GetNotificationsQuery.builder().build()
    }

    override fun queryResponseFetcher(): ResponseFetcher {
        // NETWORK_FIRST tries the server first and can fall back to cached data, so isFromCache
        // may still be true.
        return AppSyncResponseFetchers.NETWORK_FIRST
    }

    override fun parseSpecificResult(response: Response<GetNotificationsQuery.Data>): AppSyncResult<List<NotificationItem>> {
        return AppSyncResultImpl(parse(response), response.fromCache())
    }

    /**
     * Returns an empty list when the response has no data, no getNotifications or no notifications
     * list, so callers never receive null.
     */
    private fun parse(response: Response<GetNotificationsQuery.Data>): List<NotificationItem> {
        return response.data()
                ?.getNotifications()
                ?.notifications()
                ?.filter {
                    // Entries missing an id, title, body or detected time are dropped instead of
                    // failing the whole list; status is copied even when null.
                    it.id() != null &&
                    it.title() != null &&
                    it.body() != null &&
                    it.detectedDateTime() != null
                }
                ?.map {
                    // The time is parsed as ISO date-time and moved to the device's zone at the
                    // same instant, so T12:00Z shows as 21:00 under a UTC+9 default zone; a string
                    // that is not ISO makes parse throw.
                    NotificationItem(
                        id = it.id()!!,
                        title = it.title()!!,
                        body = it.body()!!,
                        status = it.status(),
                        detectedDateTime = ZonedDateTime.parse(it.detectedDateTime(), DateTimeFormatter.ISO_DATE_TIME).withZoneSameInstant(ZoneId.systemDefault())
                    )
                }
                ?: emptyList()
    }
}
