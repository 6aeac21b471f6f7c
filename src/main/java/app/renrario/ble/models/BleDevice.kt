package app.renrario.ble.models

/**
 * A device seen by a scan: its advertised name, its address and the signal strength of the sample.
 */
data class BleDevice(val name: String, val address: String, var rssi: Int)
