/*
 * Screen that lets the user start a proximity Bluetooth connection to a treatment device, or open
 * a purchase link instead. Tapping connect only runs a prerequisite check. The prerequisites view
 * model then fires one of two events: one opens the prerequisites screen, the other asks the BLE
 * device view model to connect using proximity searching. Connectivity status updates then drive
 * the progress bar and the status view. The view binding is usable only between onCreateView and
 * onDestroyView.
 */
package app.renrario.fragments.main.treatment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import app.renrario.NavGraphDirections
import app.renrario.R
import app.renrario.ble.BleConnectivityStatus
import app.renrario.ble.ConnectToDeviceInitiator
import app.renrario.ble.SearchingType
import app.renrario.constants.Constants
import app.renrario.databinding.FragmentTreatmentDeviceSearchingBinding
import app.renrario.extensions.hide
import app.renrario.extensions.launchUrlContent
import app.renrario.extensions.setDebounceOnClickListener
import app.renrario.extensions.show
import app.renrario.logs.LogCategory
import app.renrario.logs.logI
import app.renrario.uimodels.gier.GierButtonState
import app.renrario.viewmodels.AssociatedBleDeviceViewModel
import app.renrario.viewmodels.GierViewModel
import app.renrario.viewmodels.PrerequisitesViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class TreatmentDeviceSearchingFragment : Fragment() {

    /**
     * Cleared in onDestroyView so the fragment does not keep the destroyed view; the binding
     * getter throws if it is read outside that window.
     */
    private var _binding: FragmentTreatmentDeviceSearchingBinding? = null
    private val binding: FragmentTreatmentDeviceSearchingBinding
        get() = _binding!!

    lateinit var navController: NavController

    /**
     * Scoped to the host activity, so its connection state is shared with other fragments there;
     * the other two view models belong to this fragment.
     */
    private val gierViewModel: GierViewModel by sharedViewModel()
    private val bleDeviceViewModel: AssociatedBleDeviceViewModel by viewModel()
    private val prerequisitesViewModel: PrerequisitesViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTreatmentDeviceSearchingBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = view.findNavController()
        initViews()
        initObservers()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun initViews() {
        binding.progressBar.hide()
        binding.btnDontHaveDevice.setDebounceOnClickListener {
            logI(LogCategory.UI, "Don't have device clicked")
            launchUrlContent(Constants.getLocalizedBuyNerivioLink())
        }
        binding.btnConnectDevice.setDebounceOnClickListener {
            logI(LogCategory.UI, "Connect device clicked")
            // Run prerequisite checks before connecting
            prerequisitesViewModel.checkPrerequisites()
        }

        // If the treatment controller is already connected, update the button state
        if (gierViewModel.isTreatmentControllerConnectedLiveData.value == true) {
            gierViewModel.notifyGierButtonStateChange(GierButtonState(true, true))
        }
    }

    private fun initObservers() {
        bleDeviceViewModel.connectStatusLiveData.observe(viewLifecycleOwner) {
            // WaitingForConnection always hides the progress bar. Searching shows it only when the
            // search type is Proximity; any other search type hides it.
            when (it) {
                is BleConnectivityStatus.WaitingForConnection -> {
                    handleState(false)
                }
                is BleConnectivityStatus.Searching -> {
                    handleState(it.searchingType == SearchingType.Proximity)
                }
                else -> {
                    // ignore all other statuses
                }
            }
        }
        prerequisitesViewModel.prerequisitesRequiredLiveData.observe(viewLifecycleOwner) {
            logI(LogCategory.UI, "Prerequisites required. About to show prerequisites screen")
            // Navigates through the activity's nav host rather than this fragment's navController,
            // so the prerequisites destination is resolved from that host's graph.
            requireActivity()
                .findNavController(R.id.nav_host_fragment)
                .navigate(NavGraphDirections.navigateToPrerequisites())
        }
        prerequisitesViewModel.allPrerequisitesOKLiveData.observe(viewLifecycleOwner) {
            logI(LogCategory.UI, "All prerequisites are OK. Trying to connect the device")
            // Marked as user-initiated and always uses proximity searching, matching the connect
            // button that started the check.
            bleDeviceViewModel.connectToDevice(ConnectToDeviceInitiator.ByUser, SearchingType.Proximity)
        }
    }

    /**
     * Whatever the flag, every handled status re-enables both buttons and resets the status view
     * to disconnected; only the progress bar depends on the flag.
     */
    private fun handleState(shouldShouldProgress: Boolean) {
        // Always re-enable buttons
        binding.btnConnectDevice.isEnabled = true
        binding.btnDontHaveDevice.isEnabled = true
        binding.deviceStatusView.setDisconnected()
        // Progress
        if (shouldShouldProgress) {
            binding.progressBar.show()
        } else {
            binding.progressBar.hide()
        }
    }
}
