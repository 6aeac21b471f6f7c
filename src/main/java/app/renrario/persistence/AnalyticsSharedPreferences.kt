/*
 * Keeps two boolean analytics flags in the "AnalyticsPreferences" store. The same name is passed
 * both as prefFileName and to each delegate.
 */
package app.renrario.persistence

private const val IMPLICIT_PREF_NAME = "AnalyticsPreferences"

class AnalyticsSharedPreferences : RemovableSharedPreferences {
    override val prefFileName = IMPLICIT_PREF_NAME

    var resetCache by booleanPreference("pref.PREF_RESET_CACHE", implicitPrefName = IMPLICIT_PREF_NAME)
    var myAnalyticsWasCached by booleanPreference("pref.PREF_MY_ANALYTICS_WAS_CACHED", implicitPrefName = IMPLICIT_PREF_NAME)
}
