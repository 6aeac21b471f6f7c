/*
 * Holds one file-private constant, 3, named as the limit on password send attempts.
 */
package app.renrario.ble.authentication

private const val SEND_PASSWORD_MAX_ATTEMPTS = 3
