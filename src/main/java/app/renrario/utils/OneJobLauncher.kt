/*
 * Runs at most one coroutine at a time in the given scope. A launch request made while the stored
 * job is still incomplete is logged and dropped, not queued.
 */
package app.renrario.utils

import app.renrario.logs.LogCategory
import app.renrario.logs.logV

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import kotlin.coroutines.CoroutineContext

class OneJobLauncher(private val coroutineScope: CoroutineScope) {
    var job: Job? = null

    fun launch(
        context: CoroutineContext = Dispatchers.IO,
        action: suspend () -> Unit
    ) {
        // A null job, or one that has finished, failed or been cancelled, lets a new launch go
        // ahead and replaces the stored reference.
        if (job?.isCompleted?.not() == true) {
            logV(LogCategory.System, "There is already a running job")
        } else {
            logV(LogCategory.System, "About to start new job")
            job = coroutineScope.launch(context) {
                action()
                logV(LogCategory.System, "Job finished")
            }
        }
    }
}
