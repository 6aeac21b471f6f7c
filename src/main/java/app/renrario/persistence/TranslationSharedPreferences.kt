/*
 * Records the downloaded translation file's path, its source URL and version, and the version
 * currently applied. Each value is a string defaulting to "" and is kept in a dedicated
 * preferences file that clear() empties.
 */
package app.renrario.persistence

class TranslationSharedPreferences : RemovableSharedPreferences {
    override val prefFileName: String = IMPLICIT_PREF_NAME

    var translationFilePath by stringPreference("pref.PREF_TRANSLATION_FILE_PATH", "", IMPLICIT_PREF_NAME)
    var translationSourceUrl by stringPreference("pref.PREF_TRANSLATION_SOURCE_URL", "", IMPLICIT_PREF_NAME)
    var translationSourceVersion by stringPreference("pref.PREF_TRANSLATION_SOURCE_VERSION", "", IMPLICIT_PREF_NAME)
    var currentUpdatedTranslationVersion by stringPreference("pref.PREF_TRANSLATION_CURRENT_UPDATED_VERSION", "", IMPLICIT_PREF_NAME)
}

private const val IMPLICIT_PREF_NAME = "CachedTranslationPreferences"
