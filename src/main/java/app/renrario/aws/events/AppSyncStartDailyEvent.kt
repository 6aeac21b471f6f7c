/*
 * Builds the AppSync mutation that opens a daily session. It uses a timestamp, timeslot and
 * treatment id supplied by the caller, plus device, user, app version and last known location
 * data. Unlike the session events, it sets no BLE device id or elapsed treatment time.
 */
package app.renrario.aws.events

import app.renrario.extensions.toISO8601WithMillisInLocalTime
import app.renrario.utils.DeviceInfoMetaData
import app.renrario.utils.LastKnownLocationProvider
import com.amazonaws.amplify.generated.graphql.CreateStartDailyEventMutation
import com.apollographql.apollo.api.Mutation
import type.CreateStartDailyEventInput
import type.SessionTypeEnum
import java.util.Date

/**
 * The timestamp parameter is sent unchanged. The local timestamp is computed separately inside
 * getMutation.
 */
class AppSyncStartDailyEvent constructor(private val timestamp: String, private val timeslot: String, private val treatmentId: String) :
    AppSyncAbstractEvent<CreateStartDailyEventMutation.Data, CreateStartDailyEventMutation.Data, CreateStartDailyEventMutation.Variables>() {

    override suspend fun getMutation(): Mutation<CreateStartDailyEventMutation.Data, CreateStartDailyEventMutation.Data, CreateStartDailyEventMutation.Variables> {

        // With no known location, longitude and latitude are both left unset (null).
        val location = LastKnownLocationProvider().getLastKnownLocation()
        // localTimestamp does not come from the timestamp argument. It comes from a fresh
        // acquireUniqueTimeStamp() value, converted to Long, read by Date as epoch milliseconds
        // and formatted in local time. sessionType is fixed to DAILY for every instance.
        val input = CreateStartDailyEventInput
            .builder()
            .timestamp(timestamp)
            .localTimestamp(Date(awsTimeStampProvider.acquireUniqueTimeStamp().toLong()).toISO8601WithMillisInLocalTime())
            .mobileType(DeviceInfoMetaData.deviceInfoString())
            .mobileUDID(DeviceInfoMetaData.deviceUDIDString())
            .timeslot(timeslot)
            .sessionType(SessionTypeEnum.DAILY)
            .treatmentId(treatmentId)
            .isTreatmentRunning(true)
            .isPMSUser(userRepository.cachedUser.isPmsUser)
            .applicationVersion(applicationVersion)
            .longitude(location?.longitude?.toString())
            .latitude(location?.latitude?.toString())
            .build()

        return CreateStartDailyEventMutation.builder().input(input).build()
    }
}
