/*
 * Contract exposing two read-only Int properties, title and message, for implementers to supply.
 */
package app.renrario.model

interface DialogModel {
    val title: Int
    val message: Int
}
