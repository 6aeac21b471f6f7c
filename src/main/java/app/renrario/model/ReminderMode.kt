/*
 * Reminder repeat modes, each carrying the integer code stored for it.
 */
package app.renrario.model

enum class ReminderMode(val codeValue: Int) {
    NOT_SET(-1),
    EVEN_MONTHLY(0),
    ODD_MONTHLY(1),
    EVEN_WEEKLY(2),
    ODD_WEEKLY(3)
}
