/*
 * Shown when no pause time is left during a treatment. It offers a Resume button that only closes
 * the dialog and a Stop button that asks AssociatedBleDeviceViewModel to stop. Observers on stop
 * outcomes, on disconnection and on device state each call dismiss(), so the dialog closes on any
 * reported result. Unlike the pause dialog, it can also be closed by touching outside it.
 */
package app.renrario.fragments.dialogs

import android.os.Bundle
import android.view.View

import app.renrario.ble.BleConnectivityStatus
import app.renrario.databinding.DialogFragmentTreatmentZeroPauseLeftBinding
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.logs.logE
import app.renrario.logs.logI
import app.renrario.logs.logV
import app.renrario.model.DeviceState
import app.renrario.viewmodels.AssociatedBleDeviceViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel

class TreatmentZeroPauseLeftDialogFragment : BaseDialogFragment<DialogFragmentTreatmentZeroPauseLeftBinding>() {
    override val binding by lazy { DialogFragmentTreatmentZeroPauseLeftBinding.inflate(layoutInflater) }
    /**
     * This overrides the base dialog's flag to allow touches outside the dialog.
     */
    override val isTouchableOutSide: Boolean = true
    private val bleDeviceViewModel by viewModel<AssociatedBleDeviceViewModel>()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initObservers()
    }

    private fun initObservers() {
        bleDeviceViewModel.stopTreatmentSucceededLiveData.observe(viewLifecycleOwner) {
            logI(LogCategory.UI, "Stop treatment succeeded")
            dismiss()
        }
        bleDeviceViewModel.stopTreatmentFailedLiveData.observe(viewLifecycleOwner) {
            logE(LogCategory.UI, "Stop treatment failed with error code = [${it}]")
            dismiss()
        }

        // Only Disconnected closes the dialog. Other connectivity states leave it open.
        bleDeviceViewModel.connectStatusLiveData.observe(viewLifecycleOwner) {
            if (it is BleConnectivityStatus.Disconnected) {
                logD(LogCategory.UI, "disconnected will close dialog")
                dismiss()
            }
        }

        bleDeviceViewModel.deviceStateLiveData.observe(viewLifecycleOwner) { deviceState ->
            if (deviceState == DeviceState.Treatment) {
                logV(LogCategory.UI, "still in treatment state")
            } else {
                logV(LogCategory.UI, "not in pause state {$deviceState}, need to dismiss dialog")
                dismiss()
            }
        }
    }

    private fun initViews() {
        // Resume sends no command to the device here. It only closes the dialog, so the treatment
        // simply continues.
        binding.btnResume.setOnClickListener {
            logI(LogCategory.UI, "Resume treatment clicked")
            dismiss()
        }

        binding.btnStop.setOnClickListener {
            logI(LogCategory.UI, "Stop treatment clicked")
            bleDeviceViewModel.notifyStopTreatmentClicked()
        }
    }
}
