/*
 * Keeps the user's feature codes as one semicolon-joined string in UserFeaturesSharedPreferences
 * and answers each feature check by splitting that string. Register and unregister calls go to
 * AuthenticatedService first and change the local string only after the call returns without
 * throwing, and any throwable becomes a RepositoryResponse.Error. checkUserFeaturesSuspend
 * replaces the whole local string with the server's list. The PDF setting is stored as a code
 * ending in true or false, and setUserInfoInPdfEnabled clears both forms before registering one.
 */
package app.renrario.repositories

import app.renrario.logs.LogCategory
import app.renrario.logs.logE
import app.renrario.network.api.AuthenticatedService
import app.renrario.network.requests.UserFeatureRequest
import app.renrario.persistence.UserFeaturesSharedPreferences
import app.renrario.repositories.responses.RepositoryErrorResponse
import app.renrario.repositories.responses.RepositoryResponse
import app.renrario.repositories.responses.SpecialCodeRepositoryErrorResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import java.util.Locale

class SpecialCodeRepositoryImpl(
    private val authenticatedService: AuthenticatedService,
    private val userFeaturesSharedPreferences: UserFeaturesSharedPreferences
) : SpecialCodeRepository {

    companion object {
        private const val HARTFORD_FEATURE_CODE = "hartford56"
        private const val ENABLE_USER_INFO_IN_PDF = "enable_pdf_name"
    }

    /**
     * Separator for the stored string, so a code containing a semicolon would be read back as two
     * entries.
     */
    private val delimiter = ";"

    override fun isUserRegisteredForRelaxationFeature(): Boolean {
        // Exact whole-entry match, so this code with any suffix added does not count.
        return userFeaturesSharedPreferences
            .enabledUserFeatures
            .split(delimiter)
            .contains("7484457297")
    }

    override fun isUserInHardford(): Boolean {
        return userFeaturesSharedPreferences
            .enabledUserFeatures
            .split(delimiter).any {
                // Each entry is lowercased before the prefix test, so an entry like HARTFORD56X
                // matches. The constant must stay lowercase for any entry to match.
                it.toLowerCase(Locale.ROOT).startsWith(
                    HARTFORD_FEATURE_CODE
                )
            }
    }

    override fun isUserInfoInPdfEnabled(): Boolean {
        val feature = userFeaturesSharedPreferences
            .enabledUserFeatures
            .split(delimiter)
            .firstOrNull {
                it.toLowerCase(Locale.ROOT).startsWith(
                    ENABLE_USER_INFO_IN_PDF
                )
            }

        // With no matching entry the setting reads as enabled. Only the first matching entry is
        // read, so enable_pdf_name:false gives false.
        return if (feature != null) {
            feature.contains("true")
        } else true
    }

    /**
     * If removing the opposite state fails while it is still stored, that error is returned and
     * nothing is registered. Otherwise only the final register result is returned.
     */
    override suspend fun setUserInfoInPdfEnabled(isEnabled: Boolean): RepositoryResponse<Unit> {
        // Both states are removed first so only the chosen one stays registered
        return if (isEnabled) {
            val removed = unRegisterUserFromFeature("enable_pdf_name:false")
            if (removed is RepositoryResponse.Error && isFeatureStored("enable_pdf_name:false")) return removed
            // The result of this removal is ignored, and only the register call below decides the
            // response.
            unRegisterUserFromFeature("enable_pdf_name:true")
            registerUserForFeature("enable_pdf_name:true")
        } else {
            val removed = unRegisterUserFromFeature("enable_pdf_name:true")
            if (removed is RepositoryResponse.Error && isFeatureStored("enable_pdf_name:true")) return removed
            unRegisterUserFromFeature("enable_pdf_name:false")
            registerUserForFeature("enable_pdf_name:false")
        }
    }

    override suspend fun registerUserForFeature(featureCode: String): RepositoryResponse<Unit> {
        return try {
            // The expiry is ten years after the device's local time, converted to UTC, so 14:00 in
            // a UTC+2 zone is sent as 12:00.
            val dateTimeUTC = LocalDateTime.now()
                .plusYears(10)
                .atZone(ZoneId.systemDefault())
                .withZoneSameInstant(ZoneId.of("UTC"))

            // The literal Z holds only because the value was converted to UTC above.
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'")
            val formatDateTime = formatter.format(dateTimeUTC)

            val registerAction =
                UserFeatureRequest(featureCode = featureCode, expirationDate = formatDateTime)
            authenticatedService.addUserFeature(registerAction)

            // Runs only after the service call returns, so a throwing call leaves the cache
            // unchanged. It appends even when the code is already stored.
            addFeature(featureCode)

            RepositoryResponse.Success(Unit)
        } catch (e: Throwable) {
            RepositoryResponse.Error(
                SpecialCodeRepositoryErrorResponse.fromThrowable(e)
            )
        }
    }

    override suspend fun unRegisterUserFromFeature(featureCode: String): RepositoryResponse<Unit> {
        return try {
            authenticatedService.removeFeature(featureCode)
            // Same order as registering: the local entry is dropped only after the server removal
            // succeeds.
            removeFeature(featureCode)
            RepositoryResponse.Success(Unit)
        } catch (e: Throwable) {
            RepositoryResponse.Error(SpecialCodeRepositoryErrorResponse.fromThrowable(e))
        }
    }

    override suspend fun unRegisterUserFromRelaxation(): RepositoryResponse<Unit> {
        return try {
            val code = "7484457297"
            authenticatedService.removeFeature(code)
            removeFeature(code)
            RepositoryResponse.Success(Unit)
        } catch (e: Throwable) {
            // Errors here are wrapped with RepositoryErrorResponse, unlike the other calls, which
            // use SpecialCodeRepositoryErrorResponse.
            RepositoryResponse.Error(RepositoryErrorResponse.fromThrowable(e))
        }
    }

    override fun checkUserFeatures() {
        // Returns at once, and failures are only logged, so the caller cannot tell whether the
        // sync finished.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                checkUserFeaturesSuspend()
            } catch (e: Throwable) {
                logE(LogCategory.Network, e)
            }
        }
    }

    override suspend fun checkUserFeaturesSuspend() {
        val response = authenticatedService
            .userFeatures()

        // A null list stores an empty string, and a null entry is joined as the text null.
        val value = response.listOfFeatures
            ?.map { it?.featureCode }
            ?.joinToString(delimiter) ?: ""

        userFeaturesSharedPreferences.enabledUserFeatures = value
    }

    override fun clearUserFeatureData() {
        userFeaturesSharedPreferences.clear()
    }

    private fun addFeature(code: String) {
        val features = userFeaturesSharedPreferences
            .enabledUserFeatures
            .split(delimiter)
            .toMutableList()
        // On an empty stored string, split yields one empty entry, so adding abc stores ;abc.
        features.add(code)
        val value = features.joinToString(delimiter)
        userFeaturesSharedPreferences.enabledUserFeatures = value
    }

    /**
     * Exact match. setUserInfoInPdfEnabled uses it to tell whether a failed removal left the
     * opposite state cached.
     */
    private fun isFeatureStored(code: String): Boolean {
        return userFeaturesSharedPreferences
            .enabledUserFeatures
            .split(delimiter)
            .contains(code)
    }

    private fun removeFeature(code: String) {
        val features = userFeaturesSharedPreferences
            .enabledUserFeatures
            .split(delimiter)
            .toMutableList()

        if (features.contains(code)) {
            // remove drops only the first occurrence, so duplicates appended by addFeature stay
            // stored.
            features.remove(code)
        }

        val value = features.joinToString(delimiter)
        userFeaturesSharedPreferences.enabledUserFeatures = value
    }
}
