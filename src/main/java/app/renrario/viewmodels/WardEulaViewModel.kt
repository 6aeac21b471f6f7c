/*
 * Drives the screen where a guardian reviews and accepts a ward's EULA, turning each WardEulaEvent
 * into one background request on the IO dispatcher and pushing the outcome to observers as a
 * WardEulaState through subject. Loading the terms saves the fetched consent in a field, and
 * accepting later reads its revision and locale from that field, so LoadTerms has to succeed
 * before AcceptEula. Any exception in these steps is mapped to an EulaError that carries a dialog
 * built by EulaViewModel.
 */
package app.renrario.viewmodels

import androidx.lifecycle.viewModelScope
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.model.UserLocale
import app.renrario.network.api.AuthenticatedService
import app.renrario.network.requests.ConfirmWardConsentRequest
import app.renrario.network.responses.GetUserConsentResponse
import app.renrario.repositories.UserRepository
import app.renrario.repositories.responses.RepositoryErrorResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class WardEulaViewModel(private val authenticatedService: AuthenticatedService, private val userRepository: UserRepository) : BaseViewModel<WardEulaEvent, WardEulaState>() {

    /**
     * Written only by tryToLoadUrl and read by AcceptEula; it stays null until a EULA consent has
     * been fetched for the ward.
     */
    private var consent: GetUserConsentResponse? = null

    override fun handleEvent(event: WardEulaEvent) {
        when (event) {
            is WardEulaEvent.LoadTerms -> tryToLoadUrl(event.userId)
            is WardEulaEvent.AcceptEula -> viewModelScope.launch(Dispatchers.IO) {
                try {
                    // If the terms were never loaded, the non-null assertions throw here, inside
                    // the try, so the user gets an EulaError instead of a crash.
                    authenticatedService.confirmWardConsent(event.userId, ConfirmWardConsentRequest(consent!!.revisionId!!, consent!!.localeName!!, event.userId))
                    // The ward's status is read from a fresh children list; when data is null or
                    // no child has this userId, isVerified falls back to false.
                    val ward = authenticatedService.getChildren().data?.find { it.userId == event.userId }
                    val isVerified = ward?.isActive ?: false

                    subject.onNext(
                        WardEulaState.ConsentConfirmed(isVerified)
                    )
                } catch (e: Exception) {
                    val error = RepositoryErrorResponse.fromThrowable(e)
                    subject.onNext(
                        WardEulaState.EulaError(
                            dialog = EulaViewModel.getDialogModelFromError(
                                error
                            )
                        )
                    )
                }
            }
            is WardEulaEvent.SendVerificationEmail -> viewModelScope.launch(Dispatchers.IO) {
                try {
                    // Either result, success or failure, is reported as a new state; no field is
                    // changed.
                    authenticatedService.sendWardInvitation(event.userId)
                    subject.onNext(WardEulaState.VerificationEmailSent)
                } catch (e: Exception) {
                    val error = RepositoryErrorResponse.fromThrowable(e)
                    subject.onNext(
                        WardEulaState.EulaError(
                            dialog = EulaViewModel.getDialogModelFromError(
                                error
                            )
                        )
                    )
                }
            }
        }
    }

    private fun tryToLoadUrl(userId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = authenticatedService.getWardConsent(userId)
                logD(LogCategory.UI, "child consentResponse: $response")
                // Only the entry named exactly EULA counts; other consent types are skipped, and
                // if none matches the screen gets NoConsentsFound.
                val consentModel = response.consents?.find { it.name == "EULA" }
                if (consentModel != null) {
                    // Null entries are removed before UserLocale picks a locale from the ones the
                    // consent offers.
                    val locale = UserLocale.fromConsentAvailableLocales(consentModel.availableLocales?.filterNotNull())
                    consent = authenticatedService.getUserConsent(consentModel.id!!, locale.code)
                    logD(LogCategory.UI, "ward consent url: $consent")

                    // A consent with no downloadUrl still emits ConsentLoaded, with an empty URL.
                    subject.onNext(WardEulaState.ConsentLoaded(url = consent!!.downloadUrl ?: ""))
                } else {
                    subject.onNext(WardEulaState.NoConsentsFound)
                }
            } catch (e: Exception) {
                val error = RepositoryErrorResponse.fromThrowable(e)
                subject.onNext(
                    WardEulaState.EulaError(
                        dialog = EulaViewModel.getDialogModelFromError(
                            error
                        )
                    )
                )
            }
        }
    }
}
