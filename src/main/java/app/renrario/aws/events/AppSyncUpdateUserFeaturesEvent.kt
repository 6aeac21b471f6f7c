/*
 * Builds the AppSync mutation that stores one user feature as a key and value pair. The input is
 * stamped with event timestamps and device, user and app metadata.
 */
package app.renrario.aws.events

import app.renrario.aws.AwsTimestampGenerator
import app.renrario.utils.DeviceInfoMetaData

import com.amazonaws.amplify.generated.graphql.UpdateFeatureMutation
import com.apollographql.apollo.api.Mutation

import type.UpdateFeatureInput

class AppSyncUpdateUserFeaturesEvent(
    val key: String,
    val value: String
) :
    AppSyncAbstractEvent<UpdateFeatureMutation.Data, UpdateFeatureMutation.Data, UpdateFeatureMutation.Variables>() {

    override suspend fun getMutation(): Mutation<UpdateFeatureMutation.Data, UpdateFeatureMutation.Data, UpdateFeatureMutation.Variables> {
        // The timestamp and the local timestamp are destructured from a single generateTimestamps
        // call on the time-stamp provider.
        val (timestamp, localTimestamp) = AwsTimestampGenerator.generateTimestamps(awsTimeStampProvider)
        val input = UpdateFeatureInput.builder()
            .timestamp(timestamp)
            .localTimestamp(localTimestamp)
            .mobileType(DeviceInfoMetaData.deviceInfoString())
            .mobileUDID(DeviceInfoMetaData.deviceUDIDString())
            .isPMSUser(userRepository.cachedUser.isPmsUser)
            .applicationVersion(applicationVersion)
            .key(key)
            .value(value)

        return UpdateFeatureMutation
            .builder()
            .input(input.build()).build()
    }
}
