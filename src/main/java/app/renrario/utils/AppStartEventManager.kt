/*
 * Holds an atomic flag, initially true, for whether to send the app-start event.
 */
package app.renrario.utils

import java.util.concurrent.atomic.AtomicBoolean

class AppStartEventManager() {
    var shouldSendStartAppEvent = AtomicBoolean(true)
}
