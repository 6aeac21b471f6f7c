/*
 * Drives the EULA screen. On entry it loads all user consents on an IO coroutine, picks the one
 * named EULA, and fetches it in a locale chosen from the locales it lists. It keeps the consent's
 * revision and locale for later confirmation, along with its download URL. Results reach the UI
 * only through one-shot SingleLiveEvent streams, and errors become one-button dialog models.
 * notifyAgreeToEulaClicked confirms the stored consent, so it depends on notifyEnteredEulaScreen
 * having first completed a successful fetch.
 */
package app.renrario.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import app.renrario.R
import app.renrario.livedata.SingleLiveEvent
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.model.OneButtonDialogModel
import app.renrario.model.UserConsent
import app.renrario.model.UserLocale
import app.renrario.network.responses.GetAllUserConsentsResponse
import app.renrario.network.responses.findConsentByName
import app.renrario.repositories.UserRepository
import app.renrario.repositories.responses.RepositoryErrorResponse
import app.renrario.repositories.responses.RepositoryResponse

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.koin.standalone.KoinComponent

class EulaViewModel(private val userRepository: UserRepository) : ViewModel(), KoinComponent {

    /**
     * Filled from the fetched consent's download URL and stays null until that fetch succeeds.
     */
    var eulaUrl: String? = null

    /**
     * Assigned only on a successful consent fetch and read by notifyAgreeToEulaClicked; because it
     * is lateinit, reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var userConsent: UserConsent

    private val getEulaFailedMutableLiveData =
        SingleLiveEvent<OneButtonDialogModel>()
    val getEulaFailedLiveData: LiveData<OneButtonDialogModel> =
        getEulaFailedMutableLiveData

    private val getEulaSucceededMutableLiveData = SingleLiveEvent<String>()
    val getEulaSucceededLiveData: LiveData<String> = getEulaSucceededMutableLiveData

    private val userAcceptedAllAgreementsMutableLiveData =
        SingleLiveEvent<Unit>()
    val userAcceptedAllAgreementsLiveData: LiveData<Unit> =
        userAcceptedAllAgreementsMutableLiveData

    private val userAcceptedAllAgreementsFailedMutableLiveData =
        SingleLiveEvent<OneButtonDialogModel>()
    val userAcceptedAllAgreementsFailedLiveData: LiveData<OneButtonDialogModel> =
        userAcceptedAllAgreementsFailedMutableLiveData

    /**
     * Fires instead of the success stream when the cached user is a minor, and carries no URL.
     */
    private val  wardEulaChangedMutableLiveData =
        SingleLiveEvent<Unit>()
    val  wardEulaChangedLiveData: LiveData<Unit> =   wardEulaChangedMutableLiveData

    fun notifyEnteredEulaScreen() {
        // The work runs on Dispatchers.IO, which is why every result is delivered with postValue
        // rather than setValue.
        CoroutineScope(Dispatchers.IO).launch {
            when (val getAllUserConsentsResponse = userRepository.getAllUserConsents()) {
                is RepositoryResponse.Success -> {
                    getUserConsent(getAllUserConsentsResponse.data)
                }
                is RepositoryResponse.Error -> {
                    getEulaFailedMutableLiveData.postProperDialogModel(
                        getAllUserConsentsResponse.error
                    )
                }
            }
        }
    }

    private suspend fun getUserConsent(getAllUserConsentsResponse: GetAllUserConsentsResponse) {
        logD(LogCategory.System, "getUserConsent: $getAllUserConsentsResponse")
        val latestConsent =  getAllUserConsentsResponse.consents?.findConsentByName("EULA")
        logD(LogCategory.UI, "latestConsent: $latestConsent")
        // A missing EULA consent is treated as already accepted and signals the same stream as a
        // confirmed agreement.
        if (latestConsent == null) {
            userAcceptedAllAgreementsMutableLiveData.postValue(Unit)
        } else {
            // The request locale is picked by UserLocale from the locales this consent lists.
            val locale = UserLocale.fromConsentAvailableLocales(latestConsent.availableLocales).code
            val consentId = latestConsent.id
            getUserConsent(consentId, locale)
        }
    }

    private suspend fun getUserConsent(consentId: String?, localeCode: String?) {
        when (val getUserConsentResponse = userRepository.getUserConsent(
            consentId.orEmpty(),
            localeCode.orEmpty()
        )) {
            is RepositoryResponse.Success -> {
                userConsent = UserConsent(
                    getUserConsentResponse.data.revisionId.orEmpty(),
                    getUserConsentResponse.data.localeName.orEmpty()
                )
                eulaUrl = getUserConsentResponse.data.downloadUrl
                // Minors get the ward event with no URL and adults get the success event with the
                // URL; in both cases userConsent is stored first.
                if (userRepository.cachedUser.isMinor) {
                    wardEulaChangedMutableLiveData.postValue(Unit)
                } else {
                    getEulaSucceededMutableLiveData.postValue(getUserConsentResponse.data.downloadUrl!!)
                }
            }
            is RepositoryResponse.Error -> {
                getEulaFailedMutableLiveData.postProperDialogModel(getUserConsentResponse.error)
            }
        }
    }

    fun notifyAgreeToEulaClicked() {
        CoroutineScope(Dispatchers.IO).launch {
            when (val confirmUserConsentResponse =
                userRepository.confirmConsent(userConsent)) {
                is RepositoryResponse.Success -> {
                    // The device-count check returns before the accepted event is posted, so it
                    // finishes before the UI moves on.
                    userRepository.checkUserDeviceCount()
                    userAcceptedAllAgreementsMutableLiveData.postValue(Unit)
                }
                is RepositoryResponse.Error -> {
                    userAcceptedAllAgreementsFailedMutableLiveData.postProperDialogModel(
                        confirmUserConsentResponse.error
                    )
                }
            }
        }
    }

    /**
     * Maps a repository error to its dialog model and posts it on the receiving stream; both
     * failure streams use it.
     */
    private fun SingleLiveEvent<OneButtonDialogModel>.postProperDialogModel(
        error: RepositoryErrorResponse
    ) {
        postValue(getDialogModelFromError(error))
    }

    companion object {
        /**
         * A timeout gives a generic error title and passes no button argument. No internet gives a
         * try-again button, and every other error falls back to the server-error dialog, also with
         * try again. For example, RepositoryErrorResponse.TimeOut yields only dialog_title_error
         * and dialog_error_body_timeout.
         */
        fun getDialogModelFromError(error: RepositoryErrorResponse): OneButtonDialogModel {
            return when (error) {
                is RepositoryErrorResponse.TimeOut ->
                    OneButtonDialogModel(
                        R.string.dialog_title_error,
                        R.string.dialog_error_body_timeout
                    )
                is RepositoryErrorResponse.NoInternetConnection ->
                    OneButtonDialogModel(
                        R.string.dialog_error_title_no_internet,
                        R.string.dialog_error_body_no_internet,
                        R.string.dialog_button_try_again
                    )
                else ->
                    OneButtonDialogModel(
                        R.string.dialog_title_server_error,
                        R.string.dialog_error_body_internal_server_error,
                        R.string.dialog_button_try_again
                    )
            }
        }
    }
}
