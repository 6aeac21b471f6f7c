/*
 * Defines a file-private five-second delay, converted to milliseconds, so 5000.
 */
package app.renrario.ble.device_states

import java.util.concurrent.TimeUnit

private val DEVICE_DISCONNECTION_DELAY = TimeUnit.SECONDS.toMillis(5)
