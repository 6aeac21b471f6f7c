/*
 * Logs the first-time-connection flag and, if it is true outside treatment, shows the fragment's
 * first-time dialog.
 */
package app.renrario.fragments.main.treatment

import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.viewmodels.AssociatedBleDeviceViewModel

internal class FirstTimeConnectionObserver(
    private val model: AssociatedBleDeviceViewModel,
    private val fragment: TreatmentDeviceConnectedFragment
) : (Boolean?) -> Unit {
    override fun invoke(firstTime: Boolean?) {
        logD(LogCategory.UI, "first time connection to device type: $firstTime")
        // A null flag throws NullPointerException here, and isAtTreatment is checked only for a
        // true flag.
        if (firstTime!! && !model.isAtTreatment()) fragment.showFirstTimeConnectionDialog()
    }
}
