/*
 * Names the three replacement kinds: one email and two phone numbers.
 */
package app.renrario.ui.refill.model

enum class ReplacementType {
    EMAIL,
    PHONE1,
    PHONE2
}
