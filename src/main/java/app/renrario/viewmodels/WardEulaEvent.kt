/*
 * Requests a WARD EULA screen can issue, each carrying the id of the user it applies to.
 */
package app.renrario.viewmodels

/**
 * WARD EULA Events
 */
sealed class WardEulaEvent {

    class SendVerificationEmail(val userId: String) : WardEulaEvent()
    class LoadTerms(val userId: String) : WardEulaEvent()
    class AcceptEula(val userId: String) : WardEulaEvent()
}
