/*
 * Unchecked exception with no message or cause, for failed pairing.
 */
package app.renrario.ble

class PairingFailedException: RuntimeException()
