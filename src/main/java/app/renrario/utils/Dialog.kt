/*
 * Contract for dialogs that are shown over an Activity, can be dismissed and receive lifecycle
 * callbacks.
 */
package app.renrario.utils

import android.app.Activity
import androidx.lifecycle.DefaultLifecycleObserver

interface Dialog : DefaultLifecycleObserver {

    fun show(activity: Activity)

    fun dismiss()
}
