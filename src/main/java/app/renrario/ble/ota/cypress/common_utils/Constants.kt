package app.renrario.ble.ota.cypress.common_utils

/**
 * Names shared by BleConnectionService, its broadcasts, BleDeviceOtaHandler and the OTA screen.
 */
object Constants {
    /**
     * The app's package, set by OtaMainFragment before it binds the service; the service addresses
     * its broadcasts to it.
     */
    var PACKAGE_NAME: String? = null

    const val ACTION_GATT_CONNECTED = "com.example.bluetooth.le.ACTION_GATT_CONNECTED"
    const val ACTION_GATT_DISCONNECTED = "com.example.bluetooth.le.ACTION_GATT_DISCONNECTED"
    const val ACTION_GATT_SERVICES_DISCOVERED = "com.example.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED"
    const val ACTION_OTA_STATUS = "com.example.bluetooth.le.ACTION_OTA_STATUS"
    const val ACTION_OTA_STATUS_V1 = "com.example.bluetooth.le.ACTION_OTA_STATUS_V1"

    /** ACTION_OTA_STATUS extra: the packet the bootloader answered with. */
    const val EXTRA_BYTE_VALUE = "EXTRA_BYTE_VALUE"
    /** ACTION_OTA_STATUS extra: the GATT status of a finished write, when there is no answer. */
    const val EXTRA_WRITE_STATUS = "EXTRA_WRITE_STATUS"

    /** The last bootloader command sent, as a decimal string, or "Default" before the first. */
    const val PREF_BOOTLOADER_STATE = "PREF_BOOTLOADER_STATE"
    /** Index of the image row being programmed. */
    const val PREF_PROGRAM_ROW_NO = "PREF_PROGRAM_ROW_NO"
    /** How many bytes of that row were already sent. */
    const val PREF_PROGRAM_ROW_START_POS = "PREF_PROGRAM_ROW_START_POS"
    const val BOOTLOADER_STATE_DEFAULT = "Default"
}
