/*
 * Shows a paused treatment's remaining time with Resume and Stop buttons, and closes itself once
 * the device reports an outcome or the pause ends. The buttons only notify
 * AssociatedBleDeviceViewModel. The outcomes arrive back through its LiveData observers, and every
 * one of them leads to dismiss(). GierViewModel is shared with the host, so a pause started from
 * Gier gets the resume result forwarded to it.
 */
package app.renrario.fragments.dialogs

import android.os.Bundle
import android.view.View

import app.renrario.ble.BleConnectivityStatus
import app.renrario.databinding.DialogFragmentTreatmentPauseBinding
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.logs.logE
import app.renrario.logs.logI
import app.renrario.viewmodels.AssociatedBleDeviceViewModel
import app.renrario.viewmodels.GierViewModel

import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class TreatmentPauseDialogFragment : BaseDialogFragment<DialogFragmentTreatmentPauseBinding>() {
    override val binding by lazy { DialogFragmentTreatmentPauseBinding.inflate(layoutInflater) }

    private val bleDeviceViewModel by viewModel<AssociatedBleDeviceViewModel>()
    private val gierViewModel by sharedViewModel<GierViewModel>()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        initViews()

        // This shows the last known remaining time at once, before any observer is registered. A
        // null value leaves the timer text as the layout defines it.
        bleDeviceViewModel.devicePauseRemainingTimeLiveData.value?.let { setRemaining(it) }
        initObservers()
    }

    private fun initObservers() {
        bleDeviceViewModel.resumeTreatmentSucceededLiveData.observe(viewLifecycleOwner) {
            logI(LogCategory.UI, "Resume treatment succeeded")
            // Gier
            if (gierViewModel.didPauseFromGier) {
                gierViewModel.onGierResumeSucceeded()
            }

            dismiss()
        }
        // A failed resume also closes the dialog, so the pause screen does not stay up after an
        // error. The error code is passed to Gier unchanged.
        bleDeviceViewModel.resumeTreatmentFailedLiveData.observe(viewLifecycleOwner) {
            logE(LogCategory.UI, "Resume treatment failed with error code = [${it}]")

            // Gier
            if (gierViewModel.didPauseFromGier) {
                gierViewModel.onGierResumeFailed(it)
            }

            dismiss()
        }

        bleDeviceViewModel.stopTreatmentSucceededLiveData.observe(viewLifecycleOwner) {
            logI(LogCategory.UI, "Stop treatment succeeded")
            dismiss()
        }
        // Both stop outcomes close the dialog. No retry is offered here.
        bleDeviceViewModel.stopTreatmentFailedLiveData.observe(viewLifecycleOwner) {
            logE(LogCategory.UI, "Stop treatment failed with error code = [${it}]")
            dismiss()
        }

        bleDeviceViewModel.devicePauseRemainingTimeLiveData.observe(viewLifecycleOwner) {
            setRemaining(it)

            // This is a substring test, so "00:01" closes the dialog, and so does any longer value
            // such as "01:00:01". The dialog closes on that last second, without waiting for
            // "00:00".
            if (it.contains("00:01")) {
                dismiss()
            }
        }

        bleDeviceViewModel.connectStatusLiveData.observe(viewLifecycleOwner) {
            // Only the Disconnected status closes the dialog. Other connectivity states are
            // ignored.
            if (it is BleConnectivityStatus.Disconnected) {
                logI(LogCategory.UI, "disconnected will close dialog")
                dismiss()
            }
        }
    }

    /**
     * This is shared by the initial value in onViewCreated and by the observer, so both paths log
     * and render the same way.
     */
    private fun setRemaining(it: String) {
        logD(LogCategory.UI, "Paused - current remaining time[$it]")
        binding.tvTimer.text = it
    }

    private fun initViews() {
        binding.btnResume.setOnClickListener {
            logI(LogCategory.UI, "Resume treatment clicked")
            bleDeviceViewModel.notifyResumeTreatmentClicked()
        }

        binding.btnStop.setOnClickListener {
            logI(LogCategory.UI, "Stop treatment clicked")
            bleDeviceViewModel.notifyStopTreatmentClicked()
        }
    }
}
