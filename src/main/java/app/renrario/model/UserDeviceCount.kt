/*
 * Holds an association flag and a device count, defaulting to false and zero.
 */
package app.renrario.model

data class UserDeviceCount(
    val isAssociated: Boolean = false,
    val numberOfDevices: Int = 0,
)
