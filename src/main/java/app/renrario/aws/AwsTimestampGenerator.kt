package app.renrario.aws

import app.renrario.extensions.toISO8601UTCWithMillis
import app.renrario.extensions.toISO8601WithMillisInLocalTime
import java.util.Date

object AwsTimestampGenerator {

    /**
     * Return a pair of 2 strings:
     * first string is the UTC time stamp
     * second string is the local time stamp
     */
    suspend fun generateTimestamps(awsTimeStampProvider: AwsTimeStampProvider): Pair<String, String> {
        // Both strings come from one instant taken from the provider, so consecutive calls don't
        // share a timestamp.
        val now = Date(awsTimeStampProvider.acquireUniqueTimeStamp())

        return now.toISO8601UTCWithMillis() to now.toISO8601WithMillisInLocalTime()
    }
}
