/*
 * Persists pharmacy data as one string preference in the refill preferences file named below.
 */
package app.renrario.persistence

private const val IMPLICIT_PREF_NAME = "CachedRefillPreferences"

class RefillSharedPreferences: RemovableSharedPreferences {

    override val prefFileName = IMPLICIT_PREF_NAME

    var pharmacyData: String by stringPreference("pref.PREF_REFILL_PHARMACY_DATA", implicitPrefName = IMPLICIT_PREF_NAME)

}
