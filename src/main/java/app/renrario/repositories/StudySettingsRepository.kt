/*
 * Declares suspend calls for checking, joining and leaving a study, each returning a
 * RepositoryResponse. The first two carry a StudyPropertiesResponse.
 */
package app.renrario.repositories

import app.renrario.repositories.responses.RepositoryResponse
import app.renrario.repositories.responses.StudyPropertiesResponse

interface StudySettingsRepository {

    suspend fun checkStudyRegistrationState(): RepositoryResponse<StudyPropertiesResponse>

    suspend fun sendStudyId(id: String): RepositoryResponse<StudyPropertiesResponse>

    suspend fun unregisterFromStudy(): RepositoryResponse<Unit>
}
