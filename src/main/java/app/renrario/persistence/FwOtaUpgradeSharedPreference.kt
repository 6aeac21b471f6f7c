/*
 * Holds two parallel groups of firmware over-the-air upgrade settings, one for app1 and one for
 * app2. Each group has a local file path, a source URL and a source version, all in the
 * "CachedFwOtaUpgradePreferences" store.
 */
package app.renrario.persistence

private const val IMPLICIT_PREF_NAME = "CachedFwOtaUpgradePreferences"

class FwOtaUpgradeSharedPreference : RemovableSharedPreferences {
    override val prefFileName = IMPLICIT_PREF_NAME

    /**
     * Each entry passes "" as its default value, given positionally before the store name.
     */
    var app1FwUpgradeOtaFilePath by stringPreference("pref.PREF_FW_UPGRADE_OTA_APP1_FILE_PATH", "", IMPLICIT_PREF_NAME)
    var app1FwUpgradeOtaFileSourceUrl by stringPreference("pref.PREF_FW_UPGRADE_OTA_APP1_FILE_SOURCE_URL", "", IMPLICIT_PREF_NAME)
    var app1FwUpgradeOtaFileSourceVersion by stringPreference("pref.PREF_FW_UPGRADE_OTA_APP1_FILE_SOURCE_VERSION", "", IMPLICIT_PREF_NAME)

    var app2FwUpgradeOtaFilePath by stringPreference("pref.PREF_FW_UPGRADE_OTA_APP2_FILE_PATH", "", IMPLICIT_PREF_NAME)
    var app2FwUpgradeOtaFileSourceUrl by stringPreference("pref.PREF_FW_UPGRADE_OTA_APP2_FILE_SOURCE_URL", "", IMPLICIT_PREF_NAME)
    var app2FwUpgradeOtaFileSourceVersion by stringPreference("pref.PREF_FW_UPGRADE_OTA_APP2_FILE_SOURCE_VERSION", "", IMPLICIT_PREF_NAME)
}
