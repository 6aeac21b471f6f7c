/*
 * Turns a numeric device code into a type: 1 is NERIVIO, 2 INFINITY, anything else UNKNOWN.
 */
package app.renrario.ble.enums

/** Defines the type of a device. */
enum class DeviceType {
    NERIVIO,
    INFINITY,
    UNKNOWN,
    ;

    companion object {
        fun fromInt(value: Int) =
            when (value) {
                1 -> NERIVIO
                2 -> INFINITY
                else -> UNKNOWN
            }
    }
}
