/*
 * Timber debug tree whose isLoggable accepts every priority, so nothing is filtered out.
 */
package app.renrario.logs

import timber.log.Timber

class CustomDebugTree(): Timber.DebugTree() {
    override fun isLoggable(priority: Int): Boolean {
        return true
    }
}
