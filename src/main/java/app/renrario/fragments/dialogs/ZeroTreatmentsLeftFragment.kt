/*
 * A dialog that offers two buttons, and both of them make the associated BLE device view model
 * disconnect from and forget the device. The action button then swaps this dialog for the refill
 * dialog, and the later button just closes it. Separately, an observer on the connection status
 * closes the dialog whenever the device reports Disconnected, so the dialog does not stay open
 * once the link is gone.
 */
package app.renrario.fragments.dialogs

import android.os.Bundle
import android.view.View
import androidx.navigation.Navigation
import app.renrario.R
import app.renrario.ble.BleConnectivityStatus
import app.renrario.databinding.DialogFragmentZeroTreatmentsLeftBinding
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.logs.logI
import app.renrario.viewmodels.AssociatedBleDeviceViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ZeroTreatmentsLeftFragment : BaseDialogFragment<DialogFragmentZeroTreatmentsLeftBinding>() {

    private val bleDeviceViewModel by viewModel<AssociatedBleDeviceViewModel>()

    /**
     * Lazy inflation from layoutInflater means the binding is created on first access, not when
     * the fragment is constructed.
     */
    override val binding: DialogFragmentZeroTreatmentsLeftBinding by lazy {
        DialogFragmentZeroTreatmentsLeftBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initObservers()
    }

    private fun initViews() {
        binding.btnAction.setOnClickListener {
            logI(LogCategory.UI, "Get a new Nerivio clicked")
            // The device is forgotten before navigating, so the refill dialog opens with no device
            // associated.
            bleDeviceViewModel.disconnectedFromDeviceAndForget()
            showRefillDialog()
        }
        binding.btnLater.setOnClickListener {
            logI(LogCategory.UI, "Maybe later clicked")
            dismiss()
            bleDeviceViewModel.disconnectedFromDeviceAndForget()
        }
    }

    private fun showRefillDialog() {
        // The nav controller is looked up through the activity's nav host view rather than this
        // dialog's view, so navigation does not depend on the dialog still being shown after
        // dismiss().
        dismiss()
        Navigation.findNavController(
            requireActivity(),
            R.id.nav_host_fragment
        ).navigate(R.id.refillDialogFragment)
    }

    private fun initObservers() {
        with(bleDeviceViewModel) {
            // Only the Disconnected status acts here, and every other status is ignored.
            connectStatusLiveData.observe(viewLifecycleOwner) { status ->
                if (status is BleConnectivityStatus.Disconnected) {
                    logD(LogCategory.UI, "disconnected will close dialog")
                    dismiss()
                }
            }
        }
    }
}
