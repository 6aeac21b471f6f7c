/*
 * Declares the contract for user feature registration: synchronous flag checks, suspend register
 * and unregister calls returning RepositoryResponse, and clearing or refreshing stored feature
 * data, the refresh offered in plain and suspend forms.
 */
package app.renrario.repositories

import app.renrario.repositories.responses.RepositoryResponse

interface SpecialCodeRepository {
    fun isUserRegisteredForRelaxationFeature(): Boolean
    fun isUserInfoInPdfEnabled(): Boolean
    fun isUserInHardford(): Boolean

    //Relaxation feature
    suspend fun registerUserForFeature(featureCode: String): RepositoryResponse<Unit>
    suspend fun unRegisterUserFromRelaxation(): RepositoryResponse<Unit>

    //UserInfoInPdf feature
    suspend fun setUserInfoInPdfEnabled(isEnabled: Boolean): RepositoryResponse<Unit>
    suspend fun unRegisterUserFromFeature(featureCode: String): RepositoryResponse<Unit>

    //User Feature
    fun clearUserFeatureData()
    fun checkUserFeatures()
    suspend fun checkUserFeaturesSuspend()

}
