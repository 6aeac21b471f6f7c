package app.renrario.ble.ota.cypress.data_model

import android.bluetooth.BluetoothGattCharacteristic

/** The information required OTA update
 *
 * @property activeApp To store active-app info for Cypress OTA Upgrade process
 * @property securityKey Security key for cypress chip set
 * @property filePath Path of the firmware file
 * @property otaCharacteristic the OTA characteristic handle for writing data to peripheral
 * @property progressStatus Status of the OTA state
 */
data class OtaUpgradeInfo(
    var activeApp: Byte? = -1,
    val securityKey: Long? = -1,
    val filePath: String,
    val otaCharacteristic: BluetoothGattCharacteristic,
    val progressStatus: OTAProgressStatusModel
)
