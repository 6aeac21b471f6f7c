/*
 * A read-only string delegate that looks up key in the preferences file named implicitPrefName and
 * falls back to defaultValue. Writes go through the setter passed to PreferenceProperty.
 */
package app.renrario.persistence

import android.content.SharedPreferences
import app.renrario.application.MainApplication
import app.renrario.extensions.getPreferences
import kotlin.reflect.KProperty

internal class StringPreferenceProperty(
    override val key: String,
    override val defaultValue: String,
    override val setter: (SharedPreferences.Editor, String, String) -> SharedPreferences.Editor,
    override val implicitPrefName: String
) : PreferenceProperty<String>(key, defaultValue, setter, implicitPrefName) {

    override operator fun getValue(thisRef: Any, property: KProperty<*>): String {
        // orEmpty turns a possible null from the platform getString call into "", which keeps the
        // non-null String return type.
        return getPreferences(MainApplication.appContext(), implicitPrefName).getString(key, defaultValue).orEmpty()
    }
}
