/*
 * Supplies property delegates that map Kotlin properties onto entries of a named SharedPreferences
 * file. Each factory pairs a key, a default and a file name with lambdas for the matching typed
 * get and put calls, then hands them to a concrete PreferenceProperty subclass. Writes all go
 * through the shared setValue, which opens the file by name and applies the edit.
 */
package app.renrario.persistence

import android.content.SharedPreferences
import app.renrario.application.MainApplication
import app.renrario.extensions.getPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * An abstract [ReadWriteProperty] for persisting (OR retrieving) properties to (OR from) [SharedPreferences].
 */
abstract class PreferenceProperty<T>(
    protected open val key: String,
    protected open val defaultValue: T,
    protected open val setter: (SharedPreferences.Editor, String, T) -> SharedPreferences.Editor,
    protected open val implicitPrefName: String
) : ReadWriteProperty<Any, T> {

    /**
     * Looks up the file by implicitPrefName on every write and lets the setter put the value on a
     * fresh editor. It then calls apply, which updates the in-memory preferences at once and
     * writes to disk in the background.
     */
    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) =
        setter(getPreferences(MainApplication.appContext(), implicitPrefName).edit(), key, value).apply()
}

/**
 * In this and the following factories, the setter lambda's third parameter is the value being
 * written, even though it is named defaultValue. Both lambdas also shadow the outer key.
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
 * Unlike the other factories, this one passes only a setter, and reading is left to
 * StringPreferenceProperty.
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
