/*
 * Waits six seconds, logs, then runs the fragment's completed-questionnaire handling.
 */
package app.renrario.fragments.main.treatment

import app.renrario.logs.LogCategory
import app.renrario.logs.logI
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay

internal suspend fun TreatmentDeviceConnectedFragment.waitThenHandleCompletedQuestionnaire() {
    // delay suspends without blocking, and cancelling the coroutine during the wait skips the
    // handler.
    delay(TimeUnit.SECONDS.toMillis(6))
    logI(LogCategory.UI, "End delay")
    handleCompletedQuestionnaire()
}
