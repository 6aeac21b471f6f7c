/*
 * No-argument action that tells the GierViewModel a tooltip should appear each time it is invoked.
 */
package app.renrario.fragments.main.treatment

import app.renrario.viewmodels.GierViewModel

internal class TooltipAppearAction(
    private val receiver: GierViewModel
) : () -> Unit {
    override fun invoke() {
        receiver.notifyShouldTooltipAppear()
    }
}
