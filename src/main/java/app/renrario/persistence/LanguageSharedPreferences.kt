/*
 * Stores the chosen language string in its own preference file, falling back to stringPreference's
 * empty default when unset.
 */
package app.renrario.persistence

private const val IMPLICIT_PREF_NAME = "CachedLanguagePreferences"

/**
 * The implicit file is 'CachedLanguagePreferences.xml'
 */
class LanguageSharedPreferences : RemovableSharedPreferences {

    override val prefFileName = IMPLICIT_PREF_NAME

    var language: String by stringPreference(
        "pref.PREF_LANGUAGE_LANGUAGE",
        implicitPrefName = IMPLICIT_PREF_NAME
    )
}
