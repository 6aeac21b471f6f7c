/*
 * Builds the AppSync mutation that sets one status on a list of notifications at once. getMutation
 * just copies the constructor's IDs and status into the input.
 */
package app.renrario.aws.events

import com.amazonaws.amplify.generated.graphql.UpdateNotificationsMutation
import com.apollographql.apollo.api.Mutation

import type.NotificationStatusEnum
import type.NotificationsUpdateInput

class AppSyncUpdateNotificationEvent(
    private val notificationIds: List<String>,
    private val status: NotificationStatusEnum
) :
    AppSyncAbstractEvent<UpdateNotificationsMutation.Data, UpdateNotificationsMutation.Data, UpdateNotificationsMutation.Variables>() {

    override suspend fun getMutation(): Mutation<UpdateNotificationsMutation.Data, UpdateNotificationsMutation.Data, UpdateNotificationsMutation.Variables> {
        val input = NotificationsUpdateInput
            .builder()
            .status(status)
            .notifications(notificationIds)
        return UpdateNotificationsMutation
            .builder()
            .input(input.build())
            .build()
    }
}
