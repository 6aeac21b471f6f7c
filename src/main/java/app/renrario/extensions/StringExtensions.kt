package app.renrario.extensions

import androidx.annotation.StringRes
import app.renrario.application.MainApplication
import app.renrario.utils.ImageContext
import java.net.URLEncoder

/** Resolved through the application context, in the app's current language. */
fun getString(@StringRes resId: Int, vararg formatArgs: Any): String =
    MainApplication.appContext().let {
        // Without arguments the text is not run through the formatter, so a literal % stays.
        if (formatArgs.isEmpty()) it.getString(resId) else it.getString(resId, *formatArgs)
    }

@JvmName("getStringOf")
fun @receiver:StringRes Int.getString(vararg formatArgs: Any): String =
    app.renrario.extensions.getString(this, *formatArgs)

fun String.urlEncode(): String = URLEncoder.encode(this, "UTF-8")

/**
 * The image variant made for a screen: its suffix goes before the file extension, e.g.
 * "a/pic.jpg" -> "a/pic_main.jpg"; without an extension it is appended.
 */
fun String.getImageUrlForContext(imageContext: ImageContext): String {
    val dot = lastIndexOf('.')
    return if (dot <= lastIndexOf('/')) {
        this + imageContext.suffix
    } else {
        substring(0, dot) + imageContext.suffix + substring(dot)
    }
}

/**
 * A left-to-right mark in front keeps the leading "+" on the left of the number inside
 * right-to-left text. The number itself stays as it is, so it can still be found in the text.
 */
fun formatPhoneNumberForRtl(phoneNumber: String): String = "\u200E$phoneNumber"
