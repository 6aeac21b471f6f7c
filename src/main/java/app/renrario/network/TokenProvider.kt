/*
 * Contract for reading the current token and obtaining a refreshed one, both nullable.
 */
package app.renrario.network

import app.renrario.persistence.model.CachedToken

interface TokenProvider {
    fun getToken(): CachedToken?
    fun refreshToken(): CachedToken?
}
