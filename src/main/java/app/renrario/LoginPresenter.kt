/*
 * Keeps one LoginState that says which login step comes next, and logs every change to it. The
 * constructor starts at Fresh, or at OsNotSupported when the API level is above UPSIDE_DOWN_CAKE.
 * init then replays the user's known flags in a fixed order, so each later step overwrites the
 * state set by an earlier one. loggedIn and loggedOut start and stop the AppSync session. The
 * other public methods move the state as single events.
 */
package app.renrario

import android.os.Build
import app.renrario.aws.AppSyncSessionManager
import app.renrario.aws.events.AppSyncApplicationStartEvent
import app.renrario.aws.events.LoginType
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.logs.logE
import org.koin.standalone.KoinComponent

class LoginPresenter(private val appSyncSessionManager: AppSyncSessionManager) : KoinComponent {

    var state: LoginState

    init {
        if (!osVersionSupported()) {
            state = LoginState.OsNotSupported
        } else {
            state = LoginState.Fresh
        }
        logCurrentState()
    }

    fun init(
            token: String?,
            emailVerified: Boolean,
            consentVerified: Boolean = false,
            mandatoryGdprAccepted: Boolean? = false,
            nonMandatoryGdprAccepted: Boolean? = null,
            associatedWithDevice: Boolean = false,
            shouldSentEvent: Boolean = true,
            isUserHartford: Boolean = false
    ) {
        logD(LogCategory.UI, "init mandatoryGdprAccepted = " + mandatoryGdprAccepted + " , nonMandatoryGdprAccepted = " + nonMandatoryGdprAccepted)

        // A non-blank token starts the session and sets TokenProvided. The checks below may still
        // replace that state.
        if (!token.isNullOrBlank()) loggedIn()

        if (emailVerified) {
            when {
                // Missing or refused mandatory consent ends init at GDPRMandatory. The EULA,
                // device, OS and Hartford steps and the start event are skipped.
                mandatoryGdprAccepted == null || mandatoryGdprAccepted == false -> {
                    gdprMandatory()
                    return
                }
                // For example, emailVerified=true, mandatory=true and nonMandatory=null stops at
                // GDPRNonMandatory and returns.
                nonMandatoryGdprAccepted == null -> {
                    gdprNonMandatory()
                    return
                }
                // Both remaining branches give VerifiedEmail, so a non-mandatory answer of false
                // still continues.
                mandatoryGdprAccepted == true && nonMandatoryGdprAccepted == true -> verifiedEmail()
                else -> verifiedEmail()
            }
        }

        if (consentVerified) approvedEula()

        if (associatedWithDevice) associatedWithDevice()

        logE(LogCategory.UI, "Found Android Version = " + android.os.Build.VERSION.SDK_INT + " ,should be less or equal to 34")
        // This check comes after device association, so it overrides it. hartfordMode below runs
        // later still and takes precedence.
        if (!osVersionSupported()) {
            osNotSupported()
        }

        // The silent-login event is sent only for a token plus verified email, and only when
        // neither GDPR branch returned early.
        if (shouldSentEvent && !token.isNullOrBlank() && emailVerified) {
            AppSyncApplicationStartEvent(LoginType.Silent).reportEvent()
        }

        if (isUserHartford) hartfordMode()
    }

    private fun osNotSupported() {
        state = LoginState.OsNotSupported
        logCurrentState()
    }

    private fun loggedIn() {
        state = LoginState.TokenProvided
        appSyncSessionManager.startSession()
        logCurrentState()
    }

    fun loggedOut() {
        state = LoginState.Fresh
        appSyncSessionManager.stopSession()
        logCurrentState()
    }

    fun verifiedEmail() {
        state = LoginState.VerifiedEmail
        logCurrentState()
    }

    fun approvedEula() {
        // A pending GDPR state is left in place, so EULA approval cannot move past it.
        if (state != LoginState.GDPRNonMandatory && state != LoginState.GDPRMandatory) {
            state = LoginState.ApprovedEula
            logCurrentState()
        }
    }

    fun associatedWithDevice() {
        state = LoginState.AssociatedWithDevice
        logCurrentState()
    }

    fun hartfordMode() {
        state = LoginState.HartfordMode
        logCurrentState()
    }

    /**
     * Accepting GDPR returns to the same state as a verified email.
     */
    fun gdprAccepted() {
        state = LoginState.VerifiedEmail
        logCurrentState()
    }

    fun gdprMandatory() {
        state = LoginState.GDPRMandatory
        logCurrentState()
    }

    fun gdprNonMandatory() {
        state = LoginState.GDPRNonMandatory
        logCurrentState()
    }

    private fun logCurrentState() {
        logD(LogCategory.UI, "current state " + state::class.java.simpleName)
    }

    private fun osVersionSupported(): Boolean {
        return (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE) // Android 15 (API 35) and above are not supported
    }
}
