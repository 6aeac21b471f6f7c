/*
 * Shared type for list rows exposing an Int viewType; the defaulting items use layout resource
 * ids.
 */
package app.renrario.uimodels.gier

interface GierMainListItem {
    val viewType: Int
}
