/*
 * Holds a revision id, a locale name and a user id, all required strings.
 */
package app.renrario.network.requests

data class ConfirmWardConsentRequest(
    val revisionId: String,
    val localeName: String,
    val userId:String
)
