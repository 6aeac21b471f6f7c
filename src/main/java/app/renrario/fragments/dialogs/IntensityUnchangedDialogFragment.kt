/*
 * Shows a one-button dialog that tells the user the treatment intensity did not change, using
 * fixed title and body strings. It closes on OK, when the associated BLE device reports
 * Disconnected, or when the shared session view model emits enterNoLoadMutableData. Both observers
 * use viewLifecycleOwner, so they stop when the dialog's view is destroyed.
 */
package app.renrario.fragments.dialogs

import android.os.Bundle
import android.view.View

import app.renrario.R
import app.renrario.ble.BleConnectivityStatus
import app.renrario.databinding.DialogFragmentErrorOneBtnBinding
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.logs.logI
import app.renrario.viewmodels.AssociatedBleDeviceViewModel
import app.renrario.viewmodels.SessionDialogViewModel

import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class IntensityUnchangedDialogFragment : BaseDialogFragment<DialogFragmentErrorOneBtnBinding>() {

    private val bleDeviceViewModel: AssociatedBleDeviceViewModel by viewModel()
    /**
     * sharedViewModel is scoped to the activity, so events posted from other screens reach this
     * dialog, while the BLE model above belongs to this fragment alone.
     */
    private val sessionDialogViewModel: SessionDialogViewModel by sharedViewModel()

    override val isTouchableOutSide = true
    override val binding: DialogFragmentErrorOneBtnBinding by lazy { DialogFragmentErrorOneBtnBinding.inflate(layoutInflater) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
        initObservers()
    }

    private fun initObservers() {
        with(bleDeviceViewModel) {
            connectStatusLiveData.observe(viewLifecycleOwner) {
                // Every other connection status leaves the dialog open.
                if (it is BleConnectivityStatus.Disconnected) {
                    logD(LogCategory.UI, "disconnected will close dialog")
                    dismiss()
                }
            }
        }
        // The emitted value is not read, and any emission closes the dialog. LiveData delivers its
        // latest value to a new observer, so a value set before the dialog opened also closes it
        // at once.
        sessionDialogViewModel.enterNoLoadMutableData.observe(viewLifecycleOwner) {
            logD(LogCategory.UI, "No load will close dialog")
            dismiss()
        }
    }

    private fun initViews() = binding.apply {

        tvTitle.setText(R.string.treatment_intensity_unchanged_dialog_title)
        tvDescription.setText(R.string.treatment_intensity_unchanged_dialog_body)

        btnOk.setOnClickListener {
            logI(LogCategory.UI, "OK clicked")
            dismiss()
        }
    }
}
