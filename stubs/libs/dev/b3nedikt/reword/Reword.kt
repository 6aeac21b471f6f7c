// Stand-in for Reword (dev.b3nedikt.reword:reword), which no registry here serves: the ViewPump
// interceptor remembers which string resources a layout gave each view (a text's text and hint, a
// toolbar's title, a bottom navigation's item titles) and sets them from the view's
// (Restring-wrapped) resources as the view is inflated; reword() walks a view tree and sets them
// again.
package dev.b3nedikt.reword

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.google.android.material.navigation.NavigationBarView
import dev.b3nedikt.viewpump.InflateResult
import dev.b3nedikt.viewpump.Interceptor
import java.util.WeakHashMap
import org.xmlpull.v1.XmlPullParser

object Reword {
    /** Per inflated view: attribute name ("text", "hint", "title" or "menu") to its resource id. */
    internal val stringIds = WeakHashMap<View, Map<String, Int>>()

    @JvmStatic
    fun reword(view: View) {
        stringIds[view]?.let { set(view, it) }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) reword(view.getChildAt(i))
        }
    }

    internal fun set(view: View, ids: Map<String, Int>) {
        val resources = view.resources
        if (view is TextView) {
            ids["text"]?.let { view.text = resources.getText(it) }
            ids["hint"]?.let { view.hint = resources.getText(it) }
        }
        if (view is Toolbar) ids["title"]?.let { view.title = resources.getText(it) }
        if (view is NavigationBarView) ids["menu"]?.let { id ->
            itemTitles(resources, id).forEach { (item, title) -> view.menu.findItem(item)?.title = resources.getText(title) }
        }
    }

    /** The menu resource's item ids and the string resources of their titles. */
    private fun itemTitles(resources: Resources, menuId: Int): Map<Int, Int> {
        val titles = mutableMapOf<Int, Int>()
        val parser = resources.getXml(menuId)
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.eventType == XmlPullParser.START_TAG && parser.name == "item") {
                val item = parser.getAttributeResourceValue(ANDROID, "id", 0)
                val title = parser.getAttributeResourceValue(ANDROID, "title", 0)
                if (item != 0 && title != 0) titles[item] = title
            }
        }
        return titles
    }

    private const val ANDROID = "http://schemas.android.com/apk/res/android"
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
                if (name == "text" || name == "hint" || name == "title" || name == "menu") {
                    val id = attrs.getAttributeResourceValue(i, 0)
                    if (id != 0) ids[name] = id
                }
            }
            if (ids.isNotEmpty()) {
                Reword.stringIds[view] = ids
                Reword.set(view, ids)
            }
        }
        return result
    }
}
