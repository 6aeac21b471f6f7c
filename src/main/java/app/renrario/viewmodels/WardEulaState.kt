/*
 * Outcomes reported to a WARD EULA screen: plain markers, a terms URL, whether the user is active
 * after confirming, or an error dialog.
 */
package app.renrario.viewmodels

import app.renrario.model.OneButtonDialogModel

/**
 * WARD EULA states
 */
sealed class WardEulaState {

    object NoConsentsFound : WardEulaState()
    object VerificationEmailSent : WardEulaState()
    class ConsentLoaded(val url: String) : WardEulaState()
    class ConsentConfirmed(val isUserActive: Boolean) : WardEulaState()
    class EulaError(val dialog: OneButtonDialogModel) : WardEulaState()

}
