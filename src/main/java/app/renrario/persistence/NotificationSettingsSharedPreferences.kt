/*
 * Persists the notification settings mask as one string in its own preference file, reading as
 * stringPreference's empty default until first written.
 */
package app.renrario.persistence

private const val IMPLICIT_PREF_NAME = "CachedNotificationSettingsPreferences"

/**
 * The implicit file is 'CachedNotificationSettingsPreferences.xml'
 */
class NotificationSettingsSharedPreferences : RemovableSharedPreferences {

    override val prefFileName = IMPLICIT_PREF_NAME

    var notificationSettingsMask: String by stringPreference(
        "pref.PREF_NOTIFICATION_SETTINGS_MASK",
        implicitPrefName = IMPLICIT_PREF_NAME
    )
}
