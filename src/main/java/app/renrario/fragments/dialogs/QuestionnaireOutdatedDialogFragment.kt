/*
 * Shows a one-button error dialog with fixed questionnaire-outdated title and body text, and
 * closes it on any of three triggers: the OK button, a Disconnected status from the BLE device
 * view model, or any emission from the session view model shared with the hosting activity. Texts
 * are set and observers attached once the view exists. The observers are tied to the view
 * lifecycle, so they stop when the view is destroyed.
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

@Suppress("TooManyFunctions")
class QuestionnaireOutdatedDialogFragment : BaseDialogFragment<DialogFragmentErrorOneBtnBinding>() {

    /**
     * Scoped to this fragment, unlike the session view model below, which is shared with the
     * activity so that emissions from other screens reach this dialog.
     */
    private val bleDeviceViewModel: AssociatedBleDeviceViewModel by viewModel()
    private val sessionDialogViewModel: SessionDialogViewModel by sharedViewModel()

    override val isTouchableOutSide: Boolean = true

    /**
     * Inflated once per fragment instance, on first access, with no parent container.
     */
    override val binding: DialogFragmentErrorOneBtnBinding by lazy {
        DialogFragmentErrorOneBtnBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initObservers()
    }


    private fun initObservers() {
        // LiveData hands an already-held value to a new observer, so a device that is already
        // Disconnected closes the dialog right after it opens; every other status is ignored.
        bleDeviceViewModel.connectStatusLiveData.observe(viewLifecycleOwner) {
            if (it is BleConnectivityStatus.Disconnected) {
                logD(LogCategory.UI, "disconnected will close dialog")
                dismiss()
            }
        }
        // The emitted value is not inspected: any emission dismisses.
        sessionDialogViewModel.enterNoLoadMutableData.observe(viewLifecycleOwner) {
            logI(LogCategory.UI, "No load will close dialog")
            dismiss()
        }
    }


    private fun initViews() {
        binding.tvTitle.setText(R.string.treatment_questionnaire_outdated_dialog_title)
        binding.tvDescription.setText(R.string.treatment_questionnaire_outdated_dialog_body)
        binding.btnOk.setOnClickListener {
            logI(LogCategory.UI, "OK clicked")
            dismiss()
        }
    }

}
