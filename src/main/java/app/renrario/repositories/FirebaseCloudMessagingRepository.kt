package app.renrario.repositories

/**
 * The token is empty while none is stored.
 */
interface FirebaseCloudMessagingRepository {
    /**
     * Get firebase token
     */
    val firebaseToken: String


    /**
     * Attach a mobile device
     */
    suspend fun attachMobile()

    /**
     * Update the FCM token
     */
    suspend fun updateToken(newFirebaseToken: String)

    /**
     * Detach a mobile device
     */
    suspend fun detachMobile()
}
