/*
 * Enumerates two animation types, each named for an active capsule state.
 */
package app.renrario.views

enum class TreatmentAnimationType {
    CAPSULE_ACTIVE_ROUND,
    CAPSULE_ACTIVE_IN_TREATMENT
}
