/*
 * Fetches, joins and leaves a study through the authenticated service, returning every outcome as
 * a RepositoryResponse instead of throwing. Each successful call passes the resulting study
 * properties, or null, to one private helper that stores a registered flag in user preferences.
 * Join failures use a join-specific error mapping; the other calls use the generic one.
 */
package app.renrario.repositories

import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.model.StudySettingsUserState
import app.renrario.network.api.AuthenticatedService
import app.renrario.network.requests.StudySettingsRequest
import app.renrario.persistence.UserSharedPreferences
import app.renrario.repositories.responses.JoinStudyRepositoryErrorResponse
import app.renrario.repositories.responses.RepositoryErrorResponse
import app.renrario.repositories.responses.RepositoryResponse
import app.renrario.repositories.responses.StudyPropertiesResponse
import app.renrario.utils.TextUtils
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StudySettingsRepositoryImpl(
    private val authenticatedService: AuthenticatedService,
    private val userSharedPreferences: UserSharedPreferences
) : StudySettingsRepository {

    override suspend fun checkStudyRegistrationState(): RepositoryResponse<StudyPropertiesResponse> =
        try {
            val response = authenticatedService.userProperties()
            val studyProperties =
                if (response.contentLength() == 0L) {
                    updateUserByStudyResponse(null)
                    StudyPropertiesResponse()
                } else {
                    // Reading and parsing the body blocks, so it runs on the IO dispatcher.
                    withContext(Dispatchers.IO) {
                        Gson().fromJson(
                            response.string(),
                            StudyPropertiesResponse::class.java
                        )
                    }.also {
                        updateUserByStudyResponse(it)
                    }
                }
            RepositoryResponse.Success(studyProperties)
        } catch (throwable: Throwable) {
            RepositoryResponse.Error(
                RepositoryErrorResponse.fromThrowable(throwable)
            )
        }

    override suspend fun sendStudyId(id: String): RepositoryResponse<StudyPropertiesResponse> {
        return try {
            // The raw id is converted by TextUtils.toStudyCode before it is sent.
            val patientCode = TextUtils.toStudyCode(id)
            val studyDetails = StudySettingsRequest(patientCode)
            val studyProperties = authenticatedService.sendStudyId(studyDetails)
            updateUserByStudyResponse(studyProperties)
            RepositoryResponse.Success(studyProperties)
        } catch (throwable: Throwable) {
            RepositoryResponse.Error(
                JoinStudyRepositoryErrorResponse.fromThrowable(throwable)
            )
        }
    }

    override suspend fun unregisterFromStudy(): RepositoryResponse<Unit> {
        return try {
            authenticatedService.unregisterFromStudy()
            // The flag is cleared only after the server call returns; if it throws, the stored
            // flag keeps its previous value.
            updateUserByStudyResponse(null)
            RepositoryResponse.Success(Unit)
        } catch (throwable: Throwable) {
            RepositoryResponse.Error(
                RepositoryErrorResponse.fromThrowable(throwable)
            )
        }
    }

    private fun updateUserByStudyResponse(studyProperties: StudyPropertiesResponse?) {
        // True only when userState exactly matches the REGISTERED enum name; null properties, null
        // state or unknown names give false, e.g. "registered" gives false.
        val isRegistered =
            StudySettingsUserState.values()
                .firstOrNull { it.name == studyProperties?.userState } == StudySettingsUserState.REGISTERED
        logD(LogCategory.System, "Setting userIsPms to $isRegistered")
        userSharedPreferences.userIsPms = isRegistered
    }
}
