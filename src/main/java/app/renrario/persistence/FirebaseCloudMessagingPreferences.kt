/*
 * Keeps a single messaging token string in the "CachedFirebaseCloudMessagingPreferences" store,
 * under the key "token".
 */
package app.renrario.persistence

private const val IMPLICIT_PREF_NAME = "CachedFirebaseCloudMessagingPreferences"

class FirebaseCloudMessagingPreferences : RemovableSharedPreferences {
    override val prefFileName = IMPLICIT_PREF_NAME

    var token by stringPreference("token", implicitPrefName = IMPLICIT_PREF_NAME)
}
