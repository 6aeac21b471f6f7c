/*
 * Reports an application logout with only timestamps, phone identifiers, the user's PMS flag and
 * the app version.
 */
package app.renrario.aws.events

import app.renrario.aws.AwsTimestampGenerator
import app.renrario.utils.DeviceInfoMetaData
import com.amazonaws.amplify.generated.graphql.CreateApplicationLogoutEventMutation
import com.apollographql.apollo.api.Mutation
import type.ApplicationLogoutEventInput

/**
 * Extends AppSyncAbstractEvent rather than the session event base, and the input carries no
 * treatment or device fields.
 */
class AppSyncLogoutEvent : AppSyncAbstractEvent<
        CreateApplicationLogoutEventMutation.Data,
        CreateApplicationLogoutEventMutation.Data,
        CreateApplicationLogoutEventMutation.Variables>
    () {

    /**
     * Still reads userRepository.cachedUser, so a cached user must be present when this mutation
     * is built.
     */
    override suspend fun getMutation(): Mutation<CreateApplicationLogoutEventMutation.Data, CreateApplicationLogoutEventMutation.Data, CreateApplicationLogoutEventMutation.Variables> {
        val timestamps = AwsTimestampGenerator.generateTimestamps(awsTimeStampProvider)
        // The pair's first element is the timestamp and the second the local timestamp, as in the
        // other events.
        val input: ApplicationLogoutEventInput =
            ApplicationLogoutEventInput.builder()
                .timestamp(timestamps.first)
                .localTimestamp(timestamps.second)
                .mobileType(DeviceInfoMetaData.deviceInfoString())
                .mobileUDID(DeviceInfoMetaData.deviceUDIDString())
                .isPMSUser(userRepository.cachedUser.isPmsUser)
                .applicationVersion(applicationVersion)
                .build()

        return CreateApplicationLogoutEventMutation.builder().input(input).build()
    }
}
