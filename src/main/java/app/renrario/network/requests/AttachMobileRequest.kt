/*
 * Holds an app version, Firebase token, phone brand and OS version as required strings.
 */
package app.renrario.network.requests

data class AttachMobileRequest(
    val appVersion: String,
    val firebaseToken: String,
    val mobileBrand: String,
    val mobileOSVersion: String
)
