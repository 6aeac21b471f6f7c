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
     * Each write opens its own editor and calls apply(), so the in-memory value updates at once
     * but the disk write happens later, asynchronously.
     */
    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) =
        setter(getPreferences(MainApplication.appContext(), implicitPrefName).edit(), key, value).apply()
}
