/*
 * Builds an application-start event for AppSync, tagged with the login type given at construction.
 * getMutation reads a timestamp pair, the phone's description and UDID, the cached user's PMS flag
 * and the app version, and puts them with the login type's value into one create mutation.
 * reportEvent lets the inherited reporting run only while a shared flag in AppStartEventManager is
 * set, and it clears that flag as it reads it.
 */
package app.renrario.aws.events

import app.renrario.aws.AwsTimestampGenerator
import app.renrario.utils.AppStartEventManager
import app.renrario.utils.DeviceInfoMetaData
import com.amazonaws.amplify.generated.graphql.CreateApplicationStartEventMutation
import com.apollographql.apollo.api.Mutation
import org.koin.standalone.get
import type.ApplicationStartEventInput

class AppSyncApplicationStartEvent(private val loginType: LoginType) :
    AppSyncAbstractEvent<CreateApplicationStartEventMutation.Data, CreateApplicationStartEventMutation.Data, CreateApplicationStartEventMutation.Variables>() {

    override suspend fun getMutation(): Mutation<CreateApplicationStartEventMutation.Data, CreateApplicationStartEventMutation.Data, CreateApplicationStartEventMutation.Variables> {
        // The first element of the pair becomes the timestamp and the second becomes the local
        // timestamp.
        val awsTimestamps = AwsTimestampGenerator.generateTimestamps(awsTimeStampProvider)

        val applicationStartEventInput = ApplicationStartEventInput.builder()
            .timestamp(awsTimestamps.first)
            .localTimestamp(awsTimestamps.second)
            .mobileType(DeviceInfoMetaData.deviceInfoString())
            .mobileUDID(DeviceInfoMetaData.deviceUDIDString())
            .isPMSUser(userRepository.cachedUser.isPmsUser)
            .applicationVersion(applicationVersion)
            .startType(loginType.value)
            .build()

        return CreateApplicationStartEventMutation.builder()
            .input(applicationStartEventInput)
            .build()

    }

    // The start event is sent at most once, while the manager's flag is still set
    override fun reportEvent() {
        // getAndSet(false) reads the flag and clears it in one call, so only one caller sees true;
        // later calls report nothing until other code sets the flag again.
        if (get<AppStartEventManager>().shouldSendStartAppEvent.getAndSet(false)) super.reportEvent()
    }
}
