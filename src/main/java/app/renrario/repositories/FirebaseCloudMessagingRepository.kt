package app.renrario.repositories

/**
 * The token may be null, and updateToken accepts null as well.
 */
interface FirebaseCloudMessagingRepository {
    /**
     * Get firebase token
     */
    val firebaseToken: String?


    /**
     * Attach a mobile device
     */
    suspend fun attachMobile()

    /**
     * Update the FCM token
     */
    suspend fun updateToken(newFirebaseToken: String?)

    /**
     * Detach a mobile device
     */
    suspend fun detachMobile()
}
