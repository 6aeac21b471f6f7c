/*
 * Declares the Retrofit endpoints for study registration, push-token attachment to a mobile
 * device, the caller's own profile and wards, consent texts and flags, user features and settings,
 * GIER content and pharmacies. Retrofit builds the implementation at runtime. Each suspend method
 * sends one HTTP request, then either returns the decoded body or throws on a non-2xx status.
 * Paths that start with a slash resolve from the host root, and the rest resolve under the
 * configured base URL.
 */
package app.renrario.network.api

import app.renrario.network.requests.AttachMobileRequest
import app.renrario.network.requests.ConfirmConsentRequest
import app.renrario.network.requests.ConfirmWardConsentRequest
import app.renrario.network.requests.ConsentFlagsUpdateRequest
import app.renrario.network.requests.NotificationSettingsRequest
import app.renrario.network.requests.StudySettingsRequest
import app.renrario.network.requests.UpdateExtendedUserInfoRequest
import app.renrario.network.requests.UpdateInsuranceInfoRequest
import app.renrario.network.requests.UpdateTokenRequest
import app.renrario.network.requests.UserFeatureRequest
import app.renrario.network.requests.UserUpdateRequest
import app.renrario.network.requests.WardSignupRequest
import app.renrario.network.requests.gier.GierRatingRequest
import app.renrario.network.responses.AddUserFeatureResponse
import app.renrario.network.responses.AdolescentConsentResponse
import app.renrario.network.responses.GetAllUserConfirmedConsentsResponse
import app.renrario.network.responses.GetAllUserConsentsResponse
import app.renrario.network.responses.GetCredentialsResponse
import app.renrario.network.responses.GetUserConsentResponse
import app.renrario.network.responses.GierTimestampResponse
import app.renrario.network.responses.NotificationSettingsResponse
import app.renrario.network.responses.NumOfTreatToPresentPopUpResponse
import app.renrario.network.responses.NumOfTreatToPresentToolTipResponse
import app.renrario.network.responses.SignUpResponse
import app.renrario.network.responses.UserFeaturesResponse
import app.renrario.network.responses.WardListResponse
import app.renrario.network.responses.WardSignupResponse
import app.renrario.network.responses.daily.EnabledMonthlyQuestionsResponse
import app.renrario.network.responses.gier.GierDataResponse
import app.renrario.network.responses.gier.GierGuideResponse
import app.renrario.network.responses.gier.GierVideoResponse
import app.renrario.network.responses.refill.PharmacyDataResponse
import app.renrario.repositories.responses.ConsentFlagsResponse
import app.renrario.repositories.responses.StudyPropertiesResponse
import app.renrario.repositories.responses.UserDetailsResponse

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface AuthenticatedService {

    /**
     * The path starts with a slash, so Retrofit resolves it from the host root rather than under
     * the base URL's path, unlike most paths here. The ResponseBody is returned raw and undecoded,
     * and the caller must read and close it.
     */
    @GET("/edc/v1/registration/userProperties")
    suspend fun userProperties(): ResponseBody

    @Multipart
    @POST("tenant/v1/upload/uploadlog")
    suspend fun sendLogFile(@Part sendLogRequest: MultipartBody.Part): ResponseBody

    @GET("tenant/v1/upload/userremotelog")
    suspend fun getLogRequest(): ResponseBody

    /**
     * Returns Unit, so any response body is ignored and a failure shows up only as an exception
     * from the call.
     */
    @POST("notification/v1/mobile/attach")
    suspend fun attachMobile(@Body attachMobileRequest: AttachMobileRequest)

    /**
     * The token is placed in the path, and Retrofit percent-encodes it so reserved characters stay
     * inside that one segment.
     */
    @DELETE("notification/v1/mobile/{firebaseToken}/detach")
    suspend fun detachMobile(@Path("firebaseToken") firebaseToken: String)

    /**
     * The current token goes in the path to select the record, and the replacement travels in the
     * request body.
     */
    @PUT("notification/v1/mobile/{oldToken}/update")
    suspend fun updateToken(
        @Path("oldToken") oldToken: String,
        @Body updateTokenRequest: UpdateTokenRequest
    )

    @DELETE("/edc/v1/registration")
    suspend fun unregisterFromStudy()

    @GET("tenant/v1/users/self")
    suspend fun getUserDetails(): SignUpResponse

    @POST("tenant/v1/users/self/activation/resend")
    suspend fun resendEmailVerification()

    /**
     * updateInsuranceInfo and updateExtendedUserInfo PATCH this same resource. Only the body type
     * differs, so each call sends just the fields its request class serialises.
     */
    @PATCH("tenant/v1/users/self")
    suspend fun updateUser(
        @Body userUpdateRequest: UserUpdateRequest
    )

    @GET("ums/v2/users/self")
    suspend fun getUmsInfo(): UserDetailsResponse

    /**
     * provider is appended as a query parameter, for example provider=x gives
     * ums/v1/users/credentials?provider=x.
     */
    @GET("ums/v1/users/credentials")
    suspend fun getCredentials(
        @Query("provider") provider: String
    ): GetCredentialsResponse

    @POST("tenant/v1/users/self/wards")
    suspend fun signUpChild(
        @Body signUpRequest: WardSignupRequest
    ): WardSignupResponse

    @GET("tenant/v1/users/self/wards")
    suspend fun getChildren(): WardListResponse

    @POST("tenant/v1/users/self/wards/{userId}/invitation/send")
    suspend fun sendWardInvitation(@Path("userId") userId: String)

    /**
     * Both path values are bound by name, for example consentId 7 and localeName en request
     * consent/v1/consents/7/locales/en.
     */
    @GET("consent/v1/consents/{consentId}/locales/{localeName}")
    suspend fun getUserConsent(@Path("consentId") consentId: String, @Path("localeName") localeName: String): GetUserConsentResponse

    @GET("consent/v1/users/self/consents/{consentId}/confirmed")
    suspend fun getLastConfirmedConsent(@Path("consentId") consentId: String): GetUserConsentResponse

    @GET("consent/v1/users/self/consents/confirmed")
    suspend fun getConfirmedConsents(): GetAllUserConfirmedConsentsResponse

    @GET("consent/v1/users/self/consents")
    suspend fun getAllUserConsents(): GetAllUserConsentsResponse

    /**
     * Confirms for the caller through the literal self segment. confirmWardConsent below targets
     * another user by id and uses its own request type.
     */
    @POST("consent/v1/users/self/consents/confirm")
    suspend fun confirmConsent(@Body confirmConsentRequest: ConfirmConsentRequest)

    @POST("consent/v1/users/{userId}/consents/confirm")
    suspend fun confirmWardConsent(@Path("userId") userId: String, @Body confirmConsentRequest: ConfirmWardConsentRequest)

    @GET("consent/v1/users/{userId}/consents")
    suspend fun getWardConsent(@Path("userId") userId: String): AdolescentConsentResponse

    @POST("/edc/v1/registration")
    suspend fun sendStudyId(@Body studySettingsRequest: StudySettingsRequest): StudyPropertiesResponse

    @GET("consent/v1/users/{userId}/flags")
    suspend fun getUserPrivacyFlags(
        @Path("userId") userId: String
    ): ConsentFlagsResponse

    /**
     * Kotlin supplies the default through the interface's generated default-argument method, so
     * callers that omit userId send the request to consent/v1/users/self/flags.
     */
    @PATCH("consent/v1/users/{userId}/flags")
    suspend fun updateUserConsentFlags(
        @Path("userId") userId: String = "self",
        @Body consentFlagsUpdateRequest: ConsentFlagsUpdateRequest
    ): ConsentFlagsResponse

    @GET("tenant/v1/gier")
    suspend fun getGIERData(): GierDataResponse

    @GET("tenant/v1/gier/video/{videoId}")
    suspend fun getGIERVideoById(@Path("videoId") videoId: String): GierVideoResponse

    /**
     * The argument named videoId fills the {guideId} segment. Unlike getGIERVideoById, this path
     * starts with a slash and so resolves from the host root.
     */
    @GET("/tenant/v1/gier/guide/{guideId}")
    suspend fun getGIERGuideById(@Path("guideId") videoId: String): GierGuideResponse

    @PATCH("tenant/v1/users/self")
    suspend fun updateInsuranceInfo(@Body updateInsuranceInfoRequest: UpdateInsuranceInfoRequest)

    @PATCH("tenant/v1/users/self")
    suspend fun updateExtendedUserInfo(@Body updateExtendedUserInfoRequest: UpdateExtendedUserInfoRequest)

    @GET("tenant/v1/feature/all")
    suspend fun userFeatures(): UserFeaturesResponse

    @GET("tenant/v1/settings")
    suspend fun getUserNotificationSettings(): NotificationSettingsResponse

    /**
     * POST here and PATCH below take the same request type, and both decode a
     * NotificationSettingsResponse.
     */
    @POST("tenant/v1/settings")
    suspend fun addUserNotificationSettings(
        @Body notificationSettings: NotificationSettingsRequest): NotificationSettingsResponse

    @PATCH("tenant/v1/settings")
    suspend fun updateUserNotificationSettings(
        @Body notificationSettings: NotificationSettingsRequest): NotificationSettingsResponse

    @POST("tenant/v1/feature")
    suspend fun addUserFeature(@Body userFeature: UserFeatureRequest): AddUserFeatureResponse

    /**
     * featureCode is sent as the path segment, whereas addUserFeature sends the feature in a
     * request body.
     */
    @DELETE("tenant/v1/feature/userCode/{feature}")
    suspend fun removeFeature(@Path("feature") featureCode: String)

    @GET("tenant/v1/feature/enablequestions")
    suspend fun getMonthlyQuestionsList(): EnabledMonthlyQuestionsResponse

    @PATCH("tenant/v1/gier/userFeedback")
    suspend fun sendGIERUserRating(@Body gierRatingRequest: GierRatingRequest)

    /**
     * These three GETs read named properties under tenant/v1/feature/property/, and each is
     * decoded into its own response type.
     */
    @GET("tenant/v1/feature/property/gier_timestamp")
    suspend fun getGIERTimestamp(): GierTimestampResponse

    @GET("tenant/v1/feature/property/NumOfGIERToPresentContentPopUp")
    suspend fun getNumOfTreatToPresentGIERPopUp(): NumOfTreatToPresentPopUpResponse

    @GET("tenant/v1/feature/property/NumOfTreatToPresentGIERToolTip")
    suspend fun getNumOfTreatToPresentGIERToolTip(): NumOfTreatToPresentToolTipResponse

    @GET("tenant/v1/pharmacy")
    suspend fun fetchPharmacies(): PharmacyDataResponse

}
