/*
 * Declares Retrofit endpoints for login, token refresh, password reset and signup, plus five
 * parameterless GET lookups for firmware images, translation and relaxation content, and a raw
 * fetch of an arbitrary file URL. Each suspend call sends one request and throws on a non-2xx
 * status.
 */
package app.renrario.network.api

import app.renrario.network.requests.ForgotPasswordRequest
import app.renrario.network.requests.LoginRequest
import app.renrario.network.requests.RefreshTokenRequest
import app.renrario.network.requests.SignUpRequest
import app.renrario.network.responses.FwOtaUrlResponse
import app.renrario.network.responses.LoginResponse
import app.renrario.network.responses.RelaxationUrlResponse
import app.renrario.network.responses.SignUpResponse
import app.renrario.network.responses.TranslationUrlResponse

import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface UnauthenticatedService {
    @POST("ums/v2/users/login")
    suspend fun login(@Body loginRequest: LoginRequest): LoginResponse

    @POST("ums/v2/users/self/password/forgot")
    suspend fun forgotPassword(@Body forgotPasswordRequest: ForgotPasswordRequest)

    /**
     * Takes a refresh-token request and answers with the same LoginResponse type as login.
     */
    @POST("ums/v2/users/token/refresh")
    suspend fun refreshLogin(
        @Body refreshTokenRequest: RefreshTokenRequest
    ): LoginResponse

    @POST("tenant/v1/users/self/signup")
    suspend fun signUp(@Body signUpRequest: SignUpRequest): SignUpResponse

    @GET("tenant/v1/getapp1")
    suspend fun fwUpgradeOtaApp1Url(): FwOtaUrlResponse

    @GET("tenant/v1/getapp2")
    suspend fun fwUpgradeOtaApp2Url(): FwOtaUrlResponse

    @GET("tenant/v1/translate")
    suspend fun translationUrl(): TranslationUrlResponse

    @GET("tenant/v1/relaxation")
    suspend fun relaxationUrl(): RelaxationUrlResponse

    @GET("tenant/v1/nopain")
    suspend fun relaxationPreventiveUrl(): RelaxationUrlResponse

    @GET
    suspend fun getGierFileData(@Url fileUrl: String): ResponseBody
}
