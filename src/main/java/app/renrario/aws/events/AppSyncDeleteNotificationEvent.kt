/*
 * Builds a mutation that deletes the notifications whose ids were given at construction. Unlike
 * the session events, it extends AppSyncAbstractEvent and sends only the id list, with no
 * timestamps or device data.
 */
package app.renrario.aws.events

import com.amazonaws.amplify.generated.graphql.DeleteNotificationsMutation
import com.apollographql.apollo.api.Mutation

import type.NotificationsDeleteInput

class AppSyncDeleteNotificationEvent(private val notificationIds: List<String>) : AppSyncAbstractEvent<DeleteNotificationsMutation.Data, DeleteNotificationsMutation.Data,
        DeleteNotificationsMutation.Variables>() {

    override suspend fun getMutation(): Mutation<DeleteNotificationsMutation.Data, DeleteNotificationsMutation.Data, DeleteNotificationsMutation.Variables> {
        val input = NotificationsDeleteInput.builder().notifications(notificationIds).build()
        return DeleteNotificationsMutation.builder().input(input).build()
    }
}
