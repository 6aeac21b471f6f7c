/*
 * Consent-flow outcomes: a consent type loaded, a network failure with its dialog, acceptance, or
 * confirmed denial.
 */
package app.renrario.viewmodels

import app.renrario.model.OneButtonDialogModel

sealed class GdprState {
    class ConsentLoaded(val type: GdprType) : GdprState()
    class NetworkCallFailed(val dialogModel: OneButtonDialogModel) : GdprState()
    object ConsentAccepted : GdprState()
    object DenialConfirmed : GdprState()
}
