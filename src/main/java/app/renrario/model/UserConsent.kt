/*
 * Pairs a consent revision ID with the name of its locale.
 */
package app.renrario.model

data class UserConsent(
    val revisionId: String,
    val localeName: String
)
