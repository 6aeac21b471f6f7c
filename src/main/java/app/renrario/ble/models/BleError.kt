/*
 * Wraps a single error type so it can be passed through onBleError.
 */
package app.renrario.ble.models

import app.renrario.ble.enums.BleErrorType

class BleError(val bleErrorType: BleErrorType)
