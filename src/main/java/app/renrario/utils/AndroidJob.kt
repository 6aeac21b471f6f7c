package app.renrario.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.Job

/**
 * A job that is cancelled when lifecycle is destroyed, so coroutines launched with it stop with
 * their screen.
 */
@Suppress("FunctionName")
fun AndroidJob(lifecycle: Lifecycle): Job =
    Job().also { job ->
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                job.cancel()
            }
        })
    }
