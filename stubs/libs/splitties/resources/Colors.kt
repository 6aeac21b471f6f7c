// Stand-in for Splitties Resources (com.louiscad.splitties:splitties-resources), which no registry
// here serves: colours from a colour resource, or from a theme attribute of the view's context.
package splitties.resources

import android.content.Context
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat

fun Context.color(colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

/** Throws IllegalArgumentException when the theme has no value for [attr]. */
fun Context.styledColor(attr: Int): Int {
    val value = TypedValue()
    require(theme.resolveAttribute(attr, value, true)) {
        "Couldn't resolve attribute 0x${Integer.toHexString(attr)} in the theme of $this"
    }
    return if (value.resourceId != 0) color(value.resourceId) else value.data
}

fun View.styledColor(attr: Int): Int = context.styledColor(attr)
