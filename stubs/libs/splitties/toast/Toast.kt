// Stand-in for Splitties Toast (com.louiscad.splitties:splitties-toast), which no registry here
// serves: makes and shows Android toasts.
package splitties.toast

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment
import splitties.init.appCtx

fun createToast(context: Context, text: CharSequence, duration: Int): Toast =
    Toast.makeText(context, text, duration)

@JvmName("createToastFor")
fun Context.createToast(text: CharSequence, duration: Int): Toast = createToast(this, text, duration)

fun Context.toast(msg: CharSequence) = createToast(msg, Toast.LENGTH_SHORT).show()

fun Fragment.toast(msg: CharSequence) = (context ?: appCtx).toast(msg)
