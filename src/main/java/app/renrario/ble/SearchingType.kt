/*
 * Two device search modes, carried by searching and search-timeout callbacks.
 */
package app.renrario.ble

enum class SearchingType {
    Address, Proximity
}
