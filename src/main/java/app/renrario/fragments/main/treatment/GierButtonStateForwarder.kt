/*
 * Function object that passes each GierButtonState it receives straight to the GierViewModel's
 * change notification.
 */
package app.renrario.fragments.main.treatment

import app.renrario.uimodels.gier.GierButtonState
import app.renrario.viewmodels.GierViewModel

internal class GierButtonStateForwarder(
    private val receiver: GierViewModel
) : (GierButtonState) -> Unit {
    override fun invoke(state: GierButtonState) {
        receiver.notifyGierButtonStateChange(state)
    }
}
