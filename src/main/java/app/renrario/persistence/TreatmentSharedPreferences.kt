/*
 * Holds cached treatment settings as delegated properties, each under its own key and stored in
 * the preference file whose name prefFileName also reports.
 */
package app.renrario.persistence

private const val IMPLICIT_PREF_NAME = "CachedTreatmentPreferences"

class TreatmentSharedPreferences:RemovableSharedPreferences {
    override val prefFileName: String = IMPLICIT_PREF_NAME
    var notifyIntensityUnchanged : Boolean by booleanPreference("pref.NOTIFY_INTENSITY_UNCHANGED", true, IMPLICIT_PREF_NAME)
    /**
     * The counts are nullable strings with a null default, so callers must handle a count that has
     * never been stored.
     */
    var numOfTreatments:String? by nullableStringPreference("pref.NUM_OF_TREATMENTS", null, IMPLICIT_PREF_NAME)
    var numOfGIER:String? by nullableStringPreference("pref.NUM_OF_GIER", null, IMPLICIT_PREF_NAME)
}
