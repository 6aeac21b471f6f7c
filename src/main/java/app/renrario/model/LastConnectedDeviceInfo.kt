/*
 * Records which kind of device last connected, and when, in epoch seconds. toString and fromString
 * together store it as the text "type timestamp" and read it back; getDefault gives type 0 at
 * epoch zero.
 */
package app.renrario.model

import app.renrario.ble.enums.DeviceType
import org.threeten.bp.Instant

data class LastConnectedDeviceInfo(
    val deviceType: Int,
    val timestamp: Long
) {
    override fun toString(): String {
        // This format is the exact input fromString expects; changing it breaks the round trip.
        return "$deviceType $timestamp"
    }
    companion object {
        /**
         * Returns null unless the text has exactly two space-separated numeric parts; "2 1700"
         * gives type 2, timestamp 1700.
         */
        fun fromString(value: String): LastConnectedDeviceInfo? {
            val parts = value.split(' ')
            if (parts.size != 2) {
                return null
            }

            val type = parts[0].toIntOrNull() ?: return null
            val timestamp = parts[1].toLongOrNull() ?: return null

            return LastConnectedDeviceInfo(deviceType = type, timestamp = timestamp)
        }

        fun fromDeviceType(deviceType: DeviceType): LastConnectedDeviceInfo {
            val typeInt = when (deviceType) {
                // These integer codes are what is stored, so reordering them misreads saved
                // values.
                DeviceType.NERIVIO -> 1
                DeviceType.INFINITY -> 2
                else -> 0 // Unspecified or unknown
            }

            val timestamp = System.currentTimeMillis() / 1000 // store seconds instead of milliseconds

            return LastConnectedDeviceInfo(
                deviceType = typeInt,
                timestamp = timestamp
            )
        }

        /**
         * Type 0 means unknown, and the timestamp is 0 seconds.
         */
        fun getDefault(): LastConnectedDeviceInfo = LastConnectedDeviceInfo(0, Instant.EPOCH.epochSecond)
    }
}
