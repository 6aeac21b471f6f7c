/*
 * Implements the pre-session repository on top of UnauthenticatedService and shared-preference
 * caches. Login is the central path: credentials go to the service, and the returned tokens are
 * cached. The account, profile and privacy flags are then read through an AuthenticatedService
 * resolved from Koin, the user is cached and the presenter is initialised. Finally pharmacy data
 * is fetched if its cache is empty. Each public method turns thrown failures into
 * RepositoryResponse.Error instead of letting them propagate.
 */
package app.renrario.repositories

import app.renrario.LoginPresenter
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.logs.logE
import app.renrario.model.SignUpForm
import app.renrario.network.api.AuthenticatedService
import app.renrario.network.api.UnauthenticatedService
import app.renrario.network.requests.ForgotPasswordRequest
import app.renrario.network.requests.LoginRequest
import app.renrario.network.requests.RefreshTokenRequest
import app.renrario.network.requests.SignUpRequest
import app.renrario.network.responses.LoginResponse
import app.renrario.network.responses.SignUpResponse
import app.renrario.persistence.IntercomSharedPreferences
import app.renrario.persistence.RefillSharedPreferences
import app.renrario.persistence.TokenSharedPreferences
import app.renrario.persistence.UserSharedPreferences
import app.renrario.persistence.model.CachedToken
import app.renrario.persistence.model.CachedUser
import app.renrario.repositories.responses.ForgotPasswordRepositoryErrorResponse
import app.renrario.repositories.responses.LoginRepositoryErrorResponse
import app.renrario.repositories.responses.RepositoryErrorResponse
import app.renrario.repositories.responses.RepositoryResponse
import app.renrario.repositories.responses.SignUpRepositoryErrorResponse
import app.renrario.repositories.responses.UserDetailsResponse
import app.renrario.utils.constToGender

import org.koin.standalone.KoinComponent
import org.koin.standalone.get

/**
 * Constructor dependencies are injected, while AuthenticatedService, RefillSharedPreferences and
 * RefillRepository are looked up with Koin's get() inside login at the moment they are needed.
 */
