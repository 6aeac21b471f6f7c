/*
 * Drives the consent screens by turning each GdprEvent into a remote consent-flag update and
 * publishing the outcome as a GdprState through the inherited subject. Each action runs on its own
 * IO coroutine and calls AuthenticatedService first. Only when the user id is "self" does it then
 * copy the result into UserSharedPreferences and, for some actions, UserRepository, before
 * emitting a success state. A throwable from any of these steps goes to postError, which emits an
 * error dialog model instead. getUserConsentsFlags is a separate read path that signals completion
 * through a one-shot LiveData rather than the state stream.
 */
package app.renrario.viewmodels

import androidx.lifecycle.LiveData
import app.renrario.R
import app.renrario.extensions.toStringValue
import app.renrario.livedata.SingleLiveEvent
import app.renrario.logs.LogCategory
import app.renrario.logs.logE
import app.renrario.model.OneButtonDialogModel
import app.renrario.network.api.AuthenticatedService
import app.renrario.network.requests.ConsentFlagsUpdateRequest
import app.renrario.persistence.UserSharedPreferences
import app.renrario.repositories.UserRepository
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GdprViewModel(
    private val authenticatedService: AuthenticatedService,
    private val userRepository: UserRepository,
    private val userSharedPreferences: UserSharedPreferences
) : BaseViewModel<GdprEvent, GdprState>() {

    /**
     * Carries no data and only signals that the fetch finished. It is set from a background
     * coroutine, hence postValue.
     */
    private val getConsentsFlagsMutableLiveData = SingleLiveEvent<Unit>()
    val getConsentsFlagsLiveData: LiveData<Unit> = getConsentsFlagsMutableLiveData

    override fun handleEvent(event: GdprEvent) {
        when (event) {
            is GdprEvent.FragmentLoaded -> {
                subject.onNext(GdprState.ConsentLoaded(event.type))
            }
            is GdprEvent.Accepted -> {
                // Any GdprType other than these two matches neither branch, so the event sends no
                // request and emits no state.
                if (event.type == GdprType.MANDATORY) {
                    acceptMandatory(event.userId)
                } else if (event.type == GdprType.NONMANDATORY) {
                    acceptNonMandatory(event.userId)
                }
            }
            is GdprEvent.Denied -> {
                if (event.type == GdprType.MANDATORY) {
                    denyMandatory(event.userId)
                } else if (event.type == GdprType.NONMANDATORY) {
                    denyNonMandatory(event.userId)
                }
            }
        }
    }

    fun getUserConsentsFlags(userId: String = "self") {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = authenticatedService.getUserPrivacyFlags(userId)
                // Outside GDPR both consents are treated as given
                val isMandatoryChecked = if (response.isGdpr) (response.mandatoryData ?: false) else true
                val isNonMandatoryChecked = if (response.isGdpr) (response.nonMandatoryData) else true

                // Only the signed-in user's own consents are stored locally
                if (userId == "self") {
                    saveUserData(isMandatoryChecked, isNonMandatoryChecked)
                }
                // Posted for every user id, so for any other user observers are notified even
                // though preferences were not touched.
                getConsentsFlagsMutableLiveData.postValue(Unit)
            } catch (e: Throwable) {
                postError(e)
            }
        }
    }

    private fun acceptMandatory(userId: String) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                authenticatedService.updateUserConsentFlags(userId, ConsentFlagsUpdateRequest(true))

                if (userId == "self") {
                    // Passing null still assigns the non-mandatory preference, so the previously
                    // stored non-mandatory value is overwritten with whatever toStringValue
                    // returns for null.
                    saveUserData(true, null)
                }

                subject.onNext(GdprState.ConsentAccepted)
            } catch (e: Throwable) {
                postError(e)
            }
        }
    }

    private fun denyMandatory(userId: String) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                authenticatedService.updateUserConsentFlags(userId, ConsentFlagsUpdateRequest(false))

                if (userId == "self") {
                    saveUserData(false, null)
                    // Logout runs after the preferences are written and before DenialConfirmed is
                    // emitted. If it throws, the error dialog appears, even though the server and
                    // preferences already hold the denial.
                    userRepository.logout()
                }

                subject.onNext(GdprState.DenialConfirmed)
            } catch (e: Throwable) {
                postError(e)
            }
        }
    }

    private fun acceptNonMandatory(userId: String) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                authenticatedService.updateUserConsentFlags(userId, ConsentFlagsUpdateRequest(true, true, true, true))

                if (userId == "self") {
                    saveUserData(true, true)
                    userRepository.gdprAccepted()
                }

                subject.onNext(GdprState.ConsentAccepted)
            } catch (e: Throwable) {
                postError(e)
            }
        }
    }

    private fun denyNonMandatory(userId: String) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // Denying the optional consents still stores mandatory as accepted and calls
                // gdprAccepted. The user therefore continues exactly as after acceptNonMandatory
                // and receives the same ConsentAccepted state.
                authenticatedService.updateUserConsentFlags(userId, ConsentFlagsUpdateRequest(true, false, false, false))

                if (userId == "self") {
                    saveUserData(true, false)
                    userRepository.gdprAccepted()
                }

                subject.onNext(GdprState.ConsentAccepted)
            } catch (e: Throwable) {
                postError(e)
            }
        }
    }

    private fun postError(t: Throwable) {
        logE(LogCategory.Network, t.localizedMessage)

        // Only UnknownHostException selects the no-internet dialog. Every other throwable gets the
        // server-error dialog, including ones raised by preferences or the repository.
        val errorModel = if (t is UnknownHostException) {
            OneButtonDialogModel(
                R.string.dialog_error_title_no_internet,
                R.string.dialog_error_body_no_internet
            )
        } else {
            OneButtonDialogModel(
                R.string.dialog_title_server_error,
                R.string.dialog_error_server_connection_failed
            )
        }
        subject.onNext(GdprState.NetworkCallFailed(errorModel))
    }

    /**
     * Both flags pass through toStringValue, so preferences hold string forms rather than
     * booleans.
     */
    private fun saveUserData(mandatoryGdprAccepted: Boolean, nonMandatoryGdprAccepted: Boolean?) {
        userSharedPreferences.mandatoryGdprAccepted = mandatoryGdprAccepted.toStringValue()
        userSharedPreferences.nonMandatoryGdprAccepted = nonMandatoryGdprAccepted.toStringValue()
    }
}
