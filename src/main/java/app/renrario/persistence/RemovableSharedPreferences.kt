/*
 * Gives each preferences holder a clear() that logs the file name and then empties the file named
 * by prefFileName, so an implementer must set prefFileName to the file its delegates write.
 */
package app.renrario.persistence

import app.renrario.application.MainApplication
import app.renrario.extensions.clear
import app.renrario.extensions.getPreferences
import app.renrario.logs.LogCategory
import app.renrario.logs.logD

interface RemovableSharedPreferences {
    val prefFileName: String

    fun clear() {
        logD(LogCategory.System, "About to clear $prefFileName shared preferences")
        clear(getPreferences(MainApplication.appContext(), prefFileName))
    }
}
