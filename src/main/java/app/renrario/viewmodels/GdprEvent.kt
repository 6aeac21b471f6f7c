/*
 * Consent-flow inputs: a consent screen loading, or a user accepting or denying.
 */
package app.renrario.viewmodels

sealed class GdprEvent {
    class FragmentLoaded(val type: GdprType): GdprEvent()
    class Accepted(val type: GdprType, val userId: String) : GdprEvent()
    class Denied(val type: GdprType, val userId: String) : GdprEvent()
}
