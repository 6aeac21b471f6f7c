/*
 * Two video kinds; every RelaxationUrlResponse starts with Default.
 */
package app.renrario.network.responses

enum class RelaxationVideoType {
    Default,
    Preventive
}
