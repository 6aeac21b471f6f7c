/*
 * Events from a review prompt: declining, postponing, or reviewing now with an optional context
 * and a manual flag.
 */
package app.renrario.viewmodels

import android.content.Context

sealed class ReviewEvent {
    class NoThanks : ReviewEvent()
    class ReviewLater : ReviewEvent()
    class ReviewNow(val context: Context?,
                    val isManual: Boolean) : ReviewEvent()
}
