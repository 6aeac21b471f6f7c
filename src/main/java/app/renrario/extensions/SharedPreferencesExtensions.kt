package app.renrario.extensions

import android.content.Context
import android.content.SharedPreferences

/** The app-private preferences file of that name. */
fun getPreferences(context: Context, name: String): SharedPreferences =
    context.getSharedPreferences(name, Context.MODE_PRIVATE)

@JvmName("getPreferencesOf")
fun Context.getPreferences(name: String): SharedPreferences = getPreferences(this, name)

/** Writes asynchronously with apply(). */
operator fun SharedPreferences.set(key: String, value: Boolean) = edit().putBoolean(key, value).apply()

/** Removes every key of the file. */
fun clear(preferences: SharedPreferences) = preferences.edit().clear().apply()
