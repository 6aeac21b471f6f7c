/*
 * Declares the user operations the repository layer offers: session bookkeeping, credentials,
 * consent lookup and confirmation, signup data, email update and verification, and device or mode
 * checks. Most suspend functions return RepositoryResponse, whose Error case carries a
 * RepositoryErrorResponse. A few return plain values or Unit instead. The non-suspending members
 * can be called outside a coroutine.
 */
package app.renrario.repositories

import app.renrario.ble.enums.DeviceType
import app.renrario.model.UserConsent
import app.renrario.model.UserData
import app.renrario.network.responses.GetAllUserConfirmedConsentsResponse
import app.renrario.network.responses.GetAllUserConsentsResponse
import app.renrario.network.responses.GetCredentialsResponse
import app.renrario.network.responses.GetUserConsentResponse
import app.renrario.network.responses.SignUpResponse
import app.renrario.persistence.model.CachedUser
import app.renrario.repositories.responses.RepositoryResponse
import app.renrario.repositories.responses.UserDetailsResponse

interface UserRepository {
    fun logout()
    val cachedUser: CachedUser
    /**
     * Stores a timestamp in milliseconds, the same Long type that getLastSessionStartTime returns.
     */
    fun saveLastSessionStartTime(currentTimeMillis: Long)
    fun getLastSessionStartTime(): Long

    suspend fun checkUserDeviceCount()
    suspend fun getCredentials(provider: String): RepositoryResponse<GetCredentialsResponse>
    suspend fun getUserConsent(consentId: String, localeName: String): RepositoryResponse<GetUserConsentResponse>
    suspend fun getAllUserConsents(): RepositoryResponse<GetAllUserConsentsResponse>
    suspend fun getLastConfirmedConsent(consentId: String): RepositoryResponse<GetUserConsentResponse>
    suspend fun confirmConsent(userConsent: UserConsent): RepositoryResponse<Unit>
    suspend fun getSignupData(): RepositoryResponse<SignUpResponse>
    suspend fun postAssociatedWithDevice(): RepositoryResponse<Unit>
    suspend fun getConfirmedConsents(): RepositoryResponse<GetAllUserConfirmedConsentsResponse>
    /**
     * Unlike most remote calls here, this returns UserData directly, with no RepositoryResponse
     * wrapper to carry a failure.
     */
    suspend fun getRemoteUserDetails(): UserData
    suspend fun updateUserEmail(email: String): RepositoryResponse<Unit>
    suspend fun verifyEmail(): RepositoryResponse<UserDetailsResponse>
    suspend fun checkHartfordMode()
    suspend fun checkLanguage(): Boolean
    fun gdprAccepted()
    fun updateConsentFlags()
    fun getNextScreenIdRes(): Int
    suspend fun isFirstTimeDeviceTypeConnection(deviceType: DeviceType): Boolean
    suspend fun updateUserProCareStatus()
}
