/*
 * Persists whether Intercom registration has happened, as one boolean in its own preference file.
 */
package app.renrario.persistence

private const val IMPLICIT_PREF_NAME = "CachedIntercomPreferences"

/**
 * The implicit file is 'CachedIntercomPreferences.xml'
 */
class IntercomSharedPreferences : RemovableSharedPreferences {

    override val prefFileName = IMPLICIT_PREF_NAME

    /**
     * prefFileName is declared above, so it is already initialized to the file name when this
     * delegate is built.
     */
    var isIntercomRegistered: Boolean by booleanPreference(
        "pref.PREF_INTERCOM_IS_INTERCOM_REGISTERED",
        false,
        prefFileName
    )
}
