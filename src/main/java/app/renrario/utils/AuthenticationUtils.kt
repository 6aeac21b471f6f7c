/*
 * Supplies the Authorization header name and its Bearer value from a cached access token.
 */
package app.renrario.utils

import app.renrario.persistence.model.CachedToken

const val AUTHORIZATION_HEADER_NAME = "Authorization"

fun generateTokenHeader(token: CachedToken): String = "Bearer ${token.accessToken}"
