/*
 * Supplies AWS session credentials fetched from the user repository for the "Cognito" provider and
 * caches them with their expiration. getCredentials checks whether the cache is still usable and,
 * if not, runs a blocking fetch before returning whatever the cache then holds. A failed fetch
 * clears the cache, while a thrown exception leaves the previous credentials in place.
 */
package app.renrario.aws

import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.logs.logE
import app.renrario.logs.logV
import app.renrario.repositories.UserRepository
import app.renrario.repositories.responses.RepositoryResponse
import com.amazonaws.auth.AWSCredentials
import com.amazonaws.auth.AWSCredentialsProvider
import com.amazonaws.auth.BasicSessionCredentials
import kotlinx.coroutines.runBlocking

private const val PROVIDER = "Cognito"

class CustomCredentialsProvider(private val userRepository: UserRepository) : AWSCredentialsProvider {

    /**
     * Compared against System.currentTimeMillis, so it is epoch milliseconds; 0 means unknown.
     */
    private var sessionCredentialsExpiration: Long = 0L
    /**
     * In seconds: credentials count as stale once fewer than 500 seconds remain.
     */
    private var refreshThreshold = 500
    private var basicSessionCredentials: BasicSessionCredentials? = null

    override fun getCredentials(): AWSCredentials? {
        logV(LogCategory.AppSync,"getCredentials was called")
        if (needsNewSession()) {
            refresh()
        }
        // May be null after a failed fetch.
        return basicSessionCredentials
    }

    override fun refresh() {
        logD(LogCategory.AppSync,"Refreshing credentials")
        // Blocks the calling thread until the repository call finishes.
        runBlocking { getServerCredentials() }
    }

    private suspend fun getServerCredentials() {
        logD(LogCategory.AppSync,"Getting new credentials")
        try {
            val response = userRepository.getCredentials(PROVIDER)
            if (response is RepositoryResponse.Success) {
                logD(LogCategory.Network,"Success")
                val responseData = response.data
                // A missing expiration is stored as 0, which makes needsNewSession ask for a
                // refresh on every call.
                sessionCredentialsExpiration = responseData.expiration ?: 0L
                basicSessionCredentials = BasicSessionCredentials(
                    responseData.accessKeyId,
                    responseData.secretAccessKey,
                    responseData.sessionToken
                )
            } else if (response is RepositoryResponse.Error) {
                basicSessionCredentials = null
                logD(LogCategory.Network,"Failure")
            }
        } catch (ex: Exception) {
            logE(LogCategory.Device, ex)
        }
    }

    private fun needsNewSession(): Boolean {
        if (basicSessionCredentials == null) {
            return true
        }
        return if (sessionCredentialsExpiration > 0) {
            val msFromNow = sessionCredentialsExpiration - System.currentTimeMillis()
            val shouldRefresh = msFromNow >= (refreshThreshold * 1000)
            // shouldRefresh is true while the credentials are still valid, so it is negated. With
            // expiration 600,000 ms ahead, 600,000 >= 500,000 and nothing is refetched; with
            // 400,000 ms ahead, or a past expiration, a refresh is requested.
            !shouldRefresh
        } else {
            true
        }
    }
}
