/*
 * Caches an access and refresh token pair in its own preferences file, and hides the access token
 * behind putToken and getToken.
 */
package app.renrario.persistence

import app.renrario.persistence.model.CachedToken

class TokenSharedPreferences : RemovableSharedPreferences {
    override val prefFileName: String = IMPLICIT_PREF_NAME

    private var accessToken by stringPreference("accessToken", implicitPrefName = IMPLICIT_PREF_NAME)
    var refreshToken by stringPreference("refreshToken", implicitPrefName = IMPLICIT_PREF_NAME)

    fun putToken(cachedToken: CachedToken) {
        // Null token fields are stored as "", so the preferences never hold null for these keys.
        accessToken = cachedToken.accessToken ?: ""
        refreshToken = cachedToken.refreshToken ?: ""
    }

    /**
     * Returns null only when both tokens are blank. With access "abc" and refresh "", a
     * CachedToken("abc", "") is still returned.
     */
    fun getToken(): CachedToken? =
        if (accessToken.isBlank() && refreshToken.isBlank()) null else CachedToken(
            accessToken,
            refreshToken
        )
}

private const val IMPLICIT_PREF_NAME = "CachedTokenPreferences"
