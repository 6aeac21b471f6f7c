/*
 * Keeps two feature strings, enabled and generic, in one preference file named by prefFileName;
 * both default to an empty string.
 */
package app.renrario.persistence

private const val IMPLICIT_PREF_NAME = "CachedUserFeaturesPreferences"

class UserFeaturesSharedPreferences : RemovableSharedPreferences  {
    override val prefFileName: String = IMPLICIT_PREF_NAME
    var enabledUserFeatures : String by stringPreference("pref.PREF_ENABLED_USER_FEATURES", "", IMPLICIT_PREF_NAME)
    var genericFeatures : String by stringPreference("pref.PREF_GENERIC_USER_FEATURES", "", IMPLICIT_PREF_NAME)
}
