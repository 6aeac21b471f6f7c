/*
 * Two consent categories, mandatory and non-mandatory, carried by the consent events and states.
 */
package app.renrario.viewmodels

enum class GdprType {
    MANDATORY,
    NONMANDATORY
}
