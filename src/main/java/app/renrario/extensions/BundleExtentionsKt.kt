package app.renrario.extensions

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import app.renrario.logs.LogCategory
import app.renrario.logs.logV

/**
 * Logs every key and value verbosely between start and finish markers; null values print as
 * "null".
 */
fun Bundle.log() {
  val iter: Iterator<String> = keySet().iterator()
  logV(LogCategory.System, "Dumping intent start")
  while (iter.hasNext()) {
    val key = iter.next()
    logV(LogCategory.System, "[" + key + " = " + get(key) + "]")
  }
  logV(LogCategory.System, "Dumping intent finish")
}

// Reads a parcelable with the getter that fits the running SDK.
// T is reified, so its class is known at the call site.
inline fun <reified T> Bundle.parcelable(key: String): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      getParcelable(key, T::class.java)
    } else {
      // Older SDKs lack the typed getter, so the untyped result is cast to T.
      @Suppress("DEPRECATION") getParcelable<Parcelable>(key) as T?
    }
