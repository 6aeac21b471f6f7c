// Stand-in for Reword (dev.b3nedikt.reword:reword), which no registry here serves: the ViewPump
// interceptor remembers which string resources a layout gave each view's text and hint, and
// reword() walks a view tree and sets those texts again from the view's (Restring-wrapped)
// resources.
package dev.b3nedikt.reword

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import dev.b3nedikt.viewpump.InflateResult
import dev.b3nedikt.viewpump.Interceptor
import java.util.WeakHashMap

object Reword {
    /** Per inflated view: attribute name ("text" or "hint") to the string resource id. */
    internal val stringIds = WeakHashMap<View, Map<String, Int>>()

    @JvmStatic
    fun reword(view: View) {
        val ids = stringIds[view]
        if (view is TextView && ids != null) {
            ids["text"]?.let { view.text = view.resources.getText(it) }
            ids["hint"]?.let { view.hint = view.resources.getText(it) }
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) reword(view.getChildAt(i))
        }
    }
}

object RewordInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): InflateResult {
        val result = chain.proceed(chain.request())
        val view = result.view
        val attrs = result.attrs
        if (view != null && attrs != null) {
            val ids = mutableMapOf<String, Int>()
            for (i in 0 until attrs.attributeCount) {
                val name = attrs.getAttributeName(i)
                if (name == "text" || name == "hint") {
                    val id = attrs.getAttributeResourceValue(i, 0)
                    if (id != 0) ids[name] = id
                }
            }
            if (ids.isNotEmpty()) Reword.stringIds[view] = ids
        }
        return result
    }
}
