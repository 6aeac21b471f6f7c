/*
 * Keeps one persisted flag that decides whether to notify that intensity stayed unchanged.
 * Starting a treatment sets it, an intensity change or a delivered notification clears it, and
 * shouldNotifyIntensityUnchanged reads it back.
 */
package app.renrario.repositories

import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.persistence.TreatmentSharedPreferences

class TreatmentRepository(
    private val treatmentSharedPreferences: TreatmentSharedPreferences
) {

    fun onIntensityChanged() {
        logD(LogCategory.System,"onIntensityChanged")
        treatmentSharedPreferences.notifyIntensityUnchanged = false
    }

    fun onTreatmentStarted() {
        logD(LogCategory.System,"onTreatmentStarted")
        treatmentSharedPreferences.notifyIntensityUnchanged = true
    }

    fun onIntensityUnchangedNotified() {
        logD(LogCategory.System,"onIntensityUnchangedNotified")
        treatmentSharedPreferences.notifyIntensityUnchanged = false
    }

    fun shouldNotifyIntensityUnchanged() = treatmentSharedPreferences.notifyIntensityUnchanged
}
