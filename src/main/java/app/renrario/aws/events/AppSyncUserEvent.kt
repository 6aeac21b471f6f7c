/*
 * Builds the AppSync mutation that records one analytics event: a numeric code and its text taken
 * from an AppSyncUserEventContent. Each getMutation call stamps fresh timestamps, device details,
 * the cached user's PMS flag and the app version. It also works out whether a treatment is running
 * by asking the BLE session that it resolves through Koin. The running flag is read once per
 * build, so it reflects the device state at that moment.
 */
package app.renrario.aws.events

import app.renrario.aws.AwsTimestampGenerator
import app.renrario.ble.BleConnectivitySession
import app.renrario.model.DeviceState
import app.renrario.model.DeviceStatus
import app.renrario.utils.DeviceInfoMetaData
import com.amazonaws.amplify.generated.graphql.CreateUserAnalyticsEventMutation
import com.apollographql.apollo.api.Mutation
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.standalone.KoinComponent
import type.UserAnalyticsEventInput

/**
 * An AWS Appsync request object to capture analytics user activity while using the app.
 */
class AppSyncUserEvent(
    private val content: AppSyncUserEventContent
) : AppSyncAbstractEvent<CreateUserAnalyticsEventMutation.Data,
                            CreateUserAnalyticsEventMutation.Data,
                            CreateUserAnalyticsEventMutation.Variables>() {

    override suspend fun getMutation(): Mutation<CreateUserAnalyticsEventMutation.Data,
                                                    CreateUserAnalyticsEventMutation.Data,
                                                    CreateUserAnalyticsEventMutation.Variables> {
        val (timeStamp, localTimeStamp) = AwsTimestampGenerator.generateTimestamps(awsTimeStampProvider)

        val inputBuilder: UserAnalyticsEventInput.Builder =
            UserAnalyticsEventInput.builder()
                .analyticsCode(content.code)
                .analyticsText(content.text)
                .isTreatmentRunning(isTreatmentRunning)
                .timestamp(timeStamp)
                .localTimestamp(localTimeStamp)
                .mobileType(DeviceInfoMetaData.deviceInfoString())
                .mobileUDID(DeviceInfoMetaData.deviceUDIDString())
                .isPMSUser(userRepository.cachedUser.isPmsUser)
                .treatmentElapsedTime(0) // Always reported as zero
                .applicationVersion(applicationVersion)

        return CreateUserAnalyticsEventMutation.builder().input(inputBuilder.build()).build()
    }

    /**
     * Treatment counts as running only when the device state is InitTreatment, Treatment or Pause.
     * Any other state, a null status, or any exception while resolving the session gives false.
     * For example, Pause gives true and a missing status gives false.
     */
    private val isTreatmentRunning: Boolean
        get() {
            return try {
                // Resolves the BleConnectivitySession with an empty name, no scope and empty
                // parameters. If the cast to KoinComponent or the resolution fails, it throws, and
                // the catch below turns that into false.
                val bleConnectivitySession: BleConnectivitySession =
                    (this as KoinComponent).getKoin().instanceRegistry.resolve(
                        InstanceRequest("", BleConnectivitySession::class, null, emptyParameterDefinition())
                    )
                val deviceStatus: DeviceStatus? = bleConnectivitySession.deviceStatus
                // The safe call makes a null deviceStatus give a null state, which falls to the
                // else branch.
                when (deviceStatus?.state) {
                    is DeviceState.InitTreatment,
                    is DeviceState.Treatment,
                    is DeviceState.Pause -> true
                    else -> false
                }
            }
            catch (e : Exception) {
                // Exceptions are never passed on to getMutation. A failed lookup is reported as
                // "not running" instead.
                false
            }
        }
}
