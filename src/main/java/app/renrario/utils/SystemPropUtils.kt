/*
 * Reads an Android system property by reflecting on the SystemProperties class. It returns the
 * caller's default when the value is blank or any reflective step throws, and logs the failure.
 */
package app.renrario.utils

import android.annotation.SuppressLint
import app.renrario.logs.LogCategory
import app.renrario.logs.logE
import java.lang.reflect.Method

@SuppressLint("PrivateApi")
fun getSystemProp(key: String, default: String): String = try {
    val method: Method =
        Class.forName("android.os.SystemProperties").getDeclaredMethod("get", String::class.java)
    // A null receiver works here because get is a static method.
    val obj: Any = method.invoke(null, key)
    val value = obj as String
    if (value.isNotBlank()) value else default
} catch (e: Exception) {
    logE(LogCategory.UI, e)
    default
}
