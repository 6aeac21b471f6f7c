/*
 * Holds a revision id and a locale name, both required non-null strings.
 */
package app.renrario.network.requests

data class ConfirmConsentRequest(
    val revisionId: String,
    val localeName: String
)
