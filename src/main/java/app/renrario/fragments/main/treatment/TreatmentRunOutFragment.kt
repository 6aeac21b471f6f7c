/*
 * Shows the screen for a device whose treatments have run out or run low, using the count passed
 * in the navigation arguments and then a live count from the BLE view model. Both buttons pop this
 * screen off the back stack and call disconnectedFromDeviceAndForget. The action button then also
 * opens the refill dialog. The view binding exists only between onCreateView and onDestroyView,
 * and every view access goes through it.
 */
package app.renrario.fragments.main.treatment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs

import app.renrario.R
import app.renrario.databinding.FragmentTreatmentCompletedBinding
import app.renrario.extensions.getString
import app.renrario.extensions.show
import app.renrario.logs.LogCategory
import app.renrario.logs.logI
import app.renrario.uimodels.gier.GierButtonState
import app.renrario.viewmodels.AssociatedBleDeviceViewModel
import app.renrario.viewmodels.GierViewModel

import okhttp3.internal.format

import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class TreatmentRunOutFragment : AutoDismissingFragment() {

    private var _binding: FragmentTreatmentCompletedBinding? = null
    /**
     * Throws a NullPointerException if used before onCreateView or after onDestroyView, because
     * _binding is null then.
     */
    private val binding: FragmentTreatmentCompletedBinding get() = _binding!!

    private val bleDeviceViewModel: AssociatedBleDeviceViewModel by viewModel()
    private val gierViewModel: GierViewModel by sharedViewModel()

    private val args: TreatmentRunOutFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTreatmentCompletedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initObservers()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views once the view is destroyed; any later binding access fails instead of
        // touching stale views.
        _binding = null
    }

    private fun initObservers() {
        // Tied to viewLifecycleOwner, so updates stop with the view and never reach the cleared
        // binding; the live value replaces the count set from args.
        bleDeviceViewModel.treatmentRemainingLiveData.observe(viewLifecycleOwner) {
            logI(LogCategory.UI, "$it Treatments left")
            binding.deviceStatusView.setTreatmentsLeft(it)
        }
    }

    private fun initViews() {
        logI(LogCategory.UI, "TreatmentRunOutFragment initViews")

        binding.deviceStatusView.setConnected()
        binding.btnAction.setText(R.string.treatment_run_out_action_button)
        binding.btnAction.setOnClickListener {
            logI(LogCategory.UI, "Get a new Nerivio clicked")
            // Order matters: pop this screen first, then forget the device, and only then navigate
            // to the refill dialog through the activity's nav host.
            navController.popBackStack()
            bleDeviceViewModel.disconnectedFromDeviceAndForget()
            showRefillDialog()
        }

        binding.btnLater.show()
        binding.btnLater.setOnClickListener {
            logI(LogCategory.UI, "Maybe later clicked")
            navController.popBackStack()
            bleDeviceViewModel.disconnectedFromDeviceAndForget()
        }

        // The argument picks the text: 3 formats the plural string with 3, and 0 also takes this
        // branch. Only exactly 1 uses the singular string.
        if (args.treatmentsLeft != 1) {
            binding.tvDescription.text = format(R.string.treatments_left.getString(args.treatmentsLeft))
        } else {
            binding.tvDescription.text = getString(R.string.one_treatment_left)
        }

        // Resets the Gier button to a default GierButtonState while this screen is shown.
        gierViewModel.notifyGierButtonStateChange(GierButtonState())
    }

    private fun showRefillDialog() {
        Navigation.findNavController(requireActivity(), R.id.nav_host_fragment)
            .navigate(R.id.refillDialogFragment)
    }

}
