/*
 * Keeps a count of how often the device-disconnected tooltip has been shown, in a preferences file
 * that clear() empties.
 */
package app.renrario.persistence

class TooltipSharedPreferences : RemovableSharedPreferences {
    override val prefFileName: String = IMPLICIT_PREF_NAME

    var deviceDisconnectedShowCount by intPreference("pref.PREF_DEVICE_DISCONNECTED_TOOLTIP_SHOW_COUNT", implicitPrefName = IMPLICIT_PREF_NAME)
}

private const val IMPLICIT_PREF_NAME = "TooltipSharedPreferences"
