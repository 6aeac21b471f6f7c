/*
 * Extends the error dialog so that it closes itself when the associated BLE device disconnects or
 * when the session dialog view model emits a no-load signal. Both observers are bound to
 * viewLifecycleOwner, so they stop when the dialog's view is destroyed.
 */
package app.renrario.fragments.dialogs

import android.os.Bundle
import android.view.View
import app.renrario.ble.BleConnectivityStatus
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.logs.logI
import app.renrario.viewmodels.AssociatedBleDeviceViewModel
import app.renrario.viewmodels.SessionDialogViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class TreatmentErrorDialogFragment : ErrorDialogFragment() {

    private val bleDeviceViewModel: AssociatedBleDeviceViewModel by viewModel()
    private val sessionDialogViewModel: SessionDialogViewModel by sharedViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObservers()
    }

    private fun initObservers(){
        // Only a Disconnected status dismisses the dialog. Every other connectivity status is
        // ignored.
        bleDeviceViewModel.connectStatusLiveData.observe(viewLifecycleOwner){ status ->
            if (status is BleConnectivityStatus.Disconnected) {
                logD(
                    LogCategory.UI,
                    "disconnected will close dialog"
                )
                this.dismiss()
            }

        }

        // Any emitted value dismisses the dialog, whatever it holds. This view model is
        // activity-scoped, so emissions from other screens also reach this observer.
        sessionDialogViewModel.enterNoLoadMutableData.observe(viewLifecycleOwner){
            logI(LogCategory.UI, "No load will close dialog")
            this.dismiss()
        }
    }
}
