/*
 * Lists four time-of-day blocks, in order from Morning to Night.
 */
package app.renrario.model

enum class TimeBlock {
    Morning,
    Afternoon,
    Evening,
    Night,
}
