package app.renrario.persistence

import android.content.SharedPreferences
import app.renrario.application.MainApplication
import app.renrario.extensions.getPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A wrapper class for SharedPreferences, exposing the primitives as delegated properties.
 * Basically, uses a given getter and setter function to save or return the value based on the
 * property's key. It supports nullable values.
 *
 * @param key This property's key
 * @param defaultValue This property's default value
 * @param getter Function that provides the value based on the key and the preferences.
 * @param setter Function that saves a new value based on the key and the preferences.
 * @param implicitPrefName The name of the preferences file the value is stored in
 */
internal class PrimitiveNullablePreferenceProperty<T>(
    val key: String, val defaultValue: T? = null,
    private val getter: (SharedPreferences, String, T?) -> T?,
    val setter: (SharedPreferences.Editor, String, T?) -> SharedPreferences.Editor,
    val implicitPrefName: String
) : ReadWriteProperty<Any, T?> {

    /**
     * Passing null to putString removes the key, so later reads return defaultValue instead of
     * null.
     */
    override fun setValue(
        thisRef: Any,
        property: KProperty<*>,
        value: T?
    ) {
        val editor = MainApplication.appContext().getPreferences(implicitPrefName).edit()
        // apply() updates memory at once and writes to disk asynchronously. A crash right after
        // may lose the write.
        setter(editor, key, value).apply()
    }

    override fun getValue(
        thisRef: Any,
        property: KProperty<*>
    ): T? {
        val preferences = MainApplication.appContext().getPreferences(implicitPrefName)
        return getter(preferences,
            key,
            defaultValue)
    }
}
