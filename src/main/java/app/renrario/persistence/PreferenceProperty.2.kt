package app.renrario.persistence

import kotlin.properties.ReadWriteProperty

/**
 * Int stored under key in the implicitPrefName file. Reads return defaultValue while the key is
 * absent. The key must not also hold another type, because getInt throws ClassCastException on a
 * mismatch.
 */
fun intPreference(
    key: String, defaultValue: Int = 0, implicitPrefName: String
): ReadWriteProperty<Any, Int> = PrimitivePreferenceProperty(key, defaultValue,
    { preferences, key, defaultValue ->
        preferences.getInt(
            key, defaultValue)
    },
    { prefEditor, key, defaultValue -> prefEditor.putInt(key, defaultValue) },
    implicitPrefName)

fun longPreference(
    key: String, defaultValue: Long = 0L, implicitPrefName: String
): ReadWriteProperty<Any, Long> = PrimitivePreferenceProperty(key, defaultValue,
    { preferences, key, defaultValue ->
        preferences.getLong(
            key, defaultValue)
    },
    { prefEditor, key, defaultValue -> prefEditor.putLong(key, defaultValue) },
    implicitPrefName)

fun booleanPreference(
    key: String, defaultValue: Boolean = false, implicitPrefName: String
): ReadWriteProperty<Any, Boolean> = PrimitivePreferenceProperty(key, defaultValue,
    { preferences, key, defaultValue ->
        preferences.getBoolean(
            key, defaultValue)
    },
    { prefEditor, key, defaultValue -> prefEditor.putBoolean(key, defaultValue) },
    implicitPrefName)

/**
 * Only a setter is passed here. Reading is left to StringPreferenceProperty.
 */
fun stringPreference(
    key: String,
    defaultValue: String = "",
    implicitPrefName: String
): ReadWriteProperty<Any, String> = StringPreferenceProperty(
    key,
    defaultValue,
    { prefEditor, key, defaultValue ->
        prefEditor.putString(
            key,
            defaultValue)
    },
    implicitPrefName)

/**
 * A string preference property that supports `null` values.
 */
fun nullableStringPreference(
    key: String,
    defaultValue: String? = null,
    implicitPrefName: String
): ReadWriteProperty<Any, String?> = PrimitiveNullablePreferenceProperty(
    key,
    defaultValue, { preferences, key, defaultValue ->
        preferences.getString(
            key, defaultValue)
    },
    { pref, key, value -> pref.putString(key, value) },
    implicitPrefName)
