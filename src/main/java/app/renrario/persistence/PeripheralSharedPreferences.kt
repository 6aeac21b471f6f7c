/*
 * Caches details of the last connected peripheral, such as address, serial number, firmware and
 * boot versions and battery health, in one preference file. Nullable entries read null until
 * written, and writing null removes them. Other strings default to empty.
 */
package app.renrario.persistence

private const val IMPLICIT_PREF_NAME = "CachedPeripheralPreferences"

/**
 * The implicit file is 'CachedPeripheralPreferences.xml'
 */
class PeripheralSharedPreferences : RemovableSharedPreferences {

    override val prefFileName = IMPLICIT_PREF_NAME

    var address: String by stringPreference("address", implicitPrefName = IMPLICIT_PREF_NAME)
    var serialNumber: String? by nullableStringPreference("pref.LAST_CONNECTED_UDI", implicitPrefName = IMPLICIT_PREF_NAME)
    var lastTreatmentID: String by stringPreference("lastTreatmentID", implicitPrefName = IMPLICIT_PREF_NAME)
    /**
     * The key embeds address as read through its delegate when this object is constructed. The
     * count is therefore stored per device, but a later change to address does not move it to a
     * new key.
     */
    var lastTreatmentElectrodesCleaned: Int by intPreference("pref.LAST_TREATMENT_ELECTRODES_CLEANED_$address", implicitPrefName = IMPLICIT_PREF_NAME)
    var fwVersion: String by stringPreference("fwVersion", implicitPrefName = IMPLICIT_PREF_NAME)
    var bootVersion: String by stringPreference("bootVersion", implicitPrefName = IMPLICIT_PREF_NAME)
    var fwUpgradeAppID: String by stringPreference("fwUpgradeAppID", implicitPrefName = IMPLICIT_PREF_NAME)
    var batteryHealth: String? by nullableStringPreference("batteryHealth", implicitPrefName = IMPLICIT_PREF_NAME)
    var lastConnectedDeviceType: String? by nullableStringPreference("pref.LAST_CONNECTED_DEVICE_TYPE", implicitPrefName = IMPLICIT_PREF_NAME)
    var disconnectInBackground: Boolean by booleanPreference("pref.KEEP_CONNECTION_IN_BACKGROUND",
        false, IMPLICIT_PREF_NAME)
}
