package app.renrario.extensions

import android.content.res.Resources
import android.graphics.Rect
import android.os.SystemClock
import android.view.TouchDelegate
import android.view.View
import android.widget.ProgressBar

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

/** Hidden but still taking its space in the layout. */
fun View.invisible() {
    visibility = View.INVISIBLE
}

private const val DEBOUNCE_INTERVAL_MS = 500L

/**
 * Taps coming sooner than DEBOUNCE_INTERVAL_MS after the last handled one are dropped, so a double
 * tap runs action once.
 */
fun View.setDebounceOnClickListener(action: (View) -> Unit) {
    var lastClickTime: Long? = null
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        val last = lastClickTime
        if (last == null || now - last >= DEBOUNCE_INTERVAL_MS) {
            lastClickTime = now
            action(view)
        }
    }
}

/**
 * Widens the touchable area by the given pixels on each side through the parent's TouchDelegate.
 * Applied after the next layout pass, once the view's bounds are known.
 */
fun View.expandHitAreaBy(left: Int, top: Int, right: Int, bottom: Int) {
    val parentView = parent as? View ?: return
    parentView.post {
        val hitRect = Rect()
        getHitRect(hitRect)
        hitRect.left -= left
        hitRect.top -= top
        hitRect.right += right
        hitRect.bottom += bottom
        parentView.touchDelegate = TouchDelegate(hitRect, this)
    }
}

/** Density-independent pixels to screen pixels, truncated. */
val Int.dpToPx: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * Switches the mode while the bar is hidden, because a progress indicator may refuse to change
 * mode while it is shown; its visibility is restored afterwards.
 */
fun ProgressBar.isIndeterminateSafely(indeterminate: Boolean) {
    if (isIndeterminate == indeterminate) return
    val shownAs = visibility
    visibility = View.INVISIBLE
    isIndeterminate = indeterminate
    visibility = shownAs
}
