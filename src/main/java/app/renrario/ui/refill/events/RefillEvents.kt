/*
 * Declares a closed set of refill events: two carry an email address or phone number string, and
 * two carry nothing.
 */
package app.renrario.ui.refill.events

import app.renrario.utils.Event

sealed class RefillEvents : Event {
    data class NavigateToEmailEvent(val email: String) : RefillEvents()
    data class NavigateToPhoneDialerEvent(val phoneNumber: String) : RefillEvents()
    object ShowRefillDialog : RefillEvents()
    object NavigateToChatEvent : RefillEvents()
}
