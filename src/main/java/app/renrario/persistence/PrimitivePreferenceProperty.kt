/*
 * Reads a non-null preference on each property access, passing the named preferences file, the key
 * and the default to the supplied getter. Writes go through the superclass, which is handed the
 * setter.
 */
package app.renrario.persistence

import android.content.SharedPreferences
import app.renrario.application.MainApplication
import app.renrario.extensions.getPreferences
import kotlin.reflect.KProperty

internal class PrimitivePreferenceProperty<T>(
    override val key: String, override val defaultValue: T,
    private val getter: (SharedPreferences, String, T) -> T,
    override val setter: (SharedPreferences.Editor, String, T) -> SharedPreferences.Editor,
    override val implicitPrefName: String
) : PreferenceProperty<T>(key, defaultValue, setter, implicitPrefName) {

    override fun getValue(
        thisRef: Any,
        property: KProperty<*>
    ): T {
        // The file is looked up on every read, so no value is cached between accesses.
        val preferences = MainApplication.appContext().getPreferences(implicitPrefName)
        return getter(preferences,
            key,
            defaultValue)
    }
}