class UnauthenticatedRepositoryImpl(
    private val unauthenticatedService: UnauthenticatedService,
    private val userSharedPreferences: UserSharedPreferences,
    private val tokenSharedPreferences: TokenSharedPreferences,
    private val loginPresenter: LoginPresenter,
    private val intercomSharedPreferences: IntercomSharedPreferences
) : UnauthenticatedRepository, KoinComponent {
    /**
     * This is read from the presenter's current state on every access rather than being stored
     * here.
     */
    override val nextScreenIdRes: Int
        get() = loginPresenter.state.nextScreenIdRes

    /**
     * The result wraps the account details from getUmsInfo, not the profile from getUserDetails,
     * which is only cached.
     */
    override suspend fun login(emailAddress: String, password: String): RepositoryResponse<UserDetailsResponse> {
        return try {
            val loginResponse = unauthenticatedService.login(LoginRequest(emailAddress, password))

            val accessToken = loginResponse.accessToken?.token
            val refreshToken = loginResponse.refreshToken?.token
            // A response missing either token counts as wrong credentials rather than a thrown
            // failure, and in that case nothing is cached.
            if (accessToken == null || refreshToken == null) {
                RepositoryResponse.Error(LoginRepositoryErrorResponse.WrongCredentials)
            } else {
                // The tokens are saved before AuthenticatedService is resolved and any
                // authenticated call is made.
                tokenSharedPreferences.putToken(CachedToken(accessToken, refreshToken))

                val authenticatedService: AuthenticatedService = get()
                val umsUserDetails = authenticatedService.getUmsInfo()
                val userDetails = authenticatedService.getUserDetails()

                // These defaults apply when the account is inactive: privacy flags are not
                // fetched, GDPR stays off, mandatory consent is false and non-mandatory consent is
                // null.
                var isGdprMandatoryAccepted = false
                var isGdprNonMandatoryAccepted: Boolean? = null
                var isGdprEnabled = false
                if (umsUserDetails.active) {
                    val privacyFlags = authenticatedService.getUserPrivacyFlags("self")
                    isGdprEnabled = privacyFlags.isGdpr
                    if (isGdprEnabled) {
                        // A missing mandatory flag counts as not accepted, while a missing
                        // non-mandatory flag stays null, so "unanswered" remains distinguishable
                        // from "declined".
                        isGdprMandatoryAccepted = privacyFlags.mandatoryData ?: false
                        isGdprNonMandatoryAccepted = privacyFlags.nonMandatoryData
                    } else {
                        // Without GDPR all consents count as given
                        isGdprMandatoryAccepted = true
                        isGdprNonMandatoryAccepted = true
                    }
                }

                // The country code falls back to "US" when the address or its key is absent.
                // Absent gender, date of birth and phone are stored as empty strings. E-mail
                // verification mirrors the account's active state, and the ward user type marks a
                // minor.
                userSharedPreferences.putUser(
                    CachedUser(
                        firstName = userDetails.firstName,
                        lastName = userDetails.lastName,
                        email = userDetails.email,
                        countryCode = userDetails.address?.get("countryCode") ?: "US",
                        emailVerified = umsUserDetails.active,
                        userId = umsUserDetails.id,
                        gender = constToGender(userDetails.gender ?: ""),
                        dob = userDetails.dateOfBirth ?: "",
                        phone = userDetails.phone ?: "",
                        pharmacy = userDetails.pharmacy,
                        isMinor = userDetails.userType.getOrDefault("id", "") == "392234c3-792b-4e5d-b2b3-7dfe25b25288",
                        isGdpr = isGdprEnabled,
                        mandatoryGdprAccepted = isGdprMandatoryAccepted,
                        nonMandatoryGdprAccepted = isGdprNonMandatoryAccepted
                    )
                )
                // The values are read back from the preferences just written, so the log shows
                // what was actually stored.
                logD(
                    LogCategory.UI,
                    "login GdprMandatoryAccepted = ${userSharedPreferences.getUser().mandatoryGdprAccepted()}, GdprNonMandatoryAccepted = ${userSharedPreferences.getUser().nonMandatoryGdprAccepted()}"
                )

                // The presenter receives the same activity and consent values that were cached in
                // CachedUser above.
                loginPresenter.init(accessToken, umsUserDetails.active, mandatoryGdprAccepted = isGdprMandatoryAccepted, nonMandatoryGdprAccepted = isGdprNonMandatoryAccepted)

                // Pharmacy data is fetched only while its cache is empty. A failed fetch is logged
                // but does not fail the login, which still returns Success.
                val refillSharedPreferences: RefillSharedPreferences = get()
                if (refillSharedPreferences.pharmacyData.isEmpty()) {
                    logD(LogCategory.System, "fetch pharmacyData")
                    val refillRepository: RefillRepository = get()
                    val rest = refillRepository.fetchPharmacyData()
                    if (rest is RepositoryResponse.Success) {
                        refillRepository.savePharmacyData(rest.data)
                    } else if (rest is RepositoryResponse.Error) {
                        logD(LogCategory.System, "error fetch pharmacy data")
                    }
                }

                RepositoryResponse.Success(umsUserDetails)
            }
        } catch (exception: Throwable) {
            // A throwable from any step, including the calls made after the tokens were saved,
            // becomes a login error through LoginRepositoryErrorResponse.fromThrowable.
            RepositoryResponse.Error(LoginRepositoryErrorResponse.fromThrowable(exception))
        }
    }

    /**
     * The service result is discarded. Any call that returns without throwing is reported as
     * Success(Unit).
     */
    override suspend fun forgotPassword(email: String): RepositoryResponse<Unit> {
        return try {
            unauthenticatedService.forgotPassword(ForgotPasswordRequest(email))
            RepositoryResponse.Success(Unit)
        } catch (exception: Throwable) {
            RepositoryResponse.Error(ForgotPasswordRepositoryErrorResponse.fromThrowable(exception))
        }
    }

    /**
     * The sign-up form is wrapped in a SignUpRequest, and the service response is passed through
     * unchanged on success.
     */
    override suspend fun signUp(signUpForm: SignUpForm): RepositoryResponse<SignUpResponse> {
        return try {
            val signUpResponse = unauthenticatedService.signUp(SignUpRequest(signUpForm))
            RepositoryResponse.Success(signUpResponse)
        } catch (exception: Throwable) {
            // The failure is logged before being mapped, unlike the login and password-reset
            // failures.
            logE(LogCategory.Network, exception.localizedMessage)
            RepositoryResponse.Error(SignUpRepositoryErrorResponse.fromThrowable(exception))
        }
    }

    /**
     * The repository only returns the fresh LoginResponse; it does not write the new tokens back
     * to TokenSharedPreferences.
     */
    override suspend fun refreshLogin(): RepositoryResponse<LoginResponse> {
        return try {
            val refreshToken = tokenSharedPreferences.getToken()?.refreshToken
            // If there is no cached token or no refresh token, the elvis return exits with an
            // Unknown error before any network call.
            RepositoryResponse.Success(unauthenticatedService.refreshLogin(RefreshTokenRequest(refreshToken ?: return RepositoryResponse.Error(RepositoryErrorResponse.Unknown))))
        } catch (e: Throwable) {
            logE(LogCategory.Network, e)
            // Every refresh failure collapses to Unknown, whatever the exception.
            RepositoryResponse.Error(RepositoryErrorResponse.Unknown)
        }
    }
}
